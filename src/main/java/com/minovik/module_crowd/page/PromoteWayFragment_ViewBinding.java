/*
 * Looks up each view the fragment needs in an inflated layout root, stores it into a field of the
 * target fragment, and attaches click listeners to two of those views; unbind later reverses all
 * of it. The constructor runs on the UI thread and needs a root that contains every listed id,
 * because each lookup is mandatory and fails at once otherwise. The binding keeps its own
 * references to the target and to the two clickable views, and unbind uses them to detach the
 * listeners before it drops the target. After unbind, every view field this binding set on the
 * fragment is null, so the fragment must not touch them until a new binding is created.
 */
package com.minovik.module_crowd.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minovik.module_crowd.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Generic over T so that a subclass of PromoteWayFragment can use the same binding; the bound
 * fields are assigned directly, so the fragment must declare them with at least package
 * visibility.
 */
public class PromoteWayFragment_ViewBinding<T extends PromoteWayFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null here as the sign that the bindings
   * were already cleared.
   */
  protected T target;

  /**
   * Held apart from the fragment's field because unbind nulls target.mRlPromoting before it
   * detaches the listener, so this is the only reference left to reach the view.
   */
  private View promotingView;

  /**
   * Same role for the update-config view, whose listener is removed at the end of unbind.
   */
  private View updateConfigView;

  /**
   * ButterKnife's findRequiredView throws IllegalStateException when an id is absent, and the
   * AsType and castView variants also throw when the view is not of the requested class; the
   * quoted description string only feeds those error messages.
   */
  @UiThread
  public PromoteWayFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvPromoteCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_promote_create_time, "field 'mTvPromoteCreateTime'", TextView.class);
    View view;
    // One local serves views that need both a field and a listener; the description names the
    // field and the 'onClick' method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.rl_promoting, "field 'mRlPromoting' and method 'onClick'");
    // castView checks the type of the view already found instead of searching again, so the same
    // instance ends up in the field, in promotingView and as the listener's host.
    target.mRlPromoting = Utils.castView(view, R.id.rl_promoting, "field 'mRlPromoting'", RelativeLayout.class);
    promotingView = view;
    // The listener is built with both the binding and the target; unbind removes it again through
    // promotingView.
    view.setOnClickListener(new PromotingClickListener(this, target));
    // Typed as TagFlowLayout from the flowlayout library, so the layout must declare that class
    // (or a subclass) for this id or construction throws.
    target.mFlowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowlayout'", TagFlowLayout.class);
    // From here most entries come in threes, a TextView, a RelativeLayout and a plain View, each
    // looked up by its own id and stored in its own field.
    target.mLlGroupbuyNum = Utils.findRequiredViewAsType(source, R.id.ll_groupbuy_num, "field 'mLlGroupbuyNum'", LinearLayout.class);
    // Without a type argument the result is a plain View, so any view class in the layout is
    // accepted for these ids.
    target.mViewGroupbuyNum = Utils.findRequiredView(source, R.id.view_groupbuy_num, "field 'mViewGroupbuyNum'");
    target.mTvGroupbuyPrice = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_price, "field 'mTvGroupbuyPrice'", TextView.class);
    target.mRlGroupbuyPrice = Utils.findRequiredViewAsType(source, R.id.rl_groupbuy_price, "field 'mRlGroupbuyPrice'", RelativeLayout.class);
    target.mViewGroupbuyPrice = Utils.findRequiredView(source, R.id.view_groupbuy_price, "field 'mViewGroupbuyPrice'");
    target.mTvGroupbuyReward = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_reward, "field 'mTvGroupbuyReward'", TextView.class);
    target.mRlGroupbuyReward = Utils.findRequiredViewAsType(source, R.id.rl_groupbuy_reward, "field 'mRlGroupbuyReward'", RelativeLayout.class);
    target.mViewGroupbuyReward = Utils.findRequiredView(source, R.id.view_groupbuy_reward, "field 'mViewGroupbuyReward'");
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mRlStartTime = Utils.findRequiredViewAsType(source, R.id.rl_start_time, "field 'mRlStartTime'", RelativeLayout.class);
    target.mViewStartTime = Utils.findRequiredView(source, R.id.view_start_time, "field 'mViewStartTime'");
    // The id is tv_end_Time with a capital T; it must match the layout's id exactly even though
    // the neighbouring ids are all lower case.
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_Time, "field 'mTvEndTime'", TextView.class);
    target.mRlEndTime = Utils.findRequiredViewAsType(source, R.id.rl_end_time, "field 'mRlEndTime'", RelativeLayout.class);
    target.mViewEndTime = Utils.findRequiredView(source, R.id.view_end_time, "field 'mViewEndTime'");
    target.mTvSkillPrice = Utils.findRequiredViewAsType(source, R.id.tv_skill_price, "field 'mTvSkillPrice'", TextView.class);
    target.mRlSkillPrice = Utils.findRequiredViewAsType(source, R.id.rl_skill_price, "field 'mRlSkillPrice'", RelativeLayout.class);
    target.mViewSkillPrice = Utils.findRequiredView(source, R.id.view_skill_price, "field 'mViewSkillPrice'");
    target.mTvConfigSalesPrice = Utils.findRequiredViewAsType(source, R.id.tv_config_sales_price, "field 'mTvConfigSalesPrice'", TextView.class);
    target.mRlConfigSalesPrice = Utils.findRequiredViewAsType(source, R.id.rl_config_sales_price, "field 'mRlConfigSalesPrice'", RelativeLayout.class);
    target.mViewConfigSalesPrice = Utils.findRequiredView(source, R.id.view_config_sales_price, "field 'mViewConfigSalesPrice'");
    target.mTvShareReward = Utils.findRequiredViewAsType(source, R.id.tv_share_reward, "field 'mTvShareReward'", TextView.class);
    target.mRlShareReward = Utils.findRequiredViewAsType(source, R.id.rl_share_reward, "field 'mRlShareReward'", RelativeLayout.class);
    target.mViewShareReward = Utils.findRequiredView(source, R.id.view_share_reward, "field 'mViewShareReward'");
    target.mTvSkillNum = Utils.findRequiredViewAsType(source, R.id.tv_skill_num, "field 'mTvSkillNum'", TextView.class);
    target.mRlSkillNum = Utils.findRequiredViewAsType(source, R.id.rl_skill_num, "field 'mRlSkillNum'", RelativeLayout.class);
    target.mViewSkillNum = Utils.findRequiredView(source, R.id.view_skill_num, "field 'mViewSkillNum'");
    target.mTvRemainNum = Utils.findRequiredViewAsType(source, R.id.tv_remain_num, "field 'mTvRemainNum'", TextView.class);
    target.mRlRemainNum = Utils.findRequiredViewAsType(source, R.id.rl_remain_num, "field 'mRlRemainNum'", RelativeLayout.class);
    target.mViewRemainNum = Utils.findRequiredView(source, R.id.view_remain_num, "field 'mViewRemainNum'");
    target.mTvPromoteStoreNum = Utils.findRequiredViewAsType(source, R.id.tv_promote_store_num, "field 'mTvPromoteStoreNum'", TextView.class);
    target.mRlPromoteStoreNum = Utils.findRequiredViewAsType(source, R.id.rl_promote_store_num, "field 'mRlPromoteStoreNum'", RelativeLayout.class);
    target.mViewPromoteStoreNum = Utils.findRequiredView(source, R.id.view_promote_store_num, "field 'mViewPromoteStoreNum'");
    target.mTvPromoteReward = Utils.findRequiredViewAsType(source, R.id.tv_promote_reward, "field 'mTvPromoteReward'", TextView.class);
    target.mRlPromoteReward = Utils.findRequiredViewAsType(source, R.id.rl_promote_reward, "field 'mRlPromoteReward'", RelativeLayout.class);
    target.mViewPromoteReward = Utils.findRequiredView(source, R.id.view_promote_reward, "field 'mViewPromoteReward'");
    target.mTvLivePrice = Utils.findRequiredViewAsType(source, R.id.tv_live_price, "field 'mTvLivePrice'", TextView.class);
    target.mRlLivePrice = Utils.findRequiredViewAsType(source, R.id.rl_live_price, "field 'mRlLivePrice'", RelativeLayout.class);
    target.mViewLivePrice = Utils.findRequiredView(source, R.id.view_live_price, "field 'mViewLivePrice'");
    target.mTvPromoteNum = Utils.findRequiredViewAsType(source, R.id.tv_promote_num, "field 'mTvPromoteNum'", TextView.class);
    target.mRlPromoteNum = Utils.findRequiredViewAsType(source, R.id.rl_promote_num, "field 'mRlPromoteNum'", RelativeLayout.class);
    target.mViewPromoteNum = Utils.findRequiredView(source, R.id.view_promote_num, "field 'mViewPromoteNum'");
    target.mTvAnchorSalesCommission = Utils.findRequiredViewAsType(source, R.id.tv_anchor_sales_commission, "field 'mTvAnchorSalesCommission'", TextView.class);
    target.mRlAnchorSalesCommission = Utils.findRequiredViewAsType(source, R.id.rl_anchor_sales_commission, "field 'mRlAnchorSalesCommission'", RelativeLayout.class);
    target.mViewAnchorSalesCommission = Utils.findRequiredView(source, R.id.view_anchor_sales_commission, "field 'mViewAnchorSalesCommission'");
    target.mTvAnchorFee = Utils.findRequiredViewAsType(source, R.id.tv_anchor_fee, "field 'mTvAnchorFee'", TextView.class);
    target.mRlAnchorFee = Utils.findRequiredViewAsType(source, R.id.rl_anchor_fee, "field 'mRlAnchorFee'", RelativeLayout.class);
    target.mViewAnchorFee = Utils.findRequiredView(source, R.id.view_anchor_fee, "field 'mViewAnchorFee'");
    target.mTvFansShareReward = Utils.findRequiredViewAsType(source, R.id.tv_fans_share_reward, "field 'mTvFansShareReward'", TextView.class);
    target.mRlFansShareReward = Utils.findRequiredViewAsType(source, R.id.rl_fans_share_reward, "field 'mRlFansShareReward'", RelativeLayout.class);
    target.mViewFansShareReward = Utils.findRequiredView(source, R.id.view_fans_share_reward, "field 'mViewFansShareReward'");
    // This pair binds only a TextView and a RelativeLayout with no plain View beside them, and
    // unbind likewise clears just these two.
    target.mTvSingleFansPreomoteNum = Utils.findRequiredViewAsType(source, R.id.tv_single_fans_preomote_num, "field 'mTvSingleFansPreomoteNum'", TextView.class);
    target.mRlSingleFansPreomoteNum = Utils.findRequiredViewAsType(source, R.id.rl_single_fans_preomote_num, "field 'mRlSingleFansPreomoteNum'", RelativeLayout.class);
    // Reusing the local is harmless because promotingView already keeps the first clickable view.
    view = Utils.findRequiredView(source, R.id.tv_update_config, "field 'mTvUpdateConfig' and method 'onClick'");
    target.mTvUpdateConfig = Utils.castView(view, R.id.tv_update_config, "field 'mTvUpdateConfig'", TextView.class);
    // Kept so unbind can remove this listener after mTvUpdateConfig has been nulled; the listener
    // here is a different class from the one on the promoting view.
    updateConfigView = view;
    view.setOnClickListener(new PromoteWayClickListener(this, target));
    target.mLlConfigInfo = Utils.findRequiredViewAsType(source, R.id.ll_config_info, "field 'mLlConfigInfo'", LinearLayout.class);
    target.mTvLiveNum = Utils.findRequiredViewAsType(source, R.id.tv_live_num, "field 'mTvLiveNum'", TextView.class);
    target.mRlLiveNum = Utils.findRequiredViewAsType(source, R.id.rl_live_num, "field 'mRlLiveNum'", RelativeLayout.class);
    target.mViewLiveNum = Utils.findRequiredView(source, R.id.view_live_num, "field 'mViewLiveNum'");
    target.mTvWatchNum = Utils.findRequiredViewAsType(source, R.id.tv_watch_num, "field 'mTvWatchNum'", TextView.class);
    target.mRlWatchNum = Utils.findRequiredViewAsType(source, R.id.rl_watch_num, "field 'mRlWatchNum'", RelativeLayout.class);
    target.mViewWatchNum = Utils.findRequiredView(source, R.id.view_watch_num, "field 'mViewWatchNum'");
    target.mTvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'mTvShareNum'", TextView.class);
    target.mRlShareNum = Utils.findRequiredViewAsType(source, R.id.rl_share_num, "field 'mRlShareNum'", RelativeLayout.class);
    target.mViewShareNum = Utils.findRequiredView(source, R.id.view_share_num, "field 'mViewShareNum'");
    target.mTvClickNum = Utils.findRequiredViewAsType(source, R.id.tv_click_num, "field 'mTvClickNum'", TextView.class);
    target.mRlClickNum = Utils.findRequiredViewAsType(source, R.id.rl_click_num, "field 'mRlClickNum'", RelativeLayout.class);
    target.mViewClickNum = Utils.findRequiredView(source, R.id.view_click_num, "field 'mViewClickNum'");
    target.mTvOpengroupNum = Utils.findRequiredViewAsType(source, R.id.tv_opengroup_num, "field 'mTvOpengroupNum'", TextView.class);
    target.mRlOpengroupNum = Utils.findRequiredViewAsType(source, R.id.rl_opengroup_num, "field 'mRlOpengroupNum'", RelativeLayout.class);
    target.mViewOpengroupNum = Utils.findRequiredView(source, R.id.view_opengroup_num, "field 'mViewOpengroupNum'");
    target.mTvBegroupNum = Utils.findRequiredViewAsType(source, R.id.tv_begroup_num, "field 'mTvBegroupNum'", TextView.class);
    target.mRlBegroupNum = Utils.findRequiredViewAsType(source, R.id.rl_begroup_num, "field 'mRlBegroupNum'", RelativeLayout.class);
    target.mViewBegroupNum = Utils.findRequiredView(source, R.id.view_begroup_num, "field 'mViewBegroupNum'");
    target.mTvSalesNum = Utils.findRequiredViewAsType(source, R.id.tv_sales_num, "field 'mTvSalesNum'", TextView.class);
    target.mRlSalesNum = Utils.findRequiredViewAsType(source, R.id.rl_sales_num, "field 'mRlSalesNum'", RelativeLayout.class);
    target.mViewSalesNum = Utils.findRequiredView(source, R.id.view_sales_num, "field 'mViewSalesNum'");
    // Order within a group does not matter: here the plain View is bound before its TextView,
    // since each lookup is independent of the others.
    target.mViewSalesAmount = Utils.findRequiredView(source, R.id.view_sales_amount, "field 'mViewSalesAmount'");
    target.mTvSalesAmount = Utils.findRequiredViewAsType(source, R.id.tv_sales_amount, "field 'mTvSalesAmount'", TextView.class);
    target.mRlSalesAmount = Utils.findRequiredViewAsType(source, R.id.rl_sales_amount, "field 'mRlSalesAmount'", RelativeLayout.class);
    // The remaining fields are single views rather than groups; each is still required, so a
    // layout lacking any of them makes the constructor throw.
    target.mLlHavePromote = Utils.findRequiredViewAsType(source, R.id.ll_have_promote, "field 'mLlHavePromote'", LinearLayout.class);
    target.mLlPromoteInfo = Utils.findRequiredViewAsType(source, R.id.ll_promote_info, "field 'mLlPromoteInfo'", LinearLayout.class);
    target.mTvHavePromoteStoreNum = Utils.findRequiredViewAsType(source, R.id.tv_have_promote_store_num, "field 'mTvHavePromoteStoreNum'", TextView.class);
    target.mTvNoUpdateConfig = Utils.findRequiredViewAsType(source, R.id.tv_no_update_config, "field 'mTvNoUpdateConfig'", TextView.class);
    target.mTvPromoteStatus = Utils.findRequiredViewAsType(source, R.id.tv_promote_status, "field 'mTvPromoteStatus'", TextView.class);
    target.mRlHavePromoteStore = Utils.findRequiredViewAsType(source, R.id.rl_have_promote_store, "field 'mRlHavePromoteStore'", RelativeLayout.class);
    target.mRlWarning = Utils.findRequiredViewAsType(source, R.id.rl_warning, "field 'mRlWarning'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of doing nothing, which makes a
    // double unbind visible to the caller.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field the constructor assigns is nulled here, in the same order; a field added to one
    // list and not the other would either stay set after unbind or never be bound.
    target.mTvPromoteCreateTime = null;
    target.mRlPromoting = null;
    target.mFlowlayout = null;
    target.mLlGroupbuyNum = null;
    target.mViewGroupbuyNum = null;
    target.mTvGroupbuyPrice = null;
    target.mRlGroupbuyPrice = null;
    target.mViewGroupbuyPrice = null;
    target.mTvGroupbuyReward = null;
    target.mRlGroupbuyReward = null;
    target.mViewGroupbuyReward = null;
    target.mTvStartTime = null;
    target.mRlStartTime = null;
    target.mViewStartTime = null;
    target.mTvEndTime = null;
    target.mRlEndTime = null;
    target.mViewEndTime = null;
    target.mTvSkillPrice = null;
    target.mRlSkillPrice = null;
    target.mViewSkillPrice = null;
    target.mTvConfigSalesPrice = null;
    target.mRlConfigSalesPrice = null;
    target.mViewConfigSalesPrice = null;
    target.mTvShareReward = null;
    target.mRlShareReward = null;
    target.mViewShareReward = null;
    target.mTvSkillNum = null;
    target.mRlSkillNum = null;
    target.mViewSkillNum = null;
    target.mTvRemainNum = null;
    target.mRlRemainNum = null;
    target.mViewRemainNum = null;
    target.mTvPromoteStoreNum = null;
    target.mRlPromoteStoreNum = null;
    target.mViewPromoteStoreNum = null;
    target.mTvPromoteReward = null;
    target.mRlPromoteReward = null;
    target.mViewPromoteReward = null;
    target.mTvLivePrice = null;
    target.mRlLivePrice = null;
    target.mViewLivePrice = null;
    target.mTvPromoteNum = null;
    target.mRlPromoteNum = null;
    target.mViewPromoteNum = null;
    target.mTvAnchorSalesCommission = null;
    target.mRlAnchorSalesCommission = null;
    target.mViewAnchorSalesCommission = null;
    target.mTvAnchorFee = null;
    target.mRlAnchorFee = null;
    target.mViewAnchorFee = null;
    target.mTvFansShareReward = null;
    target.mRlFansShareReward = null;
    target.mViewFansShareReward = null;
    target.mTvSingleFansPreomoteNum = null;
    target.mRlSingleFansPreomoteNum = null;
    target.mTvUpdateConfig = null;
    target.mLlConfigInfo = null;
    target.mTvLiveNum = null;
    target.mRlLiveNum = null;
    target.mViewLiveNum = null;
    target.mTvWatchNum = null;
    target.mRlWatchNum = null;
    target.mViewWatchNum = null;
    target.mTvShareNum = null;
    target.mRlShareNum = null;
    target.mViewShareNum = null;
    target.mTvClickNum = null;
    target.mRlClickNum = null;
    target.mViewClickNum = null;
    target.mTvOpengroupNum = null;
    target.mRlOpengroupNum = null;
    target.mViewOpengroupNum = null;
    target.mTvBegroupNum = null;
    target.mRlBegroupNum = null;
    target.mViewBegroupNum = null;
    target.mTvSalesNum = null;
    target.mRlSalesNum = null;
    target.mViewSalesNum = null;
    target.mViewSalesAmount = null;
    target.mTvSalesAmount = null;
    target.mRlSalesAmount = null;
    target.mLlHavePromote = null;
    target.mLlPromoteInfo = null;
    target.mTvHavePromoteStoreNum = null;
    target.mTvNoUpdateConfig = null;
    target.mTvPromoteStatus = null;
    target.mRlHavePromoteStore = null;
    target.mRlWarning = null;

    // Listeners are removed through the binding's own references because the matching fragment
    // fields were nulled above; this also drops the views' references to listeners that were built
    // with this binding and the target.
    promotingView.setOnClickListener(null);
    promotingView = null;
    updateConfigView.setOnClickListener(null);
    updateConfigView = null;

    // Cleared last; this is what makes a later unbind call throw at the check above.
    this.target = null;
  }
}
