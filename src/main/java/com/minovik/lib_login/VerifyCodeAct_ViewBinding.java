/*
 * Binds VerifyCodeAct's phone label, code input, timer text and send row from the layout. The
 * timer and the send row get separate listener classes that both reach onClick, and unbind clears
 * everything once.
 */
package com.minovik.lib_login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minovik.lib_login.view.VerifyCodeView;

public class VerifyCodeAct_ViewBinding<T extends VerifyCodeAct> implements Unbinder {
  protected T target;

  private View timeView;

  private View sendView;

  @UiThread
  public VerifyCodeAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mVerifycodeview = Utils.findRequiredViewAsType(source, R.id.verifycodeview, "field 'mVerifycodeview'", VerifyCodeView.class);
    // findRequiredView fails with the quoted description when the layout lacks the id, and
    // castView checks the view's type.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onClick'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    timeView = view;
    // timeView and sendView keep the clickable views so unbind can detach their listeners later.
    view.setOnClickListener(new VerifyCodeFirstClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_send, "field 'mLlSend' and method 'onClick'");
    target.mLlSend = Utils.castView(view, R.id.ll_send, "field 'mLlSend'", LinearLayout.class);
    sendView = view;
    view.setOnClickListener(new VerifyCodeSecondClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvPhone = null;
    target.mVerifycodeview = null;
    target.mTvTime = null;
    target.mLlSend = null;

    // After this the activity's bound fields are null, so code that runs later must not use them.
    timeView.setOnClickListener(null);
    timeView = null;
    sendView.setOnClickListener(null);
    sendView = null;

    this.target = null;
  }
}
