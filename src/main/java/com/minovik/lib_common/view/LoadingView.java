/*
 * Loading placeholder that inflates its layout and forwards start and stop to the LoadingInitView
 * it finds there; setLoading chooses between the two.
 */
package com.minovik.lib_common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.minovik.lib_common.R;

/**
 * 数据请求加载动画试图
 */
public class LoadingView  extends RelativeLayout {

    LoadingInitView initView;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_loading, this);
        // startLoading and stopLoading assume this lookup found the view.
        initView = findViewById(R.id.loadinginitview);
    }

    public void startLoading(){
        initView.start();
    }

    public void stopLoading(){
        initView.stop();
    }

    public void setLoading(boolean isLoading){
        if (isLoading){
            startLoading();
        }else{
            stopLoading();
        }
    }
}
