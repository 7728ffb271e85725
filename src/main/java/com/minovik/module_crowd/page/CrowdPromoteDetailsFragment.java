/*
 * Shows one crowd commodity's promotion page: loadData asks PromoteDetailPresenterImpl for the
 * details by commodityMainId, and the presenter answers through showPromoteDetail, which fills the
 * header, shelf-status buttons, six overview counters and a tab pager with one PromoteWayFragment
 * per promotion way. showPromoteDetail stores farmerCommodity and saleChannelType, and the click
 * handlers read them, so every action branches on the last response's status code ("1" pending,
 * "2" on shelf, anything else off shelf). mLayoutInflater must be set in onViewReady before a
 * response with overview data arrives. Shelving goes through requestPromoteCode, and
 * showPromoteCode then reloads the page, as does an OK result for request code 1112.
 */
package com.minovik.module_crowd.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.base.BaseMvpFragment;
import com.minovik.lib_common.net.root.IMvpPresenter;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.util.DialogManager;
import com.minovik.lib_common.util.ImageLoader;
import com.minovik.lib_common.util.TabUtils;
import com.minovik.lib_common.util.ToastUtils;
import com.minovik.module_crowd.R;
import com.minovik.module_crowd.R2;
import com.minovik.module_crowd.bean.CrowdPromoteDetailBean;
import com.minovik.module_crowd.helper.CrowdNavigator;
import com.minovik.module_crowd.contract2.PromoteDetailContract;
import com.minovik.module_crowd.presenter.PromoteDetailPresenterImpl;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Registered under this ARouter path so other modules can open it by path and not by class.
 */
@Route(path = "/crowd/CrowdPromoteDetailsFragment")
public class CrowdPromoteDetailsFragment extends BaseMvpFragment implements PromoteDetailContract.PromoteDetailView {


    @BindView(R2.id.iv_commodity_pic)
    ImageView mIvCommodityPic;
    @BindView(R2.id.tv_commodity_title)
    TextView mTvCommodityTitle;
    @BindView(R2.id.tv_spec)
    TextView mTvSpec;
    @BindView(R2.id.tv_commodity_num)
    TextView mTvCommodityNum;
    @BindView(R2.id.tv_shelves_status)
    TextView mTvShelvesStatus;
    @BindView(R2.id.ll_horizontal_scrollview)
    LinearLayout mLlHorizontalScrollview;
    @BindView(R2.id.tv_docking_code)
    TextView mTvDockingCode;
    @BindView(R2.id.ll_shelves_instruction)
    LinearLayout mLlShelvesInstruction;
    @BindView(R2.id.tv_no_promote_tip)
    TextView mTvNoPromoteTip;
    @BindView(R2.id.tv_quick_promote)
    TextView mTvQuickPromote;
    @BindView(R2.id.ll_no_promote)
    LinearLayout mLlNoPromote;
    @BindView(R2.id.ll_promote_overview)
    LinearLayout mLlPromoteOverview;
    @BindView(R2.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R2.id.magicindicator)
    MagicIndicator mMagicindicator;
    @BindView(R2.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R2.id.viewPager)
    ViewPager mViewPager;
    @BindView(R2.id.NestedScrollView)
    NestedScrollView mNestedScrollView;
    /**
     * Filled from the argument bundle by the ARouter injector, then used by loadData,
     * showPromoteCode and openPreview.
     */
    @Autowired(name = "commodityMainId")
    Long commodityMainId;
    @BindView(R2.id.tv_preview)
    TextView mTvPreview;
    @BindView(R2.id.tv_edit_commodity)
    TextView mTvEditCommodity;
    @BindView(R2.id.tv_immediate_promotion)
    TextView mTvImmediatePromotion;
    @BindView(R2.id.tv_shelves)
    TextView mTvShelves;


    /**
     * Returned from createPresenters and used for both the detail request and the shelving
     * request.
     */
    PromoteDetailPresenterImpl promotePresenter = new PromoteDetailPresenterImpl();
    /**
     * Pages for the promotion-way tabs, rebuilt by each response that lists promotion ways.
     */
    List<Fragment> promoteWayFragments = new ArrayList<>();

    /**
     * Created in onViewReady and used by addOverviewItems to inflate the counter cells.
     */
    LayoutInflater mLayoutInflater;

    /**
     * Taken from each non-null response and passed on as "crowdTabType" to every tab page and to
     * openPromotionConfig.
     */
    String saleChannelType;

    /**
     * Last non-null commodity DTO; a later response without one keeps the old value, and the click
     * handlers bail out or show a dialog while it is null.
     */
    CrowdPromoteDetailBean.FarmerCommodityDTOBean farmerCommodity;

    /**
     * Set to true for status "1" and any status other than "2", and to false for "2".
     */
    boolean canShelve = false;//当前是否为可上架状态

    @Override
    public int getLayoutId() {
        return R.layout.fm_promote_details;
    }


    @Override
    protected IMvpPresenter[] createPresenters() {
        return new IMvpPresenter[]{promotePresenter};
    }


    @Override
    public void showPromoteDetail(CrowdPromoteDetailBean bean) {
        // A null response returns early and leaves the previous screen contents unchanged.
        if (bean == null) {
            return;
        }
        this.saleChannelType = bean.saleChannelType;


        //设置商品属性信息
        if (bean.farmerCommodityDTO != null) {
            farmerCommodity = bean.farmerCommodityDTO;
            ImageLoader.getInstance().loadBitmapWithPlaceholder(mActivity, farmerCommodity.headImg, mIvCommodityPic, R.drawable.bg_crowd);
            mTvCommodityTitle.setText(farmerCommodity.commodityName);
            // The page title is filled only while it is still empty, so reloads after shelving
            // keep the first title.
            if (!TextUtils.isEmpty(farmerCommodity.commodityName) && mTitle.getText().toString().isEmpty()) {
                mTitle.setText(farmerCommodity.commodityName);
            }

            //设置规格
            List<CrowdPromoteDetailBean.FarmerCommodityDTOBean.FarmerCommoditySpecDTOListBean> farmerCommoditySpecDTOList = farmerCommodity.farmerCommoditySpecDTOList;
            // Only the first spec is displayed; the other specs in the list are not shown.
            if (farmerCommoditySpecDTOList != null && farmerCommoditySpecDTOList.size() > 0) {

                CrowdPromoteDetailBean.FarmerCommodityDTOBean.FarmerCommoditySpecDTOListBean farmerCommoditySpecDTOListBean = farmerCommodity.farmerCommoditySpecDTOList.get(0);
                if (farmerCommoditySpecDTOListBean != null)
                    mTvSpec.setText(farmerCommoditySpecDTOListBean.specName);
            }

            // The shelves button is reset to enabled purple first, so only the "1" branch disables
            // it; an empty status leaves it enabled with its previous text.
            mTvShelves.setTextColor(mActivity.getResources().getColor(R.color.color_purple));
            mTvShelves.setEnabled(true);

            if (!TextUtils.isEmpty(farmerCommodity.status)) {
                // Immediate promotion is enabled only for "2"; for "1" both it and the shelves
                // button are greyed out.
                if (farmerCommodity.status.equals("1")) {//待上架
                    mTvShelvesStatus.setText("待上架");
                    mTvShelves.setText("上架");
                    canShelve = true;

                    mTvImmediatePromotion.setTextColor(mActivity.getResources().getColor(R.color.color_black_40));
                    mTvImmediatePromotion.setEnabled(false);

                    mTvShelves.setTextColor(mActivity.getResources().getColor(R.color.color_black_40));
                    mTvShelves.setEnabled(false);
                } else if (farmerCommodity.status.equals("2")) {//已上架

                    mTvShelvesStatus.setText("上架中");
                    mTvShelves.setText("下架");
                    canShelve = false;

                    mTvImmediatePromotion.setTextColor(mActivity.getResources().getColor(R.color.color_purple));
                    mTvImmediatePromotion.setEnabled(true);
                } else {//已下架
                    mTvShelvesStatus.setText("已下架");
                    mTvShelves.setText("上架");
                    canShelve = true;

                    mTvImmediatePromotion.setTextColor(mActivity.getResources().getColor(R.color.color_black_40));
                    mTvImmediatePromotion.setEnabled(false);
                }
            }
        }

        // Hidden up front and shown again only in the pending, no-promotion-way case below, so a
        // stale instruction block never stays visible.
        mLlShelvesInstruction.setVisibility(View.GONE);
        //设置推广概览
        if (bean.collectPromotionData != null) {
            mLlPromoteOverview.setVisibility(View.VISIBLE);
            // Without clearing, each reload would append another six counter cells to the strip.
            mLlHorizontalScrollview.removeAllViews();//清空以前的view
            addOverviewItems(bean.collectPromotionData);
        } else {
            mLlPromoteOverview.setVisibility(View.GONE);
        }

        //设置推荐码相关信息
        if (bean.haveWay) {
            mLlNoPromote.setVisibility(View.GONE);
        } else {
            mLlNoPromote.setVisibility(View.VISIBLE);
            //待上架时，显示对接码和商品上架须知
            if (bean.farmerCommodityDTO != null) {
                // Status "1" with no promotion way shows the docking code and shelving
                // instructions instead of the overview.
                if (!TextUtils.isEmpty(bean.farmerCommodityDTO.status) && bean.farmerCommodityDTO.status.equals("1")) {//待上架
                    mLlShelvesInstruction.setVisibility(View.VISIBLE);

                    mTvDockingCode.setText(bean.receiveGoodsCode);

                    mLlPromoteOverview.setVisibility(View.GONE);
                }
            }
        }

        //设置推广方式列表
        if (bean.farmerPromotionWayDTOList != null && bean.farmerPromotionWayDTOList.size() > 0) {
            mMagicindicator.setVisibility(View.VISIBLE);
            List<CrowdPromoteDetailBean.FarmerPromotionWayDTOListBean> farmerPromotionWayDTOList = bean.farmerPromotionWayDTOList;
            // The two arrays are parallel: index i holds the tab title and the promotion-way type
            // from the same DTO, e.g. two ways give two tabs whose pages get types[0] and
            // types[1].
            String[] tabTitle = new String[farmerPromotionWayDTOList.size()];
            String[] tabType = new String[farmerPromotionWayDTOList.size()];
            for (int i = 0; i < farmerPromotionWayDTOList.size(); i++) {
                CrowdPromoteDetailBean.FarmerPromotionWayDTOListBean farmerPromotionWayDTOListBean = farmerPromotionWayDTOList.get(i);
                tabTitle[i] = farmerPromotionWayDTOListBean.name;
                tabType[i] = farmerPromotionWayDTOListBean.promotionWayType;
            }

            initPromoteViewPager(tabTitle, tabType, bean);
        } else {
            mMagicindicator.setVisibility(View.GONE);
        }

    }

    private void initPromoteViewPager(String[] titles, String[] types, CrowdPromoteDetailBean bean) {
        // Clearing drops pages from an earlier response so tabs are not duplicated on reload.
        if (promoteWayFragments != null && promoteWayFragments.size() > 0)
            promoteWayFragments.clear();
        for (int i = 0; i < titles.length; i++) {
            Fragment promoteWayFragment = new PromoteWayFragment();
            Bundle bundle = new Bundle();
            bundle.putString("Promote_way_type", types[i]);

            // Every page gets the first spec's id, or 0 when the bean, DTO or spec list is null or
            // empty; e.g. specs [{specId 57}, {specId 58}] give 57 to each page.
            long specId = bean == null || bean.farmerCommodityDTO == null || bean.farmerCommodityDTO.farmerCommoditySpecDTOList == null || bean.farmerCommodityDTO.farmerCommoditySpecDTOList.size() == 0 ? 0 : bean.farmerCommodityDTO.farmerCommoditySpecDTOList.get(0).specId;
            bundle.putLong("commoditySpecId", specId);

            // A null DTO or a null commodityMainId both become 0 in the page arguments.
            bundle.putLong("commodityMainId", bean == null || bean.farmerCommodityDTO == null || bean.farmerCommodityDTO.commodityMainId == null ? 0 : bean.farmerCommodityDTO.commodityMainId);
            // saleChannelType was stored at the start of showPromoteDetail, so it comes from the
            // same response as the tab data.
            bundle.putString("crowdTabType", saleChannelType);
            promoteWayFragment.setArguments(bundle);

            promoteWayFragments.add(promoteWayFragment);
        }
        // Setting the limit to the page count keeps every page alive; e.g. three ways give a limit
        // of 3, so no page is torn down while swiping.
        mViewPager.setOffscreenPageLimit(titles.length);
        // The child fragment manager is used because the pages are nested inside this fragment.
        TabUtils.bindTabs(mActivity, mMagicindicator, promoteWayFragments, titles, this.getChildFragmentManager(), mViewPager,
                false);
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        return this;
    }

    /**
     * Always adds exactly six cells, and the index picks the title and field, so new counters need
     * both a new case and a larger bound.
     */
    private void addOverviewItems(CrowdPromoteDetailBean.CollectPromotionDataBean collectPromotionDataBean) {
        for (int i = 0; i < 6; i++) {
            // Inflating with a null parent returns the cell's own root view, which is then added
            // to the strip by hand below.
            View view = mLayoutInflater.inflate(R.layout.layout_premote_horizontalscroll_subtab, null);
            TextView tvItemTitle = (TextView) view.findViewById(R.id.tv_promote_overview_title);
            TextView tvItemNum = (TextView) view.findViewById(R.id.tv_promote_overview_num);

            String title = "";
            String num = "";
            switch (i) {
                case 0:
                    title = "已售份数";
                    num = collectPromotionDataBean.sales;
                    break;

                case 1:
                    title = "销售总额(元)";
                    // Both money amounts are formatted with two decimals, while the count fields
                    // are shown as given.
                    num = CommonUtils.formatDecimal(collectPromotionDataBean.saleAmount, 2);
                    break;

                case 2:
                    title = "销售回款(元)";
                    num = CommonUtils.formatDecimal(collectPromotionDataBean.salesBack, 2);
                    break;

                case 3:
                    title = "分享次数";
                    num = collectPromotionDataBean.shareCount;
                    break;

                case 4:
                    title = "点击次数";
                    num = collectPromotionDataBean.clickCount;
                    break;

                case 5:
                    title = "店铺收藏数";
                    num = collectPromotionDataBean.storeCollectCount;
                    break;
            }

            tvItemTitle.setText(title);
            // An empty or null value displays "0", e.g. a missing shareCount shows 0 under the
            // share count title.
            tvItemNum.setText(TextUtils.isEmpty(num) ? "0" : num);
            mLlHorizontalScrollview.addView(view);

        }
    }


    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public void loadData() {
        // Also called from onActivityResult, so both the first load and reloads use the injected
        // commodityMainId.
        promotePresenter.requestPromoteDetail(commodityMainId);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Must run before showPromoteDetail reaches addOverviewItems, which calls inflate on this
        // field.
        mLayoutInflater = LayoutInflater.from(mActivity);
    }

    @Override
    public void showMessage(String msg, String type) {

    }

    @Override
    public void showAlert(String msg, String Title) {

    }


    @Override
    public void showPromoteCode(String promoteCodeDate) {
        ToastUtils.showToast("上架成功");
        promotePresenter.requestPromoteDetail(commodityMainId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that is not RESULT_OK is ignored; an OK result reloads only for request code
        // 1112.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (1112 == requestCode) {
            loadData();
        }

    }

    @OnClick({R2.id.tv_preview, R2.id.tv_edit_commodity, R2.id.tv_immediate_promotion, R2.id.tv_shelves, R2.id.tv_quick_promote})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_preview) {
            openPreview();
        } else if (view.getId() == R.id.tv_edit_commodity) {

            editCommodity();
        } else if (view.getId() == R.id.tv_immediate_promotion) {

            goPromote();
        } else if (view.getId() == R.id.tv_shelves) {

            changeShelvesStatus();
        } else if (view.getId() == R.id.tv_quick_promote) {

            goPromote();
        }
    }

    private void editCommodity() {
        // Nothing happens until a response has supplied a commodity DTO.
        if (farmerCommodity == null) {
            return;
        }

        // Uses the commodity's current status and its id from the response, with false as the last
        // flag.
        CrowdNavigator.openEditGoods(mActivity, farmerCommodity.status, farmerCommodity.commodityMainId, false);
    }

    private void openPreview() {
        // Opens the preview fragment by path inside the shared single-fragment activity;
        // greenChannel skips ARouter interceptors for this jump.
        ARouter.getInstance().build("/common/SingleFragmentActivity")
                .withString("FragmentPath", "/crowd/CommodityPreViewFragment")
                .withLong("commodityMainId", commodityMainId)
                .greenChannel()
                .navigation();
    }

    private void goPromote() {

        // A null commodity, an empty status or any status other than "2" stops here with the
        // not-shelved dialog.
        if (farmerCommodity == null || TextUtils.isEmpty(farmerCommodity.status) || !farmerCommodity.status.equals("2")) {//仅已上架商品可推广
            showNotShelvedDialog();
            return;
        }

        //有默认规格，则直接透传规格参数
        boolean isNormal = false;//是否是默认规格
        String specId = "";//默认规格id
        List<CrowdPromoteDetailBean.FarmerCommodityDTOBean.FarmerCommoditySpecDTOListBean> farmerCommoditySpecDTOList = farmerCommodity.farmerCommoditySpecDTOList;
        // With a usable first spec its default-config flag and id are forwarded; otherwise
        // isNormal stays false and specId stays "", e.g. specId 57 is passed as "57".
        if (farmerCommoditySpecDTOList != null && farmerCommoditySpecDTOList.size() > 0 && farmerCommoditySpecDTOList.get(0) != null) {
            isNormal = farmerCommoditySpecDTOList.get(0).haveNormalConfig;
            specId = String.valueOf(farmerCommoditySpecDTOList.get(0).specId);
        }
        CrowdNavigator.openPromotionConfig(saleChannelType, farmerCommodity.commodityMainId, isNormal, specId);

        // The hosting activity is closed once the config page is launched, so returning from it
        // does not show this page.
        getActivity().finish();
    }

    private void changeShelvesStatus() {
        // The button is reset to enabled purple before branching, so only status "1" leaves it
        // disabled.
        mTvShelves.setTextColor(mActivity.getResources().getColor(R.color.color_purple));
        mTvShelves.setEnabled(true);
        // With no commodity or an empty status, the click only re-enables the button and does
        // nothing else.
        if (farmerCommodity != null && !TextUtils.isEmpty(farmerCommodity.status)) {
            if (farmerCommodity.status.equals("1")) {//待上架
                mTvShelves.setTextColor(mActivity.getResources().getColor(R.color.color_black_40));
                mTvShelves.setEnabled(false);
                return;
            }

            // An on-shelf commodity cannot be taken off from the app, so only the dialog is shown;
            // any other non-"1" status triggers shelving.
            if (farmerCommodity.status.equals("2")) {//已上架
                showCannotUnshelveDialog();
            } else {//已下架
                shelveCommodity();
            }
        }
    }

    private void shelveCommodity() {
        if (farmerCommodity != null && farmerCommodity.commodityMainId != null) {
            // The presenter's answer comes back through showPromoteCode, which reloads the
            // details.
            promotePresenter.requestPromoteCode(farmerCommodity.commodityMainId);//商品上架
        } else {
            // A missing id only raises a toast and sends no request.
            ToastUtils.showToast("商品id为空");
        }
    }

    private void showCannotUnshelveDialog() {//已上架的情况
        DialogManager.showMessage(mActivity, mActivity.getSupportFragmentManager(), "商品暂不支持主动下架，如需下架商品请联系示例平台客户经理!", null);
    }

    private void showSystemUnshelvedDialog() {//已下架的情况
        DialogManager.showMessage(mActivity, mActivity.getSupportFragmentManager(), "商品已被系统下架，如需编辑商品请联系示例平台客户经理!", null);
    }

    private void showNotShelvedDialog() {
        DialogManager.showMessage(mActivity, mActivity.getSupportFragmentManager(), "该商品暂未上架，请上架后再进行推广吧!", null);
    }

}
