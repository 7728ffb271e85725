/*
 * Connects UpdateLoginPwdAct to its layout. It looks up the phone label and password field, then
 * gives the forgot-password and next views click listeners that both reach onClick. unbind undoes
 * all of this, and only once.
 */
package com.minovik.lib_login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UpdateLoginPwdAct_ViewBinding<T extends UpdateLoginPwdAct> implements Unbinder {
  protected T target;

  private View forgetPwdView;

  private View nextView;

  @UiThread
  public UpdateLoginPwdAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    // The local view is reused for each clickable view, so forgetPwdView keeps this one before the
    // local is reassigned; unbind needs it to detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'mTvForgetPwd' and method 'onClick'");
    target.mTvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'mTvForgetPwd'", TextView.class);
    forgetPwdView = view;
    // Forgot-password gets UpdateLoginPwdClickListener2, while next below gets
    // UpdateLoginPwdClickListener.
    view.setOnClickListener(new UpdateLoginPwdClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new UpdateLoginPwdClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvPhone = null;
    target.mEtPwd = null;
    target.mTvForgetPwd = null;
    target.mTvNext = null;

    // Listeners are removed before the references are dropped. Afterwards the activity's bound
    // view fields are null, so later code must not use them.
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    this.target = null;
  }
}
