/*
 * Binds PromotionAreaFm's RecyclerView and submit view from its root and attaches a click listener
 * to the submit view; unbind nulls both fields, detaches that listener and clears the target, so a
 * second unbind throws IllegalStateException.
 */
package com.minovik.module_crowd.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minovik.module_crowd.R;

public class PromotionAreaFm_ViewBinding<T extends PromotionAreaFm> implements Unbinder {
  protected T target;

  /**
   * Kept separately because unbind nulls mSubmit before removing the listener.
   */
  private View submitView;

  @UiThread
  public PromotionAreaFm_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // Throws if the submit id is missing; the same view instance becomes mSubmit and hosts the
    // listener.
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onClick'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new PromotionAreaClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mSubmit = null;

    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
