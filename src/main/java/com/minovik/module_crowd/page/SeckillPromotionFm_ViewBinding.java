/*
 * Attaches SeckillPromotionFm's view fields to views found in the inflated layout, and installs
 * debounced click listeners on the start-time, end-time and submit views. The constructor runs on
 * the UI thread with a source view that must contain every id; a missing or mistyped view makes
 * the lookup throw with the quoted field description. unbind reverses everything once: it nulls
 * the fragment's view fields, detaches the three listeners and drops the target.
 */
package com.minovik.module_crowd.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minovik.module_crowd.R;

public class SeckillPromotionFm_ViewBinding<T extends SeckillPromotionFm> implements Unbinder {
  protected T target;

  /**
   * Held here so unbind can remove the listener after the fragment's own field for this view has
   * been nulled.
   */
  private View startTimeView;

  /**
   * Same role as startTimeView, for the end-time view.
   */
  private View endTimeView;

  /**
   * Same role as startTimeView, for the submit view.
   */
  private View submitView;

  @UiThread
  public SeckillPromotionFm_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mGoodsIcon = Utils.findRequiredViewAsType(source, R.id.goods_icon, "field 'mGoodsIcon'", ImageView.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", TextView.class);
    target.mGoodsDesc = Utils.findRequiredViewAsType(source, R.id.goods_desc, "field 'mGoodsDesc'", TextView.class);
    target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'mGoodsPrice'", TextView.class);
    target.mGoodsNumb = Utils.findRequiredViewAsType(source, R.id.goods_numb, "field 'mGoodsNumb'", TextView.class);
    target.mEdSetCount = Utils.findRequiredViewAsType(source, R.id.ed_set_count, "field 'mEdSetCount'", EditText.class);
    target.mEdSetPrice = Utils.findRequiredViewAsType(source, R.id.ed_set_price, "field 'mEdSetPrice'", EditText.class);
    // mDivView is declared as a plain View, so no cast is made.
    target.mDivView = Utils.findRequiredView(source, R.id.div_view, "field 'mDivView'");
    target.mPriceRecommend = Utils.findRequiredViewAsType(source, R.id.price_recommend, "field 'mPriceRecommend'", TextView.class);
    target.mEdShareCommission = Utils.findRequiredViewAsType(source, R.id.ed_share_commission, "field 'mEdShareCommission'", EditText.class);
    // Clickable views are found untyped first, so the same instance can be cast into the field and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onClick'");
    target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    startTimeView = view;
    // Both time listeners forward to the fragment's onClick, which picks the start or end picker
    // by view id.
    view.setOnClickListener(new SeckillStartTimeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onClick'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new SeckillEndTimeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onClick'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
    submitView = view;
    // The submit view's listener is the one the fragment's submit path depends on.
    view.setOnClickListener(new SeckillPromotionClickListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment's view fields are cleared first; the stored views below keep the listener
    // references reachable.
    target.mGoodsIcon = null;
    target.mGoodsName = null;
    target.mGoodsDesc = null;
    target.mGoodsPrice = null;
    target.mGoodsNumb = null;
    target.mEdSetCount = null;
    target.mEdSetPrice = null;
    target.mDivView = null;
    target.mPriceRecommend = null;
    target.mEdShareCommission = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mSubmit = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the fragment.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
