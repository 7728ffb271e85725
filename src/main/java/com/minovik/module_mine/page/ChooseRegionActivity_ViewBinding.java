/*
 * Links ChooseRegionActivity's cancel and confirm buttons and its wheel picker to views in the
 * given root. Each button gets its own click listener, and both buttons are kept so unbind can
 * clear their listeners. unbind nulls the three activity fields, detaches the listeners and clears
 * target last, so a second call throws.
 */
package com.minovik.module_mine.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.minovik.module_mine.R;

public class ChooseRegionActivity_ViewBinding<T extends ChooseRegionActivity> implements Unbinder {
  protected T target;

  private View cancelView;

  private View confirmView;

  @UiThread
  public ChooseRegionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onClick'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new RegionCancelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onClick'");
    target.mConfirm = Utils.castView(view, R.id.confirm, "field 'mConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new RegionConfirmClickListener(this, target));
    // The wheel gets no click listener, so only its field is set.
    target.mProvince = Utils.findRequiredViewAsType(source, R.id.province, "field 'mProvince'", WheelPicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCancel = null;
    target.mConfirm = null;
    target.mProvince = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
