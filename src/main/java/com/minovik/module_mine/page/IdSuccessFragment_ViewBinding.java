/*
 * Binds the success screen's six fields to views found by id in the inflated layout, and routes
 * clicks on the complete button to a listener built from this binding and the target. unbind must
 * follow the constructor once: it nulls every field, removes that one listener and drops the
 * target, after which another unbind throws.
 */
package com.minovik.module_mine.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minovik.module_mine.R;

public class IdSuccessFragment_ViewBinding<T extends IdSuccessFragment> implements Unbinder {
  protected T target;

  private View completeView;

  @UiThread
  public IdSuccessFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'mCancel'", ImageView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
    target.mConfirmName = Utils.findRequiredViewAsType(source, R.id.confirm_name, "field 'mConfirmName'", TextView.class);
    target.mConfirmCard = Utils.findRequiredViewAsType(source, R.id.confirm_card, "field 'mConfirmCard'", TextView.class);
    // Looked up untyped so the same view can be cast into mComplete and also stored for unbind to
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.complete, "field 'mComplete' and method 'onClick'");
    target.mComplete = Utils.castView(view, R.id.complete, "field 'mComplete'", Button.class);
    completeView = view;
    view.setOnClickListener(new IdSuccessClickListener(this, target));
    target.mSuccess = Utils.findRequiredViewAsType(source, R.id.success, "field 'mSuccess'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCancel = null;
    target.mStatus = null;
    target.mConfirmName = null;
    target.mConfirmCard = null;
    target.mComplete = null;
    target.mSuccess = null;

    completeView.setOnClickListener(null);
    completeView = null;

    // Nulling target last makes the earlier check reject a repeated unbind.
    this.target = null;
  }
}
