/*
 * Detects the soft keyboard showing and hiding in an Activity by watching global layout passes of
 * the window's decor view. KeyboardLayoutListener compares the heights and reports through the
 * listener that attach sets.
 */
package com.minovik.lib_common.util;

import android.app.Activity;
import android.view.View;

/**
 * 键盘辅助操作类
 */
public class KeyboardHelper {

    /**
     * 变量（虚拟键盘监听相关）
     */
    View rootView;
    /**
     * Last visible frame height in pixels; 0 means nothing has been measured yet, so the first
     * layout pass only records a baseline.
     */
    int lastHeight;
    KeyboardListener listener;

    /**
     * 构造器（初始化动作）
     * @param activity Activity《界面渲染实现类，键盘操作使用了Activity的信息》
     */
    public KeyboardHelper(Activity activity) {
        this.rootView = activity.getWindow().getDecorView();
        this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
    }

    private void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    /**
     * The helper is not returned, and the layout listener registered in the constructor keeps it
     * reachable. The listener is set after that registration, so callbacks null-check it.
     */
    public static void attach(Activity activity, KeyboardListener listener) {
        (new KeyboardHelper(activity)).setListener(listener);
    }

    /**
     * 虚拟键盘监听回调
     */
    public interface KeyboardListener {
        /**
         * 虚拟键盘展示
         * @param high 当前虚拟键盘的高度
         */
        public void onKeyboardShown(int high);
        /**
         * 虚拟键盘隐藏
         * @param high 当前虚拟键盘的高度
         */
        public void onKeyboardHidden(int high);
    }
}
