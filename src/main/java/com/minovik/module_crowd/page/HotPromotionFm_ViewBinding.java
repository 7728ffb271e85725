/*
 * Binds HotPromotionFm's views. The constructor looks up each required view in the inflated
 * layout, stores it in the fragment's field and puts click listeners on the start-time, end-time
 * and pay-refresh views. unbind reverses all of this, and the three clickable views are kept here
 * so their listeners can be removed.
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

public class HotPromotionFm_ViewBinding<T extends HotPromotionFm> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are held only so that unbind can clear their click listeners.
   */
  private View viewStartTime;

  private View viewEndTime;

  private View viewPayRefresh;

  /**
   * findRequiredView throws when an id is missing from source, so the layout must contain every
   * one of these views.
   */
  @UiThread
  public HotPromotionFm_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mGoodsIcon = Utils.findRequiredViewAsType(source, R.id.goods_icon, "field 'mGoodsIcon'", ImageView.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", TextView.class);
    target.mGoodsDesc = Utils.findRequiredViewAsType(source, R.id.goods_desc, "field 'mGoodsDesc'", TextView.class);
    target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'mGoodsPrice'", TextView.class);
    target.mGoodsNumb = Utils.findRequiredViewAsType(source, R.id.goods_numb, "field 'mGoodsNumb'", TextView.class);
    target.mEdSetNumb = Utils.findRequiredViewAsType(source, R.id.ed_set_numb, "field 'mEdSetNumb'", EditText.class);
    target.mEdSetFee = Utils.findRequiredViewAsType(source, R.id.ed_set_fee, "field 'mEdSetFee'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onClick'");
    target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    viewStartTime = view;
    // Each of the three clickable views gets its own listener object, built from this binding and
    // the target fragment.
    view.setOnClickListener(new HotPromotionFmClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onClick'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new HotPromotionFmClickListenerSecond(this, target));
    target.mTvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'mTvPayAmount'", TextView.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'mSubmit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_refresh, "field 'mPayRefresh' and method 'onClick'");
    target.mPayRefresh = Utils.castView(view, R.id.pay_refresh, "field 'mPayRefresh'", TextView.class);
    viewPayRefresh = view;
    view.setOnClickListener(new HotPromotionFmClickListenerThird(this, target));
    target.mPromoteTip = Utils.findRequiredViewAsType(source, R.id.promote_tip, "field 'mPromoteTip'", TextView.class);
  }

  /**
   * A second call throws, because target is already null; after the first call the fragment's view
   * fields are all null.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGoodsIcon = null;
    target.mGoodsName = null;
    target.mGoodsDesc = null;
    target.mGoodsPrice = null;
    target.mGoodsNumb = null;
    target.mEdSetNumb = null;
    target.mEdSetFee = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvPayAmount = null;
    target.mSubmit = null;
    target.mPayRefresh = null;
    target.mPromoteTip = null;

    // The listeners are removed so the views stop pointing back at the fragment.
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewPayRefresh.setOnClickListener(null);
    viewPayRefresh = null;

    this.target = null;
  }
}
