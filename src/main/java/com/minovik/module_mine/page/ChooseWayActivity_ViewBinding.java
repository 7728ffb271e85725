/*
 * Connects ChooseWayActivity to its inflated layout. The constructor looks up the cancel button,
 * the confirm button and the wheel picker by id, stores them in the activity's fields, and routes
 * both buttons' clicks to the activity's onClick. unbind() undoes all of this in one call.
 */
package com.minovik.module_mine.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.minovik.module_mine.R;

/**
 * Keeps the two button views so that unbind() can detach their listeners after the target's fields
 * have been cleared.
 */
public class ChooseWayActivity_ViewBinding<T extends ChooseWayActivity> implements Unbinder {
  protected T target;

  private View viewCancel;

  private View viewConfirm;

  @UiThread
  public ChooseWayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the layout lacks the
    // id, so a missing view shows up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onClick'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", TextView.class);
    viewCancel = view;
    // DebouncingOnClickListener passes each tap to doClick while filtering rapid repeat taps, and
    // both buttons share the activity's single onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onClick'");
    target.mConfirm = Utils.castView(view, R.id.confirm, "field 'mConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The picker has no click handler, so only its field is set.
    target.mWheelPicker = Utils.findRequiredViewAsType(source, R.id.wheel_picker, "field 'mWheelPicker'", WheelPicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCancel = null;
    target.mConfirm = null;
    target.mWheelPicker = null;

    // Detaching the listeners drops the anonymous classes' references to the activity, so the
    // views can no longer call into it.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;

    this.target = null;
  }
}
