/*
 * Builds the views for a tag flow layout of chosen promotion areas. Each tag shows the area's
 * regionName and has a delete control that reports the tag's position to the listener set through
 * setOnItemDeleteListener. The list given to the constructor is passed to TagAdapter and also kept
 * in areas.
 */
package com.minovik.module_crowd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.minovik.module_crowd.R;
import com.minovik.module_crowd.bean.PromotionAreaBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class AreaTagAdapter extends TagAdapter<PromotionAreaBean> {
    private List<PromotionAreaBean> areas = new ArrayList<>();
    Context context;
    OnItemDeleteListener deleteListener;

    public AreaTagAdapter(Context context, List<PromotionAreaBean> datas) {
        super(datas);
        this.areas = datas;
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, PromotionAreaBean bean) {
        View item_tag = LayoutInflater.from(context)
                .inflate(R.layout.fm_promotion_area_select_item, parent, false);
        TextView itemText = (TextView) item_tag.findViewById(R.id.area_name);
        itemText.setText(bean.regionName);
        // The position is fixed when this view is built. AreaDeleteListener calls
        // notifyDataChanged after each removal so the tags are rebuilt with current indexes before
        // the next tap.
        item_tag.findViewById(R.id.area_delet).setOnClickListener(v -> {
            // If no listener has been set, a tap on delete does nothing.
            if (deleteListener != null) {
                deleteListener.onItemDelete(position);
            }
        });
        return item_tag;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        this.deleteListener = listener;
    }

    public interface OnItemDeleteListener {
        void onItemDelete(int position);
    }

}
