/*
 * Binds GraphicVerifyCodeAct's views from a layout root and attaches click listeners to the switch
 * layout and the confirm button. It keeps both clickable views so unbind can detach them. The
 * constructor runs on the UI thread once the layout exists. unbind nulls all five bound fields and
 * both listeners, and a second unbind throws IllegalStateException.
 */
package com.minovik.lib_login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GraphicVerifyCodeAct_ViewBinding<T extends GraphicVerifyCodeAct> implements Unbinder {
    protected T target;

    private View switchCodeView;

    private View confirmView;

    @UiThread
    public GraphicVerifyCodeAct_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout change fails here instead of later.
        target.mEdtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'mEdtCode'", EditText.class);
        target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mIvCode'", ImageView.class);
        target.mIvSwitchCode = Utils.findRequiredViewAsType(source, R.id.iv_switch_code, "field 'mIvSwitchCode'", ImageView.class);
        View view;
        // These two ids are first fetched as plain Views because each one serves both as a field
        // and as a click source; castView then gives the field its type.
        view = Utils.findRequiredView(source, R.id.ll_switch_code, "field 'mLlSwitchCode' and method 'onClick'");
        target.mLlSwitchCode = Utils.castView(view, R.id.ll_switch_code, "field 'mLlSwitchCode'", LinearLayout.class);
        switchCodeView = view;
        view.setOnClickListener(new GraphicVerifyCodeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new GraphicVerifyCodeDebouncedClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        GraphicVerifyCodeAct target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mEdtCode = null;
            target.mIvCode = null;
            target.mIvSwitchCode = null;
            target.mLlSwitchCode = null;
            target.mTvConfirm = null;

            // The listeners were built with the activity, so they are removed before the view
            // references are dropped, and the views stop reaching the activity through them.
            switchCodeView.setOnClickListener(null);
            switchCodeView = null;
            confirmView.setOnClickListener(null);
            confirmView = null;
            this.target = null;
        }
    }
}
