/*
 * Bottom navigation item: a LinearLayout that inflates an icon and a title into itself and lets
 * MainActivity set both and mark them selected. The null checks let setItem and setSelect do
 * nothing if either child id is missing from the item layout.
 */
package com.minovik.module_main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NagviItemlayout extends LinearLayout  {
    private ImageView iconView;
    private TextView titleView;
    private View rootView;
    public NagviItemlayout(Context context) {
        super(context);
        initView(context);
    }
    private void initView(Context context){
        // Passing this as root attaches the inflated children, so rootView is this layout itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_navigation_item,this);
        iconView = rootView.findViewById(R.id.nagiv_icon);
        titleView = rootView.findViewById(R.id.nagiv_title);
    }

    public NagviItemlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setItem(int icon, String title){
        if( iconView != null) iconView.setImageResource(icon);
        if (titleView !=null) titleView.setText(title);
    }
    /**
     * Sets the selected state on icon and title, which state-list drawables and colors can use to
     * show the active tab.
     */
    public void setSelect(boolean flag){
        if (iconView != null) iconView.setSelected(flag);
        if (titleView != null) titleView.setSelected(flag);
    }
}
