/*
 * Wraps an Android PopupWindow that is set up once through the nested Builder. Each Builder setter
 * writes straight into one private instance. build() takes or inflates the content view, creates
 * the window with its size and options, and returns that instance. The show and dismiss methods do
 * nothing while no window exists. Width and height of zero mean wrap content; after build() they
 * hold the measured size, so callers can position the popup before showing it.
 */
package com.minovik.lib_common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class CustomPopupWindow {

    private Context context;
    private PopupWindow popupWindow;
    private View contentView;
    /**
     * Zero in either dimension means wrap content. After build(), both fields hold the size
     * actually used or measured.
     */
    private int height;
    private int width;
    private boolean focusable = true;
    private boolean outsideTouchable = true;
    /**
     * The value -1 means unset here and in animationStyle, inputMethodMode and softInputMode.
     * Either a content view or a layout must be given before build(), or inflate is asked for -1.
     */
    private int layoutResId = -1;
    private int animationStyle = -1;
    private boolean clippingEnabled = true;
    private PopupWindow.OnDismissListener dismissListener;
    private View.OnTouchListener touchListener;
    private boolean ignoreCheekPress = false;
    private int inputMethodMode = -1;
    private int softInputMode = -1;
    private boolean touchable = true;

    private CustomPopupWindow(Context context) {
        this.context = context;
    }

    private PopupWindow createPopupWindow() {
        // An explicit content view wins over the layout. The two setters clear each other, so the
        // last one called decides.
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(layoutResId, null);
        }
        // Both sizes must be nonzero to be used. For example, setSize(300, 0) falls to the
        // wrap_content branch, and the 300 is later overwritten by the measured width.
        if (width != 0 && height != 0) {
            popupWindow = new PopupWindow(contentView, width, height);
        } else {
            //默认wrap_content
            popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }

        if (animationStyle != -1) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        // applyOptions runs before focusable, background and outside touch are set. Those three
        // are always applied, whatever the options hold.
        this.applyOptions(popupWindow);

        popupWindow.setFocusable(focusable);
        // A transparent background drawable means the popup draws nothing of its own behind the
        // content view.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(outsideTouchable);

        // An UNSPECIFIED spec puts no limit on the content, so getMeasured* returns its natural
        // size. That size replaces the zero width or height the caller left.
        if (width == 0 || height == 0) {
            //如果外面没有设置宽高的情况下,计算宽高并赋值
            popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            width = popupWindow.getContentView().getMeasuredWidth();
            height = popupWindow.getContentView().getMeasuredHeight();
        }
        popupWindow.update();
        return popupWindow;
    }

    public int getHeight() {
        return this.height;
    }

    /**
     * Returns the window that build() created. It is null only if no window was ever created.
     */
    public PopupWindow getPopupWindow() {
        if (popupWindow != null) {
            return popupWindow;
        }
        return null;
    }

    public int getWidth() {
        return this.width;
    }

    public boolean isShowing() {
        return null != popupWindow ? popupWindow.isShowing() : false;
    }

    /**
     * Any exception from showAtLocation is swallowed, so this returns normally even if showing
     * failed.
     */
    public CustomPopupWindow showAtLocation(View parent, int gravity, int x, int y) {
        try {
            if (null != popupWindow) popupWindow.showAtLocation(parent, gravity, x, y);
        } catch (Exception ex) {
        }
        return this;
    }

    /**
     * Unlike showAtLocation, exceptions here reach the caller.
     */
    public CustomPopupWindow showAsDropDownWithOffset(View anchor, int xoff, int yoff) {
        if (null != popupWindow) popupWindow.showAsDropDown(anchor, xoff, yoff);
        return this;
    }

    public CustomPopupWindow showAsDropDown(View anchor) {
        if (null != popupWindow) popupWindow.showAsDropDown(anchor);
        return this;
    }

    /**
     * The showAsDropDown overload that takes a gravity exists only from API 19, which is why the
     * annotation is there.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public CustomPopupWindow showAsDropDownWithGravity(View anchor, int xoff, int yoff, int gravity) {
        if (null != popupWindow) popupWindow.showAsDropDown(anchor, xoff, yoff, gravity);
        return this;
    }


    /**
     * Clipping and touchable are always applied; the other options are applied only when set.
     * setIgnoreCheekPress has no off switch, so false simply leaves the platform default.
     */
    private void applyOptions(PopupWindow popupWindow) {
        popupWindow.setClippingEnabled(this.clippingEnabled);
        if (this.ignoreCheekPress) {
            popupWindow.setIgnoreCheekPress();
        }

        if (this.inputMethodMode != -1) {
            popupWindow.setInputMethodMode(this.inputMethodMode);
        }

        if (this.softInputMode != -1) {
            popupWindow.setSoftInputMode(this.softInputMode);
        }

        if (this.dismissListener != null) {
            popupWindow.setOnDismissListener(this.dismissListener);
        }

        if (this.touchListener != null) {
            popupWindow.setTouchInterceptor(this.touchListener);
        }

        popupWindow.setTouchable(this.touchable);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Holds a single CustomPopupWindow and returns it from build(). Calling build() again creates
     * a fresh PopupWindow and replaces the reference in the same instance.
     */
    public static class Builder {
        private CustomPopupWindow popup;

        public Builder(Context context) {
            popup = new CustomPopupWindow(context);
        }

        public CustomPopupWindow.Builder setSize(int width, int height) {
            popup.width = width;
            popup.height = height;
            return this;
        }

        public CustomPopupWindow.Builder setFocusable(boolean focusable) {
            popup.focusable = focusable;
            return this;
        }

        public CustomPopupWindow.Builder setIgnoreCheekPress(boolean ignoreCheekPress) {
            popup.ignoreCheekPress = ignoreCheekPress;
            return this;
        }

        public CustomPopupWindow.Builder setLayoutRes(int layoutRes) {
            popup.layoutResId = layoutRes;
            popup.contentView = null;
            return this;
        }

        public CustomPopupWindow.Builder setTouchable(boolean touchable) {
            popup.touchable = touchable;
            return this;
        }

        public CustomPopupWindow.Builder setInputMethodMode(int mode) {
            popup.inputMethodMode = mode;
            return this;
        }

        public CustomPopupWindow.Builder setSoftInputMode(int softInputMode) {
            popup.softInputMode = softInputMode;
            return this;
        }

        public CustomPopupWindow.Builder setContentView(View contentView) {
            popup.contentView = contentView;
            popup.layoutResId = -1;
            return this;
        }

        public CustomPopupWindow.Builder setOutsideTouchable(boolean touchable) {
            popup.outsideTouchable = touchable;
            return this;
        }

        public CustomPopupWindow.Builder setAnimationStyle(int animationStyle) {
            popup.animationStyle = animationStyle;
            return this;
        }

        public CustomPopupWindow.Builder setClippingEnabled(boolean enabled) {
            popup.clippingEnabled = enabled;
            return this;
        }

        public CustomPopupWindow.Builder setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
            popup.dismissListener = onDismissListener;
            return this;
        }

        public CustomPopupWindow.Builder setOnTouchListener(View.OnTouchListener onTouchListener) {
            popup.touchListener = onTouchListener;
            return this;
        }

        /**
         * After this call, getWidth() and getHeight() are valid even when no size was given.
         */
        public CustomPopupWindow build() {
            popup.createPopupWindow();
            return popup;
        }
    }
}
