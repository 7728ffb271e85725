/*
 * Network-error placeholder that inflates its layout and gives the refresh and tip views click
 * listeners built with this view. It exposes setters for the background colour and for a refresh
 * listener kept in refreshListener.
 */
package com.minovik.lib_common.view;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.minovik.lib_common.R;

/**
 * 网络错误空白试图
 */
public class NetErrorView extends RelativeLayout {

    View.OnClickListener refreshListener;
    private final RelativeLayout rootLayout;

    public NetErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_net_error, this);
        findViewById(R.id.tv_net_refresh).setOnClickListener(new NetRetryListener(this));
        findViewById(R.id.tv_tip).setOnClickListener(new NetTipClickListener(this));
        rootLayout = (RelativeLayout) findViewById(R.id.rl_net_error_root);
    }

    /**
     * 设置背景色
     */
    public void setNetErrorBackground(@ColorRes int noDataBackgroundColorId) {
        // Takes a colour resource id, not a colour value, and resolves it through the view's
        // resources.
        rootLayout.setBackgroundColor(getResources().getColor(noDataBackgroundColorId));
    }

    /**
     * 设置刷新按钮点击事件
     */
    public void setRefreshBtnClickListener(View.OnClickListener listener) {
        this.refreshListener = listener;
    }
}
