/*
 * Binds SalesBackAmountFragment's views by id from the inflated layout and hooks the back icon and
 * the detail link to the fragment's onClick through debouncing listeners. unbind undoes all of it.
 * The constructor writes straight into the fragment's package-visible fields, so those fields are
 * valid only between binding and unbind. The two clickable views are also kept privately so their
 * listeners can be removed later.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minovik.module_mine.R;

public class SalesBackAmountFragment_ViewBinding<T extends SalesBackAmountFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the back icon's click listener.
   */
  private View viewCustomBack;

  private View viewCheckBackdetail;

  @UiThread
  public SalesBackAmountFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent from the layout. That is
    // why the text names both the field and the method bound to it.
    view = Utils.findRequiredView(source, R.id.iv_custom_back, "field 'mIvCustomBack' and method 'onClick'");
    target.mIvCustomBack = Utils.castView(view, R.id.iv_custom_back, "field 'mIvCustomBack'", ImageView.class);
    viewCustomBack = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap does not finish the activity or open the details twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click binding are found and cast in a single step.
    target.mTvCustomTitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_title, "field 'mTvCustomTitle'", TextView.class);
    target.mIvCustomRight = Utils.findRequiredViewAsType(source, R.id.iv_custom_right, "field 'mIvCustomRight'", ImageView.class);
    target.mTvCustomRight = Utils.findRequiredViewAsType(source, R.id.tv_custom_right, "field 'mTvCustomRight'", TextView.class);
    target.mRlCustomToolbar = Utils.findRequiredViewAsType(source, R.id.rl_custom_toolbar, "field 'mRlCustomToolbar'", RelativeLayout.class);
    target.mTvFrozenTitle = Utils.findRequiredViewAsType(source, R.id.tv_frozen_title, "field 'mTvFrozenTitle'", TextView.class);
    target.mTvSaleBackAmount = Utils.findRequiredViewAsType(source, R.id.tv_saleback_amount, "field 'mTvSaleBackAmount'", TextView.class);
    target.mTvEnsureAmount = Utils.findRequiredViewAsType(source, R.id.tv_ensure_amount, "field 'mTvEnsureAmount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Same pattern as the back icon: find, cast, remember for unbind, then attach a debouncing
    // listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.tv_check_backdetail, "field 'mTvCheckBackdetail' and method 'onClick'");
    target.mTvCheckBackdetail = Utils.castView(view, R.id.tv_check_backdetail, "field 'mTvCheckBackdetail'", TextView.class);
    viewCheckBackdetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared at the end of
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mIvCustomBack = null;
    target.mTvCustomTitle = null;
    target.mIvCustomRight = null;
    target.mTvCustomRight = null;
    target.mRlCustomToolbar = null;
    target.mTvFrozenTitle = null;
    target.mTvSaleBackAmount = null;
    target.mTvEnsureAmount = null;
    target.mRecyclerView = null;
    target.mTvCheckBackdetail = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture the fragment.
    viewCustomBack.setOnClickListener(null);
    viewCustomBack = null;
    viewCheckBackdetail.setOnClickListener(null);
    viewCheckBackdetail = null;

    this.target = null;
  }
}
