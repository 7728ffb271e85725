/*
 * Connects EnsureAmountFragment's seven view fields to the inflated layout by id and clears them
 * again in unbind(). None of these views get click listeners here, so binding and unbinding only
 * assign and null fields.
 */
package com.minovik.module_mine.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minovik.module_mine.R;

/**
 * The type parameter lets the same binder serve EnsureAmountFragment and its subclasses, since it
 * writes fields through target.
 */
public class EnsureAmountFragment_ViewBinding<T extends EnsureAmountFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails at once, with a message naming the field, if the id is missing or the view
   * has a different type.
   */
  @UiThread
  public EnsureAmountFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvCustomBack = Utils.findRequiredViewAsType(source, R.id.iv_custom_back, "field 'mIvCustomBack'", ImageView.class);
    target.mTvCustomTitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_title, "field 'mTvCustomTitle'", TextView.class);
    target.mIvCustomRight = Utils.findRequiredViewAsType(source, R.id.iv_custom_right, "field 'mIvCustomRight'", ImageView.class);
    target.mTvCustomRight = Utils.findRequiredViewAsType(source, R.id.tv_custom_right, "field 'mTvCustomRight'", TextView.class);
    target.mRlCustomToolbar = Utils.findRequiredViewAsType(source, R.id.rl_custom_toolbar, "field 'mRlCustomToolbar'", RelativeLayout.class);
    target.mTvFrozenTitle = Utils.findRequiredViewAsType(source, R.id.tv_frozen_title, "field 'mTvFrozenTitle'", TextView.class);
    target.mTvEnsureAmount = Utils.findRequiredViewAsType(source, R.id.tv_ensure_amount, "field 'mTvEnsureAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound field keeps the fragment from holding views from a destroyed layout.
    target.mIvCustomBack = null;
    target.mTvCustomTitle = null;
    target.mIvCustomRight = null;
    target.mTvCustomRight = null;
    target.mRlCustomToolbar = null;
    target.mTvFrozenTitle = null;
    target.mTvEnsureAmount = null;

    this.target = null;
  }
}
