/*
 * Empty-data placeholder that inflates its layout and keeps the image, description, refresh button
 * and root views so callers can restyle them after construction. Clicks on the refresh button go
 * to a listener built with this view, while the caller's listener is only stored in
 * refreshListener.
 */
package com.minovik.lib_common.view;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.minovik.lib_common.R;

/**
 * 暂无数据，工程空白试图
 */
public class NoDataView extends RelativeLayout {

    private final ImageView imageView;
    private final TextView descView;
    private final TextView refreshButton;
    private final RelativeLayout rootLayout;
    View.OnClickListener refreshListener;

    public NoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_no_data, this);
        rootLayout = findViewById(R.id.rl_no_data_root);
        imageView = findViewById(R.id.iv_img);
        descView = findViewById(R.id.tv_desc);
        refreshButton = findViewById(R.id.tv_refresh);
        refreshButton.setOnClickListener(new NoDataRefreshListener(this));
    }

    /**
     * 设置描述文字
     */
    public void setEmptyDesc(String emptyDesc) {
        descView.setText(emptyDesc);
    }

    /**
     * 设置showImg
     */
    public void setEmptyImg(@DrawableRes int emptyImgId) {
        imageView.setImageResource(emptyImgId);
    }

    /**
     * 设置背景色
     */
    public void setNoDataBackground(@ColorRes int noDataBackgroundColorId) {
        // Expects a colour resource id, which is resolved to a colour before being applied to the
        // root layout.
        rootLayout.setBackgroundColor(getResources().getColor(noDataBackgroundColorId));
    }

    /**
     * 设置刷新按钮点击事件
     */
    public void setRefreshBtnClickListener(View.OnClickListener listener) {
        this.refreshListener = listener;
    }

    /**
     * 设置刷新按钮字样
     */
    public void setRefreshButtonText(String refreshButtonText) {
        this.refreshButton.setText(refreshButtonText);
    }

    /**
     *  设置刷新按钮显示或隐藏
     */
    public void setRefreshButtonVisible(int visibility) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE and passes it
        // straight to the button.
        this.refreshButton.setVisibility(visibility);
    }
}
