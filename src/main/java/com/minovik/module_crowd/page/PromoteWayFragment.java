/*
 * Shows one commodity's promotion settings and statistics for a promotion mode passed in as a
 * string: NORMAL, GROUP, SECOND_KILL, LIVE or STAR. In onViewReady, showByPromoteType first hides
 * every row, then reveals only the rows that mode uses. loadData (lazy loading is enabled) calls
 * fetchPromoteWayInfo, and bindPromoteInfo writes the response into those rows, the group-size
 * tags and the config-record picker. The injected promoteWayType, commoditySpecId, commodityMainId
 * and crowdTabType feed both the request and the edit screen. Tapping the update button opens an
 * editor for NORMAL or GROUP, and an OK result with REQUEST_CODE triggers a refetch.
 */
package com.minovik.module_crowd.page;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.minovik.lib_common.base.BaseFragment;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.util.DateUtils;
import com.minovik.lib_common.util.PickerUtils;
import com.minovik.lib_common.net.rx.Callback;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.module_crowd.R;
import com.minovik.module_crowd.R2;
import com.minovik.module_crowd.api.CrowdApiClient;
import com.minovik.module_crowd.bean.PromoteWayInfoBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class PromoteWayFragment extends BaseFragment {

    /**
     * Each mRl* row has an mView* view with the same suffix, and the show/hide methods toggle the
     * two separately. A row can therefore be VISIBLE while its mView* stays GONE, as
     * mViewGroupbuyReward does in showGroupbuyViews.
     */
    @BindView(R2.id.tv_promote_status)
    TextView mTvPromoteStatus;

    @BindView(R2.id.rl_promoting)
    RelativeLayout mRlPromoting;

    @BindView(R2.id.ll_config_info)
    LinearLayout mLlConfigInfo;

    @BindView(R2.id.ll_groupbuy_num)
    LinearLayout mLlGroupbuyNum;
    @BindView(R2.id.tagflowlayout)
    TagFlowLayout mFlowlayout;

    @BindView(R2.id.rl_groupbuy_price)
    RelativeLayout mRlGroupbuyPrice;

    @BindView(R2.id.rl_groupbuy_reward)
    RelativeLayout mRlGroupbuyReward;

    @BindView(R2.id.rl_start_time)
    RelativeLayout mRlStartTime;

    @BindView(R2.id.rl_end_time)
    RelativeLayout mRlEndTime;

    @BindView(R2.id.rl_skill_price)
    RelativeLayout mRlSkillPrice;

    @BindView(R2.id.rl_config_sales_price)
    RelativeLayout mRlConfigSalesPrice;

    @BindView(R2.id.rl_share_reward)
    RelativeLayout mRlShareReward;

    @BindView(R2.id.rl_skill_num)
    RelativeLayout mRlSkillNum;

    @BindView(R2.id.rl_remain_num)
    RelativeLayout mRlRemainNum;
    @BindView(R2.id.rl_promote_store_num)
    RelativeLayout mRlPromoteStoreNum;
    @BindView(R2.id.rl_promote_reward)
    RelativeLayout mRlPromoteReward;

    @BindView(R2.id.rl_live_price)
    RelativeLayout mRlLivePrice;

    @BindView(R2.id.rl_promote_num)
    RelativeLayout mRlPromoteNum;

    @BindView(R2.id.rl_anchor_sales_commission)
    RelativeLayout mRlAnchorSalesCommission;

    @BindView(R2.id.rl_anchor_fee)
    RelativeLayout mRlAnchorFee;

    @BindView(R2.id.rl_fans_share_reward)
    RelativeLayout mRlFansShareReward;

    @BindView(R2.id.rl_single_fans_preomote_num)
    RelativeLayout mRlSingleFansPreomoteNum;


    @BindView(R2.id.rl_live_num)
    RelativeLayout mRlLiveNum;

    @BindView(R2.id.rl_watch_num)
    RelativeLayout mRlWatchNum;

    @BindView(R2.id.rl_share_num)
    RelativeLayout mRlShareNum;

    @BindView(R2.id.rl_click_num)
    RelativeLayout mRlClickNum;

    @BindView(R2.id.rl_opengroup_num)
    RelativeLayout mRlOpengroupNum;

    @BindView(R2.id.rl_havePromote_store)
    RelativeLayout mRlHavePromoteStore;

    @BindView(R2.id.rl_begroup_num)
    RelativeLayout mRlBegroupNum;

    @BindView(R2.id.rl_sales_num)
    RelativeLayout mRlSalesNum;
    @BindView(R2.id.rl_sales_amount)
    RelativeLayout mRlSalesAmount;

    @BindView(R2.id.rl_warning)
    RelativeLayout mRlWarning;

    @OnClick({R2.id.rl_promoting,R2.id.tv_update_config})
    public void onClick(View view) {
        // The picker row opens the creation-time chooser, and the update button opens the edit
        // screen.
        if (view.getId() == R.id.rl_promoting) {
            showConfigPicker();
        } else if (view.getId() == R.id.tv_update_config) {
            jumpToModify();
        }
    }

    /**
     * Maps promoteWayType to the same 0–4 codes that showByPromoteType uses, then navigates only
     * for 0 (NORMAL) and 1 (GROUP). Codes 2–4 and the -1 for unknown strings fall through without
     * navigating. promoteWayType must be non-null here, because a switch on a null String throws
     * NullPointerException.
     */
    private void jumpToModify() {
        int promoteType;
        switch (promoteWayType) {
            case "NORMAL":
                promoteType = 0;
                break;
            case "GROUP":
                promoteType = 1;
                break;
            case "SECOND_KILL":
                promoteType = 2;
                break;
            case "LIVE":
                promoteType = 3;
                break;
            case "STAR":
                promoteType = 4;
                break;
            default:
                promoteType = -1;
                break;

        }
        switch (promoteType) {
            case 0:
                // Opens the shared single-fragment host with the editor path. commoditySpecId is
                // sent as a string (a null Long becomes "null"), and isModify flags edit mode.
                // REQUEST_CODE is the code that onActivityResult checks before refetching.
                ARouter.getInstance()
                        .build("/common/SingleFragmentActivity")
                        .withString("FragmentPath", "/crowd/DefaultPromotionFm")
                        .withString("Promote_way_type", "NORMAL")
                        .withString("commoditySpecId", commoditySpecId+"")
                        .withBoolean("isModify", true)
                        .withString("crowdHomeBusType", crowdTabType)
                        .navigation(mActivity, REQUEST_CODE);
                break;
            case 1:
                // Same route as the NORMAL case, but it targets the group-buy editor fragment and
                // passes GROUP as the mode.
                ARouter.getInstance()
                        .build("/common/SingleFragmentActivity")
                        .withString("FragmentPath", "/crowd/GroupPromotionFm")
                        .withString("Promote_way_type", "GROUP")
                        .withString("commoditySpecId", commoditySpecId+"")
                        .withBoolean("isModify", true)
                        .withString("crowdHomeBusType", crowdTabType)
                        .navigation(mActivity, REQUEST_CODE);

                break;
        }
    }

    @BindView(R2.id.tv_start_time)
    TextView mTvStartTime;

    @BindView(R2.id.tv_end_time)
    TextView mTvEndTime;

    @BindView(R2.id.tv_skill_price)
    TextView mTvSkillPrice;

    @BindView(R2.id.tv_config_sales_price)
    TextView mTvConfigSalesPrice;

    @BindView(R2.id.tv_share_reward)
    TextView mTvShareReward;

    @BindView(R2.id.tv_remain_num)
    TextView mTvRemainNum;

    @BindView(R2.id.tv_promote_store_num)
    TextView mTvPromoteStoreNum;

    @BindView(R2.id.tv_promote_reward)
    TextView mTvPromoteReward;

    @BindView(R2.id.tv_skill_num)
    TextView mTvSkillNum;

    @BindView(R2.id.tv_update_config)
    TextView mTvUpdateConfig;

    @BindView(R2.id.tv_live_price)
    TextView mTvLivePrice;

    @BindView(R2.id.tv_no_update_config)
    TextView mTvNoUpdateConfig;

    @BindView(R2.id.tv_pormote_num)
    TextView mTvPromoteNum;

    @BindView(R2.id.tv_anchor_sales_commission)
    TextView mTvAnchorSalesCommission;

    @BindView(R2.id.tv_anchor_fee)
    TextView mTvAnchorFee;

    @BindView(R2.id.tv_fans_share_reward)
    TextView mTvFansShareReward;

    @BindView(R2.id.tv_single_fans_preomote_num)
    TextView mTvSingleFansPreomoteNum;


    @BindView(R2.id.tv_live_num)
    TextView mTvLiveNum;

    @BindView(R2.id.tv_watch_num)
    TextView mTvWatchNum;

    @BindView(R2.id.tv_share_num)
    TextView mTvShareNum;

    @BindView(R2.id.tv_click_num)
    TextView mTvClickNum;

    @BindView(R2.id.tv_havePromote_store_num)
    TextView mTvHavePromoteStoreNum;

    @BindView(R2.id.tv_opengroup_num)
    TextView mTvOpengroupNum;

    @BindView(R2.id.tv_begroup_num)
    TextView mTvBegroupNum;

    @BindView(R2.id.tv_sales_num)
    TextView mTvSalesNum;

    @BindView(R2.id.tv_sales_amount)
    TextView mTvSalesAmount;

    @BindView(R2.id.tv_groupbuy_price)
    TextView mTvGroupbuyPrice;

    @BindView(R2.id.tv_groupbuy_reward)
    TextView mTvGroupbuyReward;
    @BindView(R2.id.tv_promote_createTime)
    TextView mTvPromoteCreateTime;

    @BindView(R2.id.view_groupbuy_num)
    View mViewGroupbuyNum;

    @BindView(R2.id.view_groupbuy_price)
    View mViewGroupbuyPrice;

    @BindView(R2.id.view_groupbuy_reward)
    View mViewGroupbuyReward;

    @BindView(R2.id.view_start_time)
    View mViewStartTime;

    @BindView(R2.id.view_end_time)
    View mViewEndTime;

    @BindView(R2.id.view_skill_price)
    View mViewSkillPrice;

    @BindView(R2.id.view_config_sales_price)
    View mViewConfigSalesPrice;

    @BindView(R2.id.view_share_reward)
    View mViewShareReward;
    @BindView(R2.id.view_remain_num)
    View mViewRemainNum;

    @BindView(R2.id.view_promote_store_num)
    View mViewPromoteStoreNum;
    @BindView(R2.id.view_promote_reward)
    View mViewPromoteReward;
    @BindView(R2.id.view_skill_num)
    View mViewSkillNum;

    @BindView(R2.id.view_live_price)
    View mViewLivePrice;

    @BindView(R2.id.view_promote_num)
    View mViewPromoteNum;

    @BindView(R2.id.view_anchor_sales_commission)
    View mViewAnchorSalesCommission;

    @BindView(R2.id.view_anchor_fee)
    View mViewAnchorFee;

    @BindView(R2.id.view_fans_share_reward)
    View mViewFansShareReward;


    @BindView(R2.id.view_live_num)
    View mViewLiveNum;

    @BindView(R2.id.view_watch_num)
    View mViewWatchNum;

    @BindView(R2.id.view_share_num)
    View mViewShareNum;

    @BindView(R2.id.view_click_num)
    View mViewClickNum;

    @BindView(R2.id.view_opengroup_num)
    View mViewOpengroupNum;

    @BindView(R2.id.view_begroup_num)
    View mViewBegroupNum;

    @BindView(R2.id.view_sales_num)
    View mViewSalesNum;
    @BindView(R2.id.view_sales_amount)
    View mViewSalesAmount;

    boolean enabled = true;
    boolean showLoading = true;

    @BindView(R2.id.ll_promote_info)
    LinearLayout mLlPromoteInfo;
    @BindView(R2.id.ll_have_promote)
    LinearLayout mLlHavePromote;

    /**
     * Created in onViewReady and used by the group-size TagAdapter to inflate each tag, so
     * bindGroupbuyOptions depends on onViewReady having run first.
     */
    LayoutInflater mLayoutInflater;
    /**
     * Selects which rows are shown and is also sent as a parameter of the info request. Values
     * outside the five known modes display as NORMAL.
     */
    @Autowired(name = "Promote_way_type")
    String promoteWayType;
    @Autowired(name = "commoditySpecId")
    Long commoditySpecId;
    @Autowired(name = "commodityMainId")
    Long commodityMainId;
    /**
     * Always sent as an empty string to getPromoteWayInfo; nothing in this class assigns it.
     */
    String promotionSource = "";
    @Autowired(name = "crowdTabType")
    String crowdTabType;
    private final int REQUEST_CODE = 1006;

    /**
     * Replaced only when a response has more than one record, so its indexes line up one-to-one
     * with createTimeLabels, which the picker relies on.
     */
    List<PromoteWayInfoBean.CommodityConfigRecordDTOListEntity> commodityConfigRecordList;

    /**
     * Index of the record flagged checked in the last multi-record response; the picker opens on
     * it. If no record is checked, it keeps its previous value (0 at start).
     */
    int selectedIndex = 0;
    /**
     * Picker labels rebuilt on each multi-record response, one per record in the same order.
     */
    List<String> createTimeLabels = new ArrayList<>();


    @Override
    protected boolean needLazyLoad() {
        return true;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_promote_way;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void loadData() {
        fetchPromoteWayInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 修改配置返回后重新加载
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            fetchPromoteWayInfo();
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // The inflater must exist before bindGroupbuyOptions inflates tags. With an empty or null
        // type, no rows are reset and the layout's own visibility stays.
        mLayoutInflater = LayoutInflater.from(mActivity);
        if (!TextUtils.isEmpty(promoteWayType)) {
            showByPromoteType(promoteWayType);
        }
    }

    /**
     * hideAllViews runs first, so switching modes never leaves rows from an earlier mode visible.
     * The string is mapped to a code, and the code picks the show method; for example, "LIVE" maps
     * to 3 and calls showLiveViews. An unknown string maps to -1 and falls back to
     * showNormalViews. Only NORMAL and GROUP get an enabled update button here; for the other
     * modes, hideConfigViews has already hidden it.
     */
    public void showByPromoteType(String promoteWayType) {
        int type;
        hideAllViews();
        switch (promoteWayType) {
            case "NORMAL":
                type = 0;
                break;
            case "GROUP":
                type = 1;
                break;
            case "SECOND_KILL":
                type = 2;
                break;
            case "LIVE":
                type = 3;
                break;
            case "STAR":
                type = 4;
                break;
            default:
                type = -1;
                break;
        }
        switch (type) {
            case 0:
                //normal(默认模式)
                setUpdateConfigEnabled(true);
                mTvNoUpdateConfig.setVisibility(View.GONE);
                showNormalViews();
                break;
            case 1:
                //groupbuy(拼团)
                setUpdateConfigEnabled(true);
                mTvNoUpdateConfig.setVisibility(View.GONE);
                showGroupbuyViews();
                break;

            case 2:
                //second_kill(秒杀)
                showSecondKillViews();
                break;
            case 3:
                //live(直播)
                showLiveViews();
                break;
            case 4:
                //star(达人推广)
                showStarViews();
                break;
            default:
                showNormalViews();
                break;
        }
    }

    /**
     * Group-buy rows plus the shared statistics. The group-size tag block (mLlGroupbuyNum) shown
     * here is filled later by bindGroupbuyOptions.
     */
    private void showGroupbuyViews() {
        // 剩余份数
        mRlRemainNum.setVisibility(View.VISIBLE);
        mViewRemainNum.setVisibility(View.VISIBLE);

        //拼团信息
        mLlGroupbuyNum.setVisibility(View.VISIBLE);
        mViewGroupbuyNum.setVisibility(View.VISIBLE);

        // 拼团价
        mRlGroupbuyPrice.setVisibility(View.VISIBLE);
        mViewGroupbuyPrice.setVisibility(View.VISIBLE);

        // 拼团佣金
        mRlGroupbuyReward.setVisibility(View.VISIBLE);
        mViewGroupbuyReward.setVisibility(View.GONE);

        // 开团数
        mRlOpengroupNum.setVisibility(View.VISIBLE);
        mViewOpengroupNum.setVisibility(View.VISIBLE);
        // 成团数
        mRlBegroupNum.setVisibility(View.VISIBLE);
        mViewBegroupNum.setVisibility(View.VISIBLE);

        showCommonStatsViews();
    }


    /**
     * Unlike the other modes, STAR does not call showCommonStatsViews; from the statistics it
     * shows only the count of stores already promoted. The picker row made VISIBLE here is hidden
     * again by bindPromoteInfo unless the response has more than one config record.
     */
    private void showStarViews() {
        //推广中
        mRlPromoting.setVisibility(View.VISIBLE);

        //起始时间
        mRlStartTime.setVisibility(View.VISIBLE);
        mViewStartTime.setVisibility(View.VISIBLE);

        // 结束时间
        mRlEndTime.setVisibility(View.VISIBLE);
        mViewEndTime.setVisibility(View.VISIBLE);

        //可推广店铺数
        mRlPromoteStoreNum.setVisibility(View.VISIBLE);
        mViewPromoteStoreNum.setVisibility(View.VISIBLE);

        //推广提成
        mRlPromoteReward.setVisibility(View.VISIBLE);
        mViewPromoteReward.setVisibility(View.GONE);

        // 已推广店铺数
        mRlHavePromoteStore.setVisibility(View.VISIBLE);
    }

    /**
     * Adds the live-specific price, fee and count rows to the shared statistics.
     * mRlSingleFansPreomoteNum has no paired mView* view. As in STAR mode, bindPromoteInfo later
     * decides whether mRlPromoting stays visible.
     */
    private void showLiveViews() {
        //推广中
        mRlPromoting.setVisibility(View.VISIBLE);

        //起始时间
        mRlStartTime.setVisibility(View.VISIBLE);
        mViewStartTime.setVisibility(View.VISIBLE);

        // 结束时间
        mRlEndTime.setVisibility(View.VISIBLE);
        mViewEndTime.setVisibility(View.VISIBLE);

        // 直播价
        mRlLivePrice.setVisibility(View.VISIBLE);
        mViewLivePrice.setVisibility(View.VISIBLE);

        // 剩余份数
        mRlRemainNum.setVisibility(View.VISIBLE);
        mViewRemainNum.setVisibility(View.VISIBLE);

        // 推广次数
        mRlPromoteNum.setVisibility(View.VISIBLE);
        mViewPromoteNum.setVisibility(View.VISIBLE);

        //主播销售佣金
        mRlAnchorSalesCommission.setVisibility(View.VISIBLE);
        mViewAnchorSalesCommission.setVisibility(View.VISIBLE);

        //主播费用
        mRlAnchorFee.setVisibility(View.VISIBLE);
        mViewAnchorFee.setVisibility(View.VISIBLE);

        // 达人分享佣金
        mRlFansShareReward.setVisibility(View.VISIBLE);
        mViewFansShareReward.setVisibility(View.VISIBLE);

        // 单个达人预计推广数
        mRlSingleFansPreomoteNum.setVisibility(View.VISIBLE);

        // 开播次数
        mRlLiveNum.setVisibility(View.VISIBLE);
        mViewLiveNum.setVisibility(View.VISIBLE);

        showCommonStatsViews();
    }

    /**
     * The quantity row (mRlSkillNum) is explicitly kept GONE, and the remaining-count row is shown
     * instead.
     */
    private void showSecondKillViews() {
        //配置信息
        mRlPromoting.setVisibility(View.VISIBLE);

        //起始时间
        mRlStartTime.setVisibility(View.VISIBLE);
        mViewStartTime.setVisibility(View.VISIBLE);

        // 结束时间
        mRlEndTime.setVisibility(View.VISIBLE);
        mViewEndTime.setVisibility(View.VISIBLE);

        // 秒杀价
        mRlSkillPrice.setVisibility(View.VISIBLE);
        mViewSkillPrice.setVisibility(View.VISIBLE);

        // 分享佣金
        mRlShareReward.setVisibility(View.VISIBLE);
        mViewShareReward.setVisibility(View.VISIBLE);

        // 秒杀份数
        mRlSkillNum.setVisibility(View.GONE);
        mViewSkillNum.setVisibility(View.GONE);

        // 剩余份数
        mRlRemainNum.setVisibility(View.VISIBLE);
        mViewRemainNum.setVisibility(View.GONE);

        showCommonStatsViews();
    }

    /**
     * Also the fallback layout for unrecognised mode strings.
     */
    private void showNormalViews() {
        // 配置销售价
        mRlConfigSalesPrice.setVisibility(View.VISIBLE);
        mViewConfigSalesPrice.setVisibility(View.VISIBLE);

        // 分享佣金
        mRlShareReward.setVisibility(View.VISIBLE);
        mViewShareReward.setVisibility(View.VISIBLE);

        // 剩余商品次数
        mRlRemainNum.setVisibility(View.VISIBLE);
        mViewRemainNum.setVisibility(View.GONE);

        showCommonStatsViews();

    }

    /**
     * Shared statistics rows used by NORMAL, GROUP, SECOND_KILL and LIVE; STAR does not use them.
     */
    private void showCommonStatsViews() {
        //分享次数
        mRlShareNum.setVisibility(View.VISIBLE);
        mViewShareNum.setVisibility(View.VISIBLE);

        //浏览次数
        mRlClickNum.setVisibility(View.VISIBLE);
        mViewClickNum.setVisibility(View.VISIBLE);

        //销售数量
        mRlSalesNum.setVisibility(View.VISIBLE);
        mViewSalesNum.setVisibility(View.VISIBLE);

        // 销售额
        mRlSalesAmount.setVisibility(View.VISIBLE);
        mViewSalesAmount.setVisibility(View.GONE);
    }


    /**
     * Resets the screen to a blank state: the picker row, every config row with its mView* and
     * both update texts, and every statistics row.
     */
    private void hideAllViews() {
        mRlPromoting.setVisibility(View.GONE);
        hideConfigViews();
        hideStatsViews();

    }


    private void hideConfigViews() {
        //拼团数量信息
        mLlGroupbuyNum.setVisibility(View.GONE);

        // 拼团价
        mRlGroupbuyPrice.setVisibility(View.GONE);

        // 拼团佣金
        mRlGroupbuyReward.setVisibility(View.GONE);

        //起始时间
        mRlStartTime.setVisibility(View.GONE);

        // 结束时间
        mRlEndTime.setVisibility(View.GONE);

        // 秒杀价
        mRlSkillPrice.setVisibility(View.GONE);

        // 配置销售价
        mRlConfigSalesPrice.setVisibility(View.GONE);

        // 分享佣金
        mRlShareReward.setVisibility(View.GONE);

        // 秒杀份数
        mRlSkillNum.setVisibility(View.GONE);

        // 剩余份数
        mRlRemainNum.setVisibility(View.GONE);

        // 可推广店铺数
        mRlPromoteStoreNum.setVisibility(View.GONE);

        // 推广提成
        mRlPromoteReward.setVisibility(View.GONE);

        // 直播价
        mRlLivePrice.setVisibility(View.GONE);

        // 推广次数
        mRlPromoteNum.setVisibility(View.GONE);

        //主播销售佣金
        mRlAnchorSalesCommission.setVisibility(View.GONE);

        //主播费用
        mRlAnchorFee.setVisibility(View.GONE);

        // 达人分享佣金
        mRlFansShareReward.setVisibility(View.GONE);

        // 单个达人预计推广数
        mRlSingleFansPreomoteNum.setVisibility(View.GONE);

        // 修改配置
        mTvUpdateConfig.setVisibility(View.GONE);
        // Restores clickability on every reset; setUpdateConfigEnabled changes only the enabled
        // state, not clickability.
        mTvUpdateConfig.setClickable(true);
        mTvNoUpdateConfig.setVisibility(View.GONE);

        mViewGroupbuyNum.setVisibility(View.GONE);
        mViewGroupbuyPrice.setVisibility(View.GONE);
        mViewGroupbuyReward.setVisibility(View.GONE);
        mViewStartTime.setVisibility(View.GONE);
        mViewEndTime.setVisibility(View.GONE);
        mViewSkillPrice.setVisibility(View.GONE);
        mViewShareReward.setVisibility(View.GONE);
        mViewSkillNum.setVisibility(View.GONE);
        mViewRemainNum.setVisibility(View.GONE);
        mViewPromoteStoreNum.setVisibility(View.GONE);
        mViewPromoteReward.setVisibility(View.GONE);
        mViewLivePrice.setVisibility(View.GONE);
        mViewPromoteNum.setVisibility(View.GONE);
        mViewAnchorSalesCommission.setVisibility(View.GONE);
        mViewAnchorFee.setVisibility(View.GONE);
        mViewFansShareReward.setVisibility(View.GONE);
        mViewConfigSalesPrice.setVisibility(View.GONE);


    }


    private void hideStatsViews() {
        //开播次数
        mRlLiveNum.setVisibility(View.GONE);
        mViewLiveNum.setVisibility(View.GONE);

        //观看次数
        mRlWatchNum.setVisibility(View.GONE);
        mViewWatchNum.setVisibility(View.GONE);

        //分享次数
        mRlShareNum.setVisibility(View.GONE);
        mViewShareNum.setVisibility(View.GONE);

        //浏览次数
        mRlClickNum.setVisibility(View.GONE);
        mViewClickNum.setVisibility(View.GONE);

        //开团次数
        mRlOpengroupNum.setVisibility(View.GONE);
        mViewOpengroupNum.setVisibility(View.GONE);

        //成团次数
        mRlBegroupNum.setVisibility(View.GONE);
        mViewBegroupNum.setVisibility(View.GONE);

        //销售数量
        mRlSalesNum.setVisibility(View.GONE);
        mViewSalesNum.setVisibility(View.GONE);

        // 销售额
        mRlSalesAmount.setVisibility(View.GONE);
        mViewSalesAmount.setVisibility(View.GONE);

        // 已推广店铺数
        mRlHavePromoteStore.setVisibility(View.GONE);
    }


    /**
     * Shows the loader and then requests with commodityMainId, the empty promotionSource,
     * commoditySpecId and promoteWayType. The loader is dismissed on both success and failure.
     * Binding fills the rows already chosen by showByPromoteType and does not change which mode
     * rows are visible; it changes only the picker row, the warning row and the update texts.
     */
    final void fetchPromoteWayInfo() {
        showLoadingView();
        RxHelper.toSubscribe(CrowdApiClient.getInstance()
                .getPromoteWayInfo(commodityMainId,promotionSource,commoditySpecId, promoteWayType), new Callback<PromoteWayInfoBean>() {

            @Override
            public void onSuccess(PromoteWayInfoBean data, int rawCode, String msg) {
                dismissLoadingView();
                // promoteWayType must be non-null here. For GROUP, the cannot-modify text is
                // hidden before binding, and updateConfigState shows it again if the status is
                // COMPLETE.
                if (promoteWayType.equals("GROUP")) {
                    mTvNoUpdateConfig.setVisibility(View.GONE);
                }
                bindPromoteInfo(data);
            }

            @Override
            public void onFailure(Throwable e, String errCode, String msg) {
                // The parent Callback's failure handling runs first. The previously bound data
                // stays on screen.
                super.onFailure(e, errCode, msg);
                dismissLoadingView();
            }
        });
    }


    /**
     * Always makes the button visible. true selects the purple drawable and text color, and false
     * selects the gray ones, alongside setEnabled.
     */
    private void setUpdateConfigEnabled(boolean enabled) {
        mTvUpdateConfig.setVisibility(View.VISIBLE);
        mTvUpdateConfig.setEnabled(enabled);
        if (enabled) {
            mTvUpdateConfig.setBackgroundResource(R.drawable.shape_update_config);
            mTvUpdateConfig.setTextColor(getResources().getColor(R.color.color_purple));
        } else {
            mTvUpdateConfig.setBackgroundResource(R.drawable.shape_update_config_gray);
            mTvUpdateConfig.setTextColor(getResources().getColor(R.color.color_gray_alpha24));
        }
    }

    /**
     * Each section is bound only when its data is present. A missing or empty section leaves the
     * texts from the previous response, or the layout defaults, in place.
     */
    void bindPromoteInfo(PromoteWayInfoBean data) {
        // 推广配置信息
        if (data.farmerCommodityBuyConfigDTOList != null && data.farmerCommodityBuyConfigDTOList.size() > 0) {
            bindFarmerConfig(data.farmerCommodityBuyConfigDTOList);
        }

        // 商品推广统计信息
        if (data.commodityPromotionDataDTO != null) {
            bindStats(data.commodityPromotionDataDTO);
        }

        // 推广时间列表选择框（只有1个时就不显示）
        if (data.commodityConfigRecordDTOList != null && data.commodityConfigRecordDTOList.size() > 1) {
            mRlPromoting.setVisibility(View.VISIBLE);
            commodityConfigRecordList = data.commodityConfigRecordDTOList;
            // Cleared before refilling so that label i always matches record i.
            createTimeLabels.clear();
            for (int i = 0; i<commodityConfigRecordList.size(); ++i) {
                PromoteWayInfoBean.CommodityConfigRecordDTOListEntity recordDTO = commodityConfigRecordList.get(i);
                // If several records are checked, the last one wins both selectedIndex and the
                // header text.
                if (recordDTO.checked) {
                    selectedIndex = i;
                    mTvPromoteCreateTime.setText(formatCreateTime(recordDTO));
                }
                // An empty createTime formats as 0. Any other value is parsed with Long.valueOf,
                // which throws NumberFormatException for a non-numeric string.
                String date = DateUtils.formatMonthDayDot(TextUtils.isEmpty(recordDTO.createTime) ? 0 : Long.valueOf(recordDTO.createTime));
                // List labels are the date followed by 创建; the header text from formatCreateTime
                // also appends " >".
                createTimeLabels.add(String.format("%s创建", date));
            }
        } else {
            mRlPromoting.setVisibility(View.GONE);
        }

    }

    /**
     * Header text for a record: the formatted date, then 创建 >. An empty createTime formats as 0.
     */
    private String formatCreateTime(PromoteWayInfoBean.CommodityConfigRecordDTOListEntity recordDTO) {
        String date = DateUtils.formatMonthDayDot(TextUtils.isEmpty(recordDTO.createTime) ? 0 : Long.valueOf(recordDTO.createTime));
        return String.format("%s创建 >", date);
    }

    /**
     * 选择推广配置的创建时间
     */
    private void showConfigPicker() {
        // Opens only with at least two labels, the same threshold at which bindPromoteInfo shows
        // the row. options1 is the chosen index into both createTimeLabels and
        // commodityConfigRecordList. Choosing an option only rewrites the header text; it does not
        // change selectedIndex or trigger a fetch.
        if (createTimeLabels != null && createTimeLabels.size() > 1) {
            PickerUtils.showOptionsPicker(mActivity, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    mTvPromoteCreateTime.setText(formatCreateTime(commodityConfigRecordList.get(options1)));
                }
            }, createTimeLabels).setSelectOptions(selectedIndex);
        }
    }

    /**
     * Empty or null counts show "0". An empty sales amount shows "0.00"; otherwise it goes through
     * CommonUtils.truncateDecimal with 2 digits. Every count is bound even when its row is hidden
     * for the current mode.
     */
    private void bindStats(PromoteWayInfoBean.CommodityPromotionDataDTOEntity statDTO) {
        // 分享次数
        mTvShareNum.setText(TextUtils.isEmpty(statDTO.shareCount) ? "0" : statDTO.shareCount);
        // 浏览次数
        mTvClickNum.setText(TextUtils.isEmpty(statDTO.clickCount) ? "0" : statDTO.clickCount);
        // 销售数量
        mTvSalesNum.setText(TextUtils.isEmpty(statDTO.sales) ? "0" : statDTO.sales);
        // 销售额
        mTvSalesAmount.setText(TextUtils.isEmpty(statDTO.saleAmount) ? "0.00" : CommonUtils.truncateDecimal(statDTO.saleAmount, 2));
        // 开播次数
        mTvLiveNum.setText(TextUtils.isEmpty(statDTO.liveCount) ? "0" : statDTO.liveCount);
        // 观看次数
        mTvWatchNum.setText(TextUtils.isEmpty(statDTO.viewNum) ? "0" : statDTO.viewNum);
        // 已推广店铺数
        mTvHavePromoteStoreNum.setText(TextUtils.isEmpty(statDTO.promotionStoreNum) ? "0" : statDTO.promotionStoreNum);
        // 开团次数
        mTvOpengroupNum.setText(TextUtils.isEmpty(statDTO.openGroupCount) ? "0" : statDTO.openGroupCount);
        // 成团次数
        mTvBegroupNum.setText(TextUtils.isEmpty(statDTO.successGroupCount) ? "0" : statDTO.successGroupCount);
    }

    /**
     * Only the first config entry feeds the shared rows; the whole list is used for the group-size
     * tags. Every mode's texts are filled whichever rows are visible, so one promotePrice feeds
     * the sales, seckill and live price rows. Likewise, one commission feeds the share and
     * anchor-sales commission rows. For example, an empty promotionPrice makes each of those price
     * texts read 0.00元.
     */
    private void bindFarmerConfig(List<PromoteWayInfoBean.FarmerCommodityBuyConfigDTOEntity> farmerConfigList) {
        PromoteWayInfoBean.FarmerCommodityBuyConfigDTOEntity farmerConfig = farmerConfigList.get(0);
        String promotePrice = TextUtils.isEmpty(farmerConfig.promotionPrice) ? "0.00" : CommonUtils.truncateDecimal(farmerConfig.promotionPrice, 2);
        // 销售价
        if (mTvConfigSalesPrice != null) mTvConfigSalesPrice.setText(promotePrice + "元");
        String commission = TextUtils.isEmpty(farmerConfig.commission) ? "0.00" : CommonUtils.truncateDecimal(farmerConfig.commission, 2);
        // 分享佣金
        if (mTvShareReward != null) mTvShareReward.setText(commission + "元");
        // 开始时间
        if (mTvStartTime != null) mTvStartTime.setText(DateUtils.formatDashDateTime(farmerConfig.startTime));
        // 结束时间
        if (mTvEndTime != null) mTvEndTime.setText(DateUtils.formatDashDateTime(farmerConfig.endTime));
        // 秒杀价
        if (mTvSkillPrice != null) mTvSkillPrice.setText(promotePrice + "元");
        // 分享佣金
        if (mTvShareReward != null) mTvShareReward.setText(commission + "元");
        // The same promotionCount appears with 场 in the promote-count row and with 家 in the
        // promotable-store row.
        String promotionCount = TextUtils.isEmpty(farmerConfig.promotionCount) ? "0" :  farmerConfig.promotionCount;
        // 剩余商品次数
        String buyModelStock = TextUtils.isEmpty(farmerConfig.buyModelStock) ? "0" :  farmerConfig.buyModelStock;
        if (mTvRemainNum != null) mTvRemainNum.setText(buyModelStock);
        // 直播价
        if (mTvLivePrice != null) mTvLivePrice.setText(promotePrice + "元");
        // 推广次数
        if (mTvPromoteNum != null) mTvPromoteNum.setText(promotionCount + "场");
        // 主播销售佣金
        if (mTvAnchorSalesCommission != null) mTvAnchorSalesCommission.setText(commission + "元");

        String promotionFee = TextUtils.isEmpty(farmerConfig.promotionFee) ? "0.00" : CommonUtils.truncateDecimal(farmerConfig.promotionFee, 2);
        // 主播费用
        if(mTvAnchorFee!=null)mTvAnchorFee.setText(promotionFee + "元");

        String fansShareFee = TextUtils.isEmpty(farmerConfig.fansShareFee) ? "0.00" : CommonUtils.truncateDecimal(farmerConfig.fansShareFee, 2);
        // 达人分享佣金
        if (mTvFansShareReward != null) mTvFansShareReward.setText(fansShareFee + "元");
        // A non-empty promotionQuantity must be an integer string; Integer.valueOf throws
        // NumberFormatException otherwise, before CommonUtils.formatCount runs.
        String promotionQuantity = TextUtils.isEmpty(farmerConfig.promotionQuantity) ? "0" : CommonUtils.formatCount(Integer.valueOf(farmerConfig.promotionQuantity));
        // 单个达人预计推广数
       if(mTvSingleFansPreomoteNum!= null)mTvSingleFansPreomoteNum.setText(promotionQuantity);
        // 可推广店铺数
        if (mTvPromoteStoreNum != null) mTvPromoteStoreNum.setText(promotionCount + "家");
        // With an empty fee and an empty unit, the reward text reads "0.00元/" with nothing after
        // the slash.
        String burstPromotionUnit = TextUtils.isEmpty(farmerConfig.burstPromotionUnit) ? "" : farmerConfig.burstPromotionUnit;
        // 推广提成
        if (mTvPromoteReward != null) mTvPromoteReward.setText(promotionFee + "元/" + burstPromotionUnit);
        // 拼团多产品
        bindGroupbuyOptions(farmerConfigList, farmerConfig);
        // 推广状态及是否可以修改配置
        if (mTvPromoteStatus != null) mTvPromoteStatus.setText(toStatusLabel(farmerConfig.status));
        // Applied last so that the button and warning state reflect this response's status.
        updateConfigState(farmerConfig.status);
    }

    /**
     * Unrecognised statuses, FREEZE included, fall back to the PROMOTING label. A null status
     * throws, because the switch is on a String.
     */
    private String toStatusLabel(String status) {
        switch (status) {
            case "WAIT_PROMOTE":
                return "待推广";
            case "PROMOTING":
                return "推广中";
            case "COMPLETE":
                return "推广已结束";
            default:
                return "推广中";
        }
    }

    /**
     * The message defaults to the ended text and switches to the pending text only for
     * WAIT_PROMOTE. For NORMAL and GROUP, COMPLETE swaps the button for the message; any other
     * status shows the button, grayed and disabled only when the status is FREEZE. For example,
     * NORMAL with FREEZE gives a visible warning and a gray button. Other modes leave both texts
     * as they were set earlier.
     */
    private void updateConfigState(String status) {
        String noUpdateConfig = "推广已结束,无法修改配置";
        if (!TextUtils.isEmpty(status) && status.equals("WAIT_PROMOTE")) {
            noUpdateConfig = "商品待推广";
        }
        mTvNoUpdateConfig.setText(noUpdateConfig);
        // status must be non-null here, because equals is called on it. The warning appears for
        // every mode except GROUP.
        if (!promoteWayType.equals("GROUP") && status.equals("FREEZE")) {
            mRlWarning.setVisibility(View.VISIBLE);
        } else {
            mRlWarning.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(promoteWayType) && (promoteWayType.equals("NORMAL") || promoteWayType.equals("GROUP"))) {
            if (!TextUtils.isEmpty(status) && status.equals("COMPLETE")) {
                mTvUpdateConfig.setVisibility(View.GONE);
                mTvNoUpdateConfig.setVisibility(View.VISIBLE);
            } else {
                mTvUpdateConfig.setVisibility(View.VISIBLE);
                mTvNoUpdateConfig.setVisibility(View.GONE);
                setUpdateConfigEnabled(!status.equals("FREEZE"));
            }
        }
    }

    /*
     * 拼团人数的标签
     */
    private void bindGroupbuyOptions(List<PromoteWayInfoBean.FarmerCommodityBuyConfigDTOEntity> farmerConfigList, PromoteWayInfoBean.FarmerCommodityBuyConfigDTOEntity farmerConfig) {
        // One tag per config entry, labelled groupNumber followed by 人团; for example, groupNumber
        // 3 gives "3人团". Tag position i maps to farmerConfigList.get(i).
        List<String> labelList = new ArrayList<>();
        for (int i = 0; i < farmerConfigList.size(); i++) {
            String label = farmerConfigList.get(i).groupNumber + "人团";
            labelList.add(label);
        }
        TagAdapter<String> adapter = new TagAdapter<String>(labelList) {
            @Override
            public View getView(FlowLayout parent, int position, String option) {
                TextView tv = (TextView) mLayoutInflater.inflate(R.layout.tv_flexbox, mFlowlayout, false);
                tv.setText(option);
                return tv;
            }
        };
        // The first tag is preselected, and at most one tag can be selected. This matches the
        // first entry's price and commission written just below.
        mFlowlayout.setAdapter(adapter);
        adapter.setSelectedList(0);
        mFlowlayout.setMaxSelectCount(1);
        String promotionPrice = TextUtils.isEmpty(farmerConfig.promotionPrice) ? "0.00" : CommonUtils.truncateDecimal(farmerConfig.promotionPrice, 2);
        mTvGroupbuyPrice.setText(promotionPrice + "元");
        String commission = TextUtils.isEmpty(farmerConfig.commission) ? "0.00" : CommonUtils.truncateDecimal(farmerConfig.commission, 2);
        mTvGroupbuyReward.setText(commission + "元");
        // Takes the first element of the selection set as the chosen index. If the set is empty,
        // selected stays 0 and the first entry's values are shown. Returning true marks the tap as
        // handled.
        mFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Set<Integer> selectedList = mFlowlayout.getSelectedList();
                int selected = 0;
                for (Integer integer : selectedList) {
                    selected = integer;
                    break;
                }
                PromoteWayInfoBean.FarmerCommodityBuyConfigDTOEntity farmerConfig = farmerConfigList.get(selected);
                String promotionPrice = TextUtils.isEmpty(farmerConfig.promotionPrice) ? "0.00" : CommonUtils.truncateDecimal(farmerConfig.promotionPrice, 2);
                mTvGroupbuyPrice.setText(promotionPrice + "元");
                String commission = TextUtils.isEmpty(farmerConfig.commission) ? "0.00" : CommonUtils.truncateDecimal(farmerConfig.commission, 2);
                mTvGroupbuyReward.setText(commission + "元");
                return true;
            }
        });
    }
}
