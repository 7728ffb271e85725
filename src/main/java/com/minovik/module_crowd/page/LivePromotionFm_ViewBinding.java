/*
 * Binds the views of a live-promotion layout to LivePromotionFm's fields and wires six of them to
 * click listeners, then undoes all of it in unbind. The constructor must run on the UI thread with
 * the inflated root as source. The binding keeps its own references to the clickable views so that
 * unbind can detach their listeners. After unbind the target's view fields are null, so the
 * fragment must not touch them afterwards.
 */
package com.minovik.module_crowd.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minovik.module_crowd.R;

/**
 * The generic bound lets a subclass of LivePromotionFm be bound, since only the listed fields are
 * touched.
 */
public class LivePromotionFm_ViewBinding<T extends LivePromotionFm> implements Unbinder {
  protected T target;

  /**
   * These six clickable views are kept only so unbind can remove their click listeners. The
   * target's typed fields are nulled first and could not be used for that.
   */
  private View checkboxSetNumbView;

  private View layoutSetNumbView;

  private View startTimeView;

  private View endTimeView;

  private View layoutCheckboxView;

  private View payRefreshView;

  /**
   * Looks up each id under source and assigns it to the target. Butterknife's required lookups
   * throw with the quoted field description when an id is missing or has the wrong type, so the
   * layout must contain every id listed here.
   */
  @UiThread
  public LivePromotionFm_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mGoodsIcon = Utils.findRequiredViewAsType(source, R.id.goods_icon, "field 'mGoodsIcon'", ImageView.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", TextView.class);
    target.mGoodsDesc = Utils.findRequiredViewAsType(source, R.id.goods_desc, "field 'mGoodsDesc'", TextView.class);
    target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'mGoodsPrice'", TextView.class);
    target.mGoodsNumb = Utils.findRequiredViewAsType(source, R.id.goods_numb, "field 'mGoodsNumb'", TextView.class);
    target.mEdSetPrice = Utils.findRequiredViewAsType(source, R.id.ed_set_price, "field 'mEdSetPrice'", EditText.class);
    target.mEdSetCommission = Utils.findRequiredViewAsType(source, R.id.ed_set_commission, "field 'mEdSetCommission'", EditText.class);
    target.mEdSetGoodsNumb = Utils.findRequiredViewAsType(source, R.id.ed_set_goods_numb, "field 'mEdSetGoodsNumb'", EditText.class);
    target.mEdSetTimes = Utils.findRequiredViewAsType(source, R.id.ed_set_times, "field 'mEdSetTimes'", EditText.class);
    target.mEdSetEntranceFee = Utils.findRequiredViewAsType(source, R.id.ed_set_entrance_fee, "field 'mEdSetEntranceFee'", EditText.class);
    target.mAmountRecyclerview = Utils.findRequiredViewAsType(source, R.id.amount_recyclerview, "field 'mAmountRecyclerview'", RecyclerView.class);
    // Clickable views follow a three-step pattern: find the raw view, cast it into the typed
    // field, and remember the raw view for unbind. Each listener gets this binding and the target.
    view = Utils.findRequiredView(source, R.id.set_numbcheckbox, "field 'mSetNumbcheckbox' and method 'onClick'");
    target.mSetNumbcheckbox = Utils.castView(view, R.id.set_numbcheckbox, "field 'mSetNumbcheckbox'", ImageView.class);
    checkboxSetNumbView = view;
    view.setOnClickListener(new LivePromotionClickListener(this, target));
    target.mEdSetNumb = Utils.findRequiredViewAsType(source, R.id.ed_set_numb, "field 'mEdSetNumb'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_set_numb, "field 'mLayoutSetNumb' and method 'onClick'");
    target.mLayoutSetNumb = Utils.castView(view, R.id.layout_set_numb, "field 'mLayoutSetNumb'", LinearLayout.class);
    layoutSetNumbView = view;
    // Each clickable view gets its own listener class, so each wire-up here pairs one view with
    // one numbered listener.
    view.setOnClickListener(new LivePromotionClickListener2(this, target));
    target.mTvPromoteTip = Utils.findRequiredViewAsType(source, R.id.tv_promote_tip, "field 'mTvPromoteTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onClick'");
    target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new LivePromotionClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onClick'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new LivePromotionClickListener4(this, target));
    target.mTvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'mTvPayAmount'", TextView.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'mSubmit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_checkbox, "field 'mLayoutCheckbox' and method 'onClick'");
    target.mLayoutCheckbox = Utils.castView(view, R.id.layout_checkbox, "field 'mLayoutCheckbox'", LinearLayout.class);
    layoutCheckboxView = view;
    view.setOnClickListener(new LivePromotionClickListener5(this, target));
    view = Utils.findRequiredView(source, R.id.pay_refresh, "field 'mPayRefresh' and method 'onClick'");
    target.mPayRefresh = Utils.castView(view, R.id.pay_refresh, "field 'mPayRefresh'", TextView.class);
    payRefreshView = view;
    view.setOnClickListener(new LivePromotionClickListener6(this, target));
    // The fee-tip text is bound last and has no click handler, so unbind only nulls it.
    target.mLivePromoteFeeTip = Utils.findRequiredViewAsType(source, R.id.live_promote_fee_tip, "field 'mLivePromoteFeeTip'", TextView.class);
  }

  /**
   * Must be called once. A second call finds target already null and throws before any field is
   * touched.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's fields keeps the fragment from holding views of a destroyed layout.
    target.mGoodsIcon = null;
    target.mGoodsName = null;
    target.mGoodsDesc = null;
    target.mGoodsPrice = null;
    target.mGoodsNumb = null;
    target.mEdSetPrice = null;
    target.mEdSetCommission = null;
    target.mEdSetGoodsNumb = null;
    target.mEdSetTimes = null;
    target.mEdSetEntranceFee = null;
    target.mAmountRecyclerview = null;
    target.mSetNumbcheckbox = null;
    target.mEdSetNumb = null;
    target.mLayoutSetNumb = null;
    target.mTvPromoteTip = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvPayAmount = null;
    target.mSubmit = null;
    target.mLayoutCheckbox = null;
    target.mPayRefresh = null;
    target.mLivePromoteFeeTip = null;

    // Each stored view has its listener removed before the reference is dropped, so a late click
    // cannot reach the target.
    checkboxSetNumbView.setOnClickListener(null);
    checkboxSetNumbView = null;
    layoutSetNumbView.setOnClickListener(null);
    layoutSetNumbView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    layoutCheckboxView.setOnClickListener(null);
    layoutCheckboxView = null;
    payRefreshView.setOnClickListener(null);
    payRefreshView = null;

    // Nulling target last is what makes a repeated unbind fail fast at the check above.
    this.target = null;
  }
}
