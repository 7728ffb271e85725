/*
 * Binds the identity form's two inputs and next button to the fragment, and sends clicks on next
 * to a listener built from this binding and the target. unbind, valid once after construction,
 * nulls the three fields, detaches that listener and clears the target so a repeat call throws.
 */
package com.minovik.module_mine.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minovik.module_mine.R;

public class IdentityCardFragment_ViewBinding<T extends IdentityCardFragment> implements Unbinder {
  protected T target;

  private View nextView;

  @UiThread
  public IdentityCardFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    target.mCard = Utils.findRequiredViewAsType(source, R.id.card, "field 'mCard'", EditText.class);
    // Fetched untyped so the same view serves as the cast field and the stored reference unbind
    // needs.
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new IdentityCardClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mName = null;
    target.mCard = null;
    target.mNext = null;

    nextView.setOnClickListener(null);
    nextView = null;

    this.target = null;
  }
}
