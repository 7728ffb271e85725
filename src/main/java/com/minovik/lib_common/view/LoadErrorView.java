/*
 * Error placeholder that inflates its own layout into itself and keeps a caller-supplied refresh
 * listener in refreshListener.
 */
package com.minovik.lib_common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.minovik.lib_common.R;

/**
 * 数据获取失败，空白试图
 */
public class LoadErrorView extends RelativeLayout {

    View.OnClickListener refreshListener;

    public LoadErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_load_error, this);
        // The refresh view gets a listener built with this view; the caller's listener is set
        // separately through setRefreshBtnClickListener.
        findViewById(R.id.tv_refresh).setOnClickListener(new LoadErrorRetryListener(this));
    }

    /**
     * 刷新按钮点击回调
     */
    public void setRefreshBtnClickListener(View.OnClickListener listener) {
        this.refreshListener = listener;
    }
}
