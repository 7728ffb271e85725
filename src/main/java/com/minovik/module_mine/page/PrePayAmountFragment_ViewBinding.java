/*
 * Binds PrePayAmountFragment's toolbar, amount and list views into its fields. Only the back icon
 * gets a debounced click listener, which leads to the fragment's onClick. unbind nulls every field
 * and detaches that listener. It then clears target, so a second unbind throws.
 */
package com.minovik.module_mine.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minovik.module_mine.R;

public class PrePayAmountFragment_ViewBinding<T extends PrePayAmountFragment> implements Unbinder {
  protected T target;

  /**
   * The only view with a listener, kept so that unbind can remove it.
   */
  private View backView;

  @UiThread
  public PrePayAmountFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Found as a plain View and then cast, so the same instance is both mIvCustomBack and the
    // click target.
    view = Utils.findRequiredView(source, R.id.iv_custom_back, "field 'mIvCustomBack' and method 'onClick'");
    target.mIvCustomBack = Utils.castView(view, R.id.iv_custom_back, "field 'mIvCustomBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new PrePayAmountClickListener(this, target ) );
    // The remaining views are only assigned to fields; none of them gets a listener.
    target.mTvCustomTitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_title, "field 'mTvCustomTitle'", TextView.class);
    target.mIvCustomRight = Utils.findRequiredViewAsType(source, R.id.iv_custom_right, "field 'mIvCustomRight'", ImageView.class);
    target.mTvCustomRight = Utils.findRequiredViewAsType(source, R.id.tv_custom_right, "field 'mTvCustomRight'", TextView.class);
    target.mRlCustomToolbar = Utils.findRequiredViewAsType(source, R.id.rl_custom_toolbar, "field 'mRlCustomToolbar'", RelativeLayout.class);
    target.mTvFrozenTitle = Utils.findRequiredViewAsType(source, R.id.tv_frozen_title, "field 'mTvFrozenTitle'", TextView.class);
    target.mTvPrepayAmount = Utils.findRequiredViewAsType(source, R.id.tv_prepay_amount, "field 'mTvPrepayAmount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding that is already cleared throws instead of unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvCustomBack = null;
    target.mTvCustomTitle = null;
    target.mIvCustomRight = null;
    target.mTvCustomRight = null;
    target.mRlCustomToolbar = null;
    target.mTvFrozenTitle = null;
    target.mTvPrepayAmount = null;
    target.mRecyclerView = null;

    // Only the back view had a listener, so only it needs detaching.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
