/*
 * Binds PublishResultFm's view fields to views found in the inflated layout: the code text, money
 * layout, two tip layouts, tip-off text and go-back view. Go-back clicks are routed to the
 * fragment through a debounced listener. unbind reverses this once, clearing the fragment's fields
 * and detaching the listener.
 */
package com.minovik.module_crowd.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minovik.module_crowd.R;

public class PublishResultFm_ViewBinding<T extends PublishResultFm> implements Unbinder {
  protected T target;

  /**
   * Held here so unbind can still remove the listener after the fragment's mGoBack field has been
   * nulled.
   */
  private View goBackView;

  @UiThread
  public PublishResultFm_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    target.mLayoutMoney = Utils.findRequiredViewAsType(source, R.id.layout_money, "field 'mLayoutMoney'", LinearLayout.class);
    // The go-back view is found untyped first, so the same instance can be cast into the field and
    // given a listener; a missing id throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'mGoBack' and method 'onClick'");
    target.mGoBack = Utils.castView(view, R.id.go_back, "field 'mGoBack'", TextView.class);
    goBackView = view;
    view.setOnClickListener(new PublishResultBackClickListener(this, target));
    target.mTipLayoutOne = Utils.findRequiredViewAsType(source, R.id.tip_layout_one, "field 'mTipLayoutOne'", LinearLayout.class);
    target.mTipLayoutTwo = Utils.findRequiredViewAsType(source, R.id.tip_layout_two, "field 'mTipLayoutTwo'", LinearLayout.class);
    target.mTipOff = Utils.findRequiredViewAsType(source, R.id.tip_off, "field 'mTipOff'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCode = null;
    target.mLayoutMoney = null;
    target.mGoBack = null;
    target.mTipLayoutOne = null;
    target.mTipLayoutTwo = null;
    target.mTipOff = null;

    // The listener is detached before the reference is dropped, so the view no longer calls into
    // the fragment.
    goBackView.setOnClickListener(null);
    goBackView = null;

    this.target = null;
  }
}
