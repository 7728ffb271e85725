/*
 * Binds RetrievePwdAct's phone field and next button from the inflated layout and sends clicks on
 * next through RetrievePwdClickListener. unbind undoes this.
 */
package com.minovik.lib_login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RetrievePwdAct_ViewBinding<T extends RetrievePwdAct> implements Unbinder {
  protected T target;

  private View nextView;

  @UiThread
  public RetrievePwdAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    // findRequiredView throws if the id is missing and uses the quoted description in its message.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new RetrievePwdClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtPhone = null;
    target.mTvNext = null;

    // The listener is removed so the view no longer refers to the binding or the activity.
    nextView.setOnClickListener(null);
    nextView = null;

    this.target = null;
  }
}
