/*
 * Binds the views of MineFragment's layout to its fields, wires click handling, and undoes both in
 * unbind. The constructor looks up each id in the source view, casts it to the field's type and
 * stores it on target; for the twelve clickable ids it also keeps the view in a private field and
 * attaches a listener built with this binding and the target. The shown listener classes forward
 * the view to MineFragment.onClick. unbind may run once after the constructor: it nulls every
 * bound field, detaches each stored listener and clears target.
 */
package com.minovik.module_mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder
{
  /**
   * The fragment being bound; null after unbind, which is how a repeated unbind is caught.
   */
  protected T target;
  
  /**
   * Views that received a click listener, kept so that unbind can detach them without looking the
   * ids up again.
   */
  private View viewAvatar;
  private View viewName;
  private View viewSetting;
  private View viewAmountIsvisible;
  private View viewAmountDetails;
  private View viewPrepayAmount;
  private View viewEnsureAmount;
  private View viewWithdrawal;
  private View viewTopup;
  private View viewSalesBack;
  private View viewCustomerCenter;
  private View viewFeedbackCenter;
  
  @UiThread
  public MineFragment_ViewBinding(final T target, View source)
  {
    this.target = target;
    
    View view;
    // findRequiredView throws when source has no view with this id, and its description string
    // names the field and method in that error; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onClick'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    viewAvatar = view;
    view.setOnClickListener(new AvatarClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'onClick'");
    target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
    viewName = view;
    view.setOnClickListener(new NameClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'mIvSetting' and method 'onClick'");
    target.mIvSetting = Utils.castView(view, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
    viewSetting = view;
    view.setOnClickListener(new SettingClickListener(this, target));
    // Views without a click handler are looked up and cast in one step by findRequiredViewAsType.
    target.mTvAmountIsvisible = Utils.findRequiredViewAsType(source, R.id.tv_amount_isvisible, "field 'mTvAmountIsvisible'", TextView.class);
    target.mIvEye = Utils.findRequiredViewAsType(source, R.id.iv_eye, "field 'mIvEye'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_amount_isvisible, "field 'mLlAmountIsvisible' and method 'onClick'");
    target.mLlAmountIsvisible = Utils.castView(view, R.id.ll_amount_isvisible, "field 'mLlAmountIsvisible'", LinearLayout.class);
    viewAmountIsvisible = view;
    view.setOnClickListener(new AmountVisibleClickListener(this, target));
    target.mTvAvailableAmount = Utils.findRequiredViewAsType(source, R.id.tv_available_amount, "field 'mTvAvailableAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_amount_details, "field 'mRlAmountDetails' and method 'onClick'");
    target.mRlAmountDetails = Utils.castView(view, R.id.rl_amount_details, "field 'mRlAmountDetails'", RelativeLayout.class);
    viewAmountDetails = view;
    view.setOnClickListener(new AmountDetailsClickListener(this, target));
    target.mTvFrozenAmount = Utils.findRequiredViewAsType(source, R.id.tv_frozen_amount, "field 'mTvFrozenAmount'", TextView.class);
    target.mLlFrozenAmount = Utils.findRequiredViewAsType(source, R.id.ll_frozen_amount, "field 'mLlFrozenAmount'", LinearLayout.class);
    target.mTvPrepayAmount = Utils.findRequiredViewAsType(source, R.id.tv_prepay_amount, "field 'mTvPrepayAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_prepay_amount, "field 'mLlPrepayAmount' and method 'onClick'");
    target.mLlPrepayAmount = Utils.castView(view, R.id.ll_prepay_amount, "field 'mLlPrepayAmount'", LinearLayout.class);
    viewPrepayAmount = view;
    // The prepay, ensure, withdrawal and topup rows each get their own listener class, built the
    // same way with this binding and the target.
    view.setOnClickListener(new MineBindingClickListener(this, target));
    target.mTvEnsureAmount = Utils.findRequiredViewAsType(source, R.id.tv_ensure_amount, "field 'mTvEnsureAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ensure_amount, "field 'mLlEnsureAmount' and method 'onClick'");
    target.mLlEnsureAmount = Utils.castView(view, R.id.ll_ensure_amount, "field 'mLlEnsureAmount'", LinearLayout.class);
    viewEnsureAmount = view;
    view.setOnClickListener(new MineBindingClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.tv_withdrawal, "field 'mTvWithdrawal' and method 'onClick'");
    target.mTvWithdrawal = Utils.castView(view, R.id.tv_withdrawal, "field 'mTvWithdrawal'", TextView.class);
    viewWithdrawal = view;
    view.setOnClickListener(new MineBindingClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.tv_topup, "field 'mTvTopup' and method 'onClick'");
    target.mTvTopup = Utils.castView(view, R.id.tv_topup, "field 'mTvTopup'", TextView.class);
    viewTopup = view;
    view.setOnClickListener(new MineBindingClickListener4(this, target));
    target.mTvSalesBack = Utils.findRequiredViewAsType(source, R.id.tv_sales_back, "field 'mTvSalesBack'", TextView.class);
    target.mTvSalesBackAmount = Utils.findRequiredViewAsType(source, R.id.tv_sales_back_amount, "field 'mTvSalesBackAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sales_back, "field 'mRlSalesBack' and method 'onClick'");
    target.mRlSalesBack = Utils.castView(view, R.id.rl_sales_back, "field 'mRlSalesBack'", RelativeLayout.class);
    viewSalesBack = view;
    view.setOnClickListener(new SalesBackClickListener(this, target));
    // tv_promote_order is bound as a field only and gets no listener, which matches its absence
    // from the fragment's @OnClick list.
    target.mTvPromoteOrder = Utils.findRequiredViewAsType(source, R.id.tv_promote_order, "field 'mTvPromoteOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_customer_center, "field 'mTvCustomerCenter' and method 'onClick'");
    target.mTvCustomerCenter = Utils.castView(view, R.id.tv_customer_center, "field 'mTvCustomerCenter'", TextView.class);
    viewCustomerCenter = view;
    view.setOnClickListener(new CustomerCenterClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_feedback_center, "field 'mTvFeedbackCenter' and method 'onClick'");
    target.mTvFeedbackCenter = Utils.castView(view, R.id.tv_feedback_center, "field 'mTvFeedbackCenter'", TextView.class);
    viewFeedbackCenter = view;
    view.setOnClickListener(new FeedbackCenterClickListener(this, target));
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // A second call finds target null and throws here, before touching the view fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the fields drops the fragment's references to the views of the layout being torn
    // down.
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mIvSetting = null;
    target.mTvAmountIsvisible = null;
    target.mIvEye = null;
    target.mLlAmountIsvisible = null;
    target.mTvAvailableAmount = null;
    target.mRlAmountDetails = null;
    target.mTvFrozenAmount = null;
    target.mLlFrozenAmount = null;
    target.mTvPrepayAmount = null;
    target.mLlPrepayAmount = null;
    target.mTvEnsureAmount = null;
    target.mLlEnsureAmount = null;
    target.mTvWithdrawal = null;
    target.mTvTopup = null;
    target.mTvSalesBack = null;
    target.mTvSalesBackAmount = null;
    target.mRlSalesBack = null;
    target.mTvPromoteOrder = null;
    target.mTvCustomerCenter = null;
    target.mTvFeedbackCenter = null;
    
    // Removing each listener breaks the link from view to fragment that the listener holds; each
    // stored view field is then nulled.
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewName.setOnClickListener(null);
    viewName = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewAmountIsvisible.setOnClickListener(null);
    viewAmountIsvisible = null;
    viewAmountDetails.setOnClickListener(null);
    viewAmountDetails = null;
    viewPrepayAmount.setOnClickListener(null);
    viewPrepayAmount = null;
    viewEnsureAmount.setOnClickListener(null);
    viewEnsureAmount = null;
    viewWithdrawal.setOnClickListener(null);
    viewWithdrawal = null;
    viewTopup.setOnClickListener(null);
    viewTopup = null;
    viewSalesBack.setOnClickListener(null);
    viewSalesBack = null;
    viewCustomerCenter.setOnClickListener(null);
    viewCustomerCenter = null;
    viewFeedbackCenter.setOnClickListener(null);
    viewFeedbackCenter = null;

    this.target = null;
  }
}
