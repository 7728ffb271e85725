/*
 * Binds an SMS verify fragment's views: the constructor finds the phone number, code, get code and
 * next views in the source layout, stores them on the target and sets click listeners on the last
 * three, and unbind undoes this once.
 */
package com.calnotra.lib_pay.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnotra.lib_pay.R;

public class SMSVerifyFragment_ViewBinding<T extends SMSVerifyFragment> implements Unbinder {
  protected T target;

  /**
   * Views with listeners are kept here so unbind can detach their listeners after the target
   * fields are cleared.
   */
  private View viewCode;

  private View viewGetCode;

  private View viewNext;

  @UiThread
  public SMSVerifyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'mPhoneNum'", TextView.class);
    // Each clickable view is looked up once, then both cast into the target field and kept locally
    // so the listener and later unbind use the same instance.
    view = Utils.findRequiredView(source, R.id.code, "field 'mCode' and method 'onClick'");
    target.mCode = Utils.castView(view, R.id.code, "field 'mCode'", EditText.class);
    viewCode = view;
    view.setOnClickListener(new DebouncedSmsClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.get_code, "field 'mGetCode' and method 'onClick'");
    target.mGetCode = Utils.castView(view, R.id.get_code, "field 'mGetCode'", TextView.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncedSmsClickListener2(this,target));
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncedSmsClickListener3(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than touching the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhoneNum = null;
    target.mCode = null;
    target.mGetCode = null;
    target.mNext = null;

    viewCode.setOnClickListener(null);
    viewCode = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewNext.setOnClickListener(null);
    viewNext = null;

    this.target = null;
  }
}
