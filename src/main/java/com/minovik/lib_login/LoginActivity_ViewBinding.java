/*
 * Binds LoginActivity's views from the inflated layout into its fields and gives each clickable
 * view its own listener object, keeping a private reference to each such view. findRequiredView
 * and findRequiredViewAsType throw when an id is missing or has the wrong type, and the quoted
 * field names appear in that error. unbind reverses the work: it nulls the target's fields,
 * removes every listener through the kept references and then clears target.
 */
package com.minovik.lib_login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Generic over the activity type so a subclass of LoginActivity can be bound with it.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from the target's fields so unbind can still detach the listeners after those
     * fields are nulled.
     */
    private View viewVerifycodeNext;
    private View viewAccountLogin;
    private View viewShow;
    private View viewForgetPwd;
    private View viewLogin;
    private View viewVerifycodeLogin;
    private View viewVerifycodeClear;
    private View viewAccountClear;

    /**
     * Runs on the UI thread after inflation; source is the root view that must hold every id
     * below.
     */
    @UiThread
    public LoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        // Clickable views are first found as plain View and then cast for the field, so one
        // reference serves both the field and the listener.
        view = Utils.findRequiredView(source, R.id.tv_verifycode_next, "field 'mTvVerifycodeNext' and method 'onClick'");
        target.mTvVerifycodeNext = Utils.castView(view, R.id.tv_verifycode_next, "field 'mTvVerifycodeNext'", TextView.class);
        viewVerifycodeNext = view;
        // Each listener is built from this binding and the target, with one listener class per
        // clickable id.
        view.setOnClickListener(new LoginActivityClickListener1(this, target));
        view = Utils.findRequiredView(source, R.id.tv_account_login, "field 'mTvAccountLogin' and method 'onClick'");
        target.mTvAccountLogin = Utils.castView(view, R.id.tv_account_login, "field 'mTvAccountLogin'", TextView.class);
        viewAccountLogin = view;
        view.setOnClickListener(new LoginActivityClickListener2(this, target));

        // Views without a click handler are looked up and cast in a single step.
        target.mFlCartFront = Utils.findRequiredViewAsType(source, R.id.fl_cart_front, "field 'mFlCartFront'", LinearLayout.class);
        target.mEtAccountPhone = Utils.findRequiredViewAsType(source, R.id.et_account_phone, "field 'mEtAccountPhone'", EditText.class);
        target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);

        view = Utils.findRequiredView(source, R.id.iv_show, "field 'mIvShow' and method 'onClick'");
        target.mIvShow = Utils.castView(view, R.id.iv_show, "field 'mIvShow'", ImageView.class);
        viewShow = view;
        view.setOnClickListener(new LoginActivityClickListener3(this, target));

        target.mRlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'mRlPwd'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'mTvForgetPwd' and method 'onClick'");
        target.mTvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'mTvForgetPwd'", TextView.class);
        viewForgetPwd = view;
        view.setOnClickListener(new LoginActivityClickListener4(this, target));

        view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onClick'");
        target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
        viewLogin = view;
        view.setOnClickListener(new LoginActivityClickListener5(this, target));

        view = Utils.findRequiredView(source, R.id.tv_verifycode_login, "field 'mTvVerifycodeLogin' and method 'onClick'");
        target.mTvVerifycodeLogin = Utils.castView(view, R.id.tv_verifycode_login, "field 'mTvVerifycodeLogin'", TextView.class);
        viewVerifycodeLogin = view;
        view.setOnClickListener(new LoginActivityClickListener6(this, target));
        // Both card faces must exist, since LoginActivity sets their camera distance and animates
        // them.
        target.mFlCartBack = Utils.findRequiredViewAsType(source, R.id.fl_cart_back, "field 'mFlCartBack'", LinearLayout.class);
        target.mMainFlContainer = Utils.findRequiredViewAsType(source, R.id.main_fl_container, "field 'mMainFlContainer'", FrameLayout.class);
        target.mTvAgreeProtocal = Utils.findRequiredViewAsType(source, R.id.tv_agree_protocal, "field 'mTvAgreeProtocal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_verifycode_clear_text, "field 'mIvVerifycodeClearText' and method 'onClick'");
        target.mIvVerifycodeClearText = Utils.castView(view, R.id.iv_verifycode_clear_text, "field 'mIvVerifycodeClearText'", ImageView.class);
        viewVerifycodeClear = view;
        view.setOnClickListener(new LoginActivityClickListener7(this, target));
        view = Utils.findRequiredView(source, R.id.iv_account_clear_text, "field 'mIvAccountClearText' and method 'onClick'");
        target.mIvAccountClearText = Utils.castView(view, R.id.iv_account_clear_text, "field 'mIvAccountClearText'", ImageView.class);
        viewAccountClear = view;
        view.setOnClickListener(new LoginActivityClickListener8(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of this method, so a second call fails here instead of
        // touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Drops the activity's references to every bound view.
        target.mEtPhone = null;
        target.mTvVerifycodeNext = null;
        target.mTvAccountLogin = null;

        target.mFlCartFront = null;
        target.mEtAccountPhone = null;
        target.mEtPwd = null;

        target.mIvShow = null;
        target.mRlPwd = null;
        target.mTvForgetPwd = null;

        target.mTvLogin = null;
        target.mTvVerifycodeLogin = null;

        target.mFlCartBack = null;
        target.mMainFlContainer = null;
        target.mTvAgreeProtocal = null;
        target.mIvVerifycodeClearText = null;
        target.mIvAccountClearText = null;

        // Each kept view has its listener removed before its reference is dropped; this relies on
        // the constructor having set all eight.
        viewVerifycodeNext.setOnClickListener(null);
        viewVerifycodeNext = null;
        viewAccountLogin.setOnClickListener(null);
        viewAccountLogin = null;
        viewShow.setOnClickListener(null);
        viewShow = null;
        viewForgetPwd.setOnClickListener(null);
        viewForgetPwd = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewVerifycodeLogin.setOnClickListener(null);
        viewVerifycodeLogin = null;
        viewVerifycodeClear.setOnClickListener(null);
        viewVerifycodeClear = null;
        viewAccountClear.setOnClickListener(null);
        viewAccountClear = null;

        // Marks the binding as spent, which the null check at the top enforces.
        this.target = null;
    }
}
