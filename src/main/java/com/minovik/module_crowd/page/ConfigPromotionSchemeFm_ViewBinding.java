/*
 * Binds the views of ConfigPromotionSchemeFm and wires its click handlers. The constructor finds
 * each view in source by id, casts it and writes it into the target's fields. The four views that
 * have a click handler also keep a private reference and get a debouncing listener that forwards
 * to target.onClick. unbind clears the fields, detaches those listeners and drops the target, and
 * it can run once only.
 */
package com.minovik.module_crowd.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minovik.module_crowd.R;

public class ConfigPromotionSchemeFm_ViewBinding<T extends ConfigPromotionSchemeFm> implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners after the target's
   * own fields have been set to null.
   */
  private View viewWhiteBack;

  private View viewWhiteBackTwo;

  private View viewSeeRank;

  private View viewSubmit;

  @UiThread
  public ConfigPromotionSchemeFm_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: if an id is missing from source, or its view has the wrong type,
    // binding fails right away rather than leaving a null field.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mHeadBg = Utils.findRequiredViewAsType(source, R.id.head_bg, "field 'mHeadBg'", ImageView.class);
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", FrameLayout.class);
    // Views with a click handler are first found as plain Views, so the same reference can be cast
    // into the field and also get a listener.
    view = Utils.findRequiredView(source, R.id.tv_white_back, "field 'mTvWhiteBack' and method 'onClick'");
    target.mTvWhiteBack = Utils.castView(view, R.id.tv_white_back, "field 'mTvWhiteBack'", ImageView.class);
    viewWhiteBack = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, then passes the
    // click to the fragment's onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLayoutTitleTwo = Utils.findRequiredViewAsType(source, R.id.layout_title_two, "field 'mLayoutTitleTwo'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_white_back_two, "field 'mTvWhiteBackTwo' and method 'onClick'");
    target.mTvWhiteBackTwo = Utils.castView(view, R.id.tv_white_back_two, "field 'mTvWhiteBackTwo'", ImageView.class);
    viewWhiteBackTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mTvRank'", TextView.class);
    target.mGoodsIcon = Utils.findRequiredViewAsType(source, R.id.goods_icon, "field 'mGoodsIcon'", ImageView.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", TextView.class);
    target.mGoodsDesc = Utils.findRequiredViewAsType(source, R.id.goods_desc, "field 'mGoodsDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.see_rank, "field 'mSeeRank' and method 'onClick'");
    target.mSeeRank = Utils.castView(view, R.id.see_rank, "field 'mSeeRank'", TextView.class);
    viewSeeRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mGoodsNumb = Utils.findRequiredViewAsType(source, R.id.goods_numb, "field 'mGoodsNumb'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onClick'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mTopView is declared as a plain View, so no cast is needed.
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNestedScrollView = null;
    target.mHeadBg = null;
    target.mLayoutTitle = null;
    target.mTvWhiteBack = null;
    target.mLayoutTitleTwo = null;
    target.mTvWhiteBackTwo = null;
    target.mTitle = null;
    target.mTvRank = null;
    target.mGoodsIcon = null;
    target.mGoodsName = null;
    target.mGoodsDesc = null;
    target.mSeeRank = null;
    target.mGoodsNumb = null;
    target.mTvTip = null;
    target.mRecyclerView = null;
    target.mSubmit = null;
    target.mTopView = null;

    // Removing the listeners stops the views from holding on to the fragment through the anonymous
    // listeners after unbind.
    viewWhiteBack.setOnClickListener(null);
    viewWhiteBack = null;
    viewWhiteBackTwo.setOnClickListener(null);
    viewWhiteBackTwo = null;
    viewSeeRank.setOnClickListener(null);
    viewSeeRank = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    this.target = null;
  }
}
