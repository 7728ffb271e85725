/*
 * Binds the bank card fragment's views into its fields and attaches debounced click listeners to
 * the update and add-bank views. unbind undoes all of that. The constructor must run before
 * unbind, because unbind reads the two stored click views. The target being null is what marks the
 * binding as already released.
 */
package com.minovik.module_mine.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minovik.module_mine.R;

public class MySelfBankCardFragment_ViewBinding<T extends MySelfBankCardFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the listener from the same view later.
   */
  private View updateView;

  private View addBankView;

  @UiThread
  public MySelfBankCardFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mBangIcon = Utils.findRequiredViewAsType(source, R.id.bang_icon, "field 'mBangIcon'", ImageView.class);
    target.mBank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'mBank'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    // Looks up the view first as a plain View and then casts it, so one instance both fills
    // mUpdate and receives the listener.
    view = Utils.findRequiredView(source, R.id.update, "field 'mUpdate' and method 'onClick'");
    target.mUpdate = Utils.castView(view, R.id.update, "field 'mUpdate'", TextView.class);
    updateView = view;
    // Each clickable view gets its own listener instance, built with this binding and the target.
    view.setOnClickListener(new MySelfBankCardClickListener(this, target ) );
    target.mBankContainer = Utils.findRequiredViewAsType(source, R.id.bank_container, "field 'mBankContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_bank, "field 'mAddBank' and method 'onClick'");
    target.mAddBank = Utils.castView(view, R.id.add_bank, "field 'mAddBank'", LinearLayout.class);
    addBankView = view;
    view.setOnClickListener(new BankCardClickListener(this, target ) );
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBangIcon = null;
    target.mBank = null;
    target.mAddress = null;
    target.mUpdate = null;
    target.mBankContainer = null;
    target.mAddBank = null;

    // Listeners are detached before the view references are dropped, so the views no longer point
    // back to the fragment.
    updateView.setOnClickListener(null);
    updateView = null;
    addBankView.setOnClickListener(null);
    addBankView = null;

    // Clearing target last makes any later unbind call fail at the null check.
    this.target = null;
  }
}
