/*
 * Home dashboard fragment: onViewReady builds one RecyclerView with a VirtualLayoutManager and a
 * DelegateAdapter holding a fixed set of block adapters, and loadData asks the presenter for the
 * homepage and, for a cached user, the unread count. The presenter's answers come back through
 * showHomepage, showNotice and showUnreadMsg; showHomepage first picks the block set by the
 * farmer's settled flag and then feeds every block. Clicks from the blocks arrive through
 * HomeItemListener and are routed with ARouter, sending guests to login where a user is needed.
 * Login, logout and message events reload the matching part.
 */
package com.minovik.module_home.view;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.minovik.lib_common.base.BaseMvpFragment;
import com.minovik.lib_common.net.root.IMvpPresenter;
import com.minovik.lib_common.provider.IMainProvider;
import com.minovik.lib_common.token.ValueHolder;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.net.rx.ErrorCode;
import com.minovik.module_home.R;
import com.minovik.module_home.adapter.HomeHeadDataAdapter;
import com.minovik.module_home.adapter.HomeMyExtensionAdapter;
import com.minovik.module_home.adapter.HomePromoteStepAdapter;
import com.minovik.module_home.adapter.HomePromotionToolsAdapter;
import com.minovik.module_home.adapter.HomeSellChannelAdapter;
import com.minovik.module_home.adapter.HomeTitleAdapter;
import com.minovik.module_home.adapter.HorizontalTabAdapter;
import com.minovik.module_home.bean.HomepageBean;
import com.minovik.module_home.bean.SystemUnReadMsg;
import com.minovik.module_home.chart.HomeUtils;
import com.minovik.module_home.constants.HomeKeys;
import com.minovik.module_home.listener.HomeItemListener;
import com.minovik.module_home.mvp.contract.HomeContract;
import com.minovik.module_home.mvp.presenter.HomePresenter;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: the blocks of the dashboard joined in one vlayout list, the unread message count in the
 * toolbar. Handed out by the home provider (route /home/HomeFragment).
 */
public class HomeFragment extends BaseMvpFragment implements HomeContract.HomeView, HomeItemListener {

    /**
     * Null until onViewReady; refresh uses this to tell whether the view exists.
     */
    RecyclerView mRecyclerView;
    /**
     * Made with the fragment and handed to the base class by createPresenters.
     */
    HomePresenter presenter = new HomePresenter();
    private DelegateAdapter delegateAdapter;
    private HomeHeadDataAdapter headDataAdapter;
    private HomePromoteStepAdapter promoteStepAdapter;
    private HorizontalTabAdapter horizontalTabAdapter;
    private HomeTitleAdapter promotionTitleAdapter, channelTitleAdapter, extensionTitleAdapter;
    private HomePromotionToolsAdapter promotionToolsAdapter;
    private HomeSellChannelAdapter sellChannelAdapter;
    private HomeMyExtensionAdapter myExtensionAdapter;
    /**
     * The settled flag the current adapter set was built for; null means none yet, so the first
     * setupAdapters call always runs.
     */
    private Boolean settledShown;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_common_recyclerview;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    protected void afterToolbarInit() {
        super.afterToolbarInit();
        // The home tab has nothing to go back to.
        mBackView.setVisibility(View.GONE);
        mTitle.setText("首页");
        mRightView.setVisibility(View.VISIBLE);
        mRightView.setImageResource(R.drawable.ic_home_message);
        // Both the icon and the count badge open the message page.
        mRightView.setOnClickListener(v -> openSystemMsg());
        // The unread count beside the message icon; hidden while there is none.
        mRightText.setVisibility(View.GONE);
        mRightText.setOnClickListener(v -> openSystemMsg());
    }

    @Override
    protected IMvpPresenter[] createPresenters() {
        return new IMvpPresenter[]{presenter};
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        mRecyclerView = mView.findViewById(R.id.recyclerView);
        // The DelegateAdapter is bound to this layout manager, so both must sit on the same
        // RecyclerView.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager);
        mRecyclerView.setAdapter(delegateAdapter);

        headDataAdapter = new HomeHeadDataAdapter(mActivity, this);
        promoteStepAdapter = new HomePromoteStepAdapter(mActivity, new SingleLayoutHelper(), this);
        horizontalTabAdapter = new HorizontalTabAdapter(R.layout.layout_recyclerview, this, new SingleLayoutHelper(), this);
        promotionTitleAdapter = new HomeTitleAdapter(mActivity, "推广方式", 1, false);
        // Promotion tools are laid out two per row.
        promotionToolsAdapter = new HomePromotionToolsAdapter(mActivity, new GridLayoutHelper(2), this);
        channelTitleAdapter = new HomeTitleAdapter(mActivity, "销售渠道", 2, false);
        sellChannelAdapter = new HomeSellChannelAdapter(mActivity, new SingleLayoutHelper(), this);
        extensionTitleAdapter = new HomeTitleAdapter(mActivity, "我的推广", 3, false);
        myExtensionAdapter = new HomeMyExtensionAdapter(mActivity, new SingleLayoutHelper(), this);
        // Cleared so that a recreated view, with a new RecyclerView, gets its adapter set rebuilt
        // instead of skipped.
        settledShown = null;
        setupAdapters(false);
    }

    /**
     * The promotion steps are shown until the user is a settled farmer.
     */
    private void setupAdapters(boolean settled) {
        // Rebuilds only when the flag changes. Example: the first call with false and settledShown
        // null builds nine adapters; a homepage with fbcFarmer false then returns here; fbcFarmer
        // true rebuilds with eight, the promotion steps left out.
        if (Boolean.valueOf(settled).equals(settledShown)) {
            return;
        }
        settledShown = settled;
        // The order of this list is the order of the blocks on screen, top to bottom.
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
        adapters.add(headDataAdapter);
        if (!settled) {
            adapters.add(promoteStepAdapter);
        }
        adapters.add(horizontalTabAdapter);
        adapters.add(promotionTitleAdapter);
        adapters.add(promotionToolsAdapter);
        adapters.add(channelTitleAdapter);
        adapters.add(sellChannelAdapter);
        adapters.add(extensionTitleAdapter);
        adapters.add(myExtensionAdapter);
        delegateAdapter.setAdapters(adapters);
        // The view types follow the adapters' positions, so the views of the old set must not be reused.
        mRecyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void loadData() {
        // Both requests are started here; their results arrive through showHomepage and
        // showUnreadMsg.
        presenter.loadHomepage();
        loadUnreadMsg();
    }

    /**
     * Visitors have no messages, so the count is only asked for with a cached user.
     */
    private void loadUnreadMsg() {
        if (CommonUtils.isUserInfoCached()) {
            presenter.loadUnreadMsg();
        } else {
            // Passing null clears the badge.
            showUnreadMsg(null);
        }
    }

    @Override
    public void showHomepage(HomepageBean homepageBean) {
        hideLoadErrorView();
        // A successful load hides whichever error view an earlier failure left.
        hideNetWorkErrView();
        // A missing payload shows every block empty.
        HomepageBean bean = homepageBean != null ? homepageBean : new HomepageBean();
        // The set is chosen before the blocks are filled, so the promotion steps adapter is in the
        // list only when the user isn't settled.
        setupAdapters(bean.fbcFarmer);
        headDataAdapter.updateSaleData(bean.commoditySaleData, bean.haveGoods);
        // The second argument is true only when haveGoods and haveConfig are both true.
        promoteStepAdapter.setStepState(bean.fbcFarmer, bean.haveGoods && bean.haveConfig);
        // Only this list is swapped for an empty one when null; the other lists go to their
        // adapters as they are.
        horizontalTabAdapter.setShopBarConfigs(bean.shopBarConfigList != null ? bean.shopBarConfigList : new ArrayList<>());
        promotionToolsAdapter.setItems(bean.farmerPromotionWayList);
        sellChannelAdapter.setChannels(bean.farmerSaleChannelList);
        myExtensionAdapter.setItems(bean.commoditySalesAndStockList);
    }

    /**
     * Gets the error code: 8001 (no network) shows the network error view, any other the load
     * error view; both retry through loadData.
     */
    @Override
    public void showNotice(String code, String message) {
        // Calling equals on the constant keeps a null code from throwing; a null code falls to the
        // load error view.
        if (ErrorCode.NET_ERROR.equals(code)) {
            showNetWorkErrView();
        } else {
            showLoadErrorView();
        }
    }

    @Override
    public void showUnreadMsg(SystemUnReadMsg unReadMsg) {
        // A null payload counts as 0; the text count goes through CommonUtils.parseIntOrDefault.
        // Example: "3" shows 3 beside the icon, while 0 or a negative count hides the badge.
        int count = unReadMsg == null ? 0 : CommonUtils.parseIntOrDefault(unReadMsg.count);
        if (count > 0) {
            mRightText.setText(String.valueOf(count));
            mRightText.setVisibility(View.VISIBLE);
        } else {
            mRightText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onEvent(ValueHolder event) {
        super.onEvent(event);
        // Other codes are left to the base class's handling above.
        switch (event.getCode()) {
            // logged in, logged out
            case 0:
            case 1:
                loadData();
                break;
            // a message read, all messages read
            case 4:
            case 5:
                loadUnreadMsg();
                break;
        }
    }

    /**
     * Reloads the page, e.g. when the main page is reopened with isRefresh.
     */
    public void refresh() {
        // Before onViewReady the block adapters don't exist, so a reload could reach showHomepage
        // with null adapters; the call is skipped then.
        if (mRecyclerView != null) {
            loadData();
        }
    }

    private void openSystemMsg() {
        // Guests are sent to login instead of the message page.
        if (!CommonUtils.isUserInfoCached()) {
            CommonUtils.navigateToLogin();
            return;
        }
        ARouter.getInstance().build("/common/SingleFragmentActivity")
                .withString("FragmentPath", "/message/SystemMsgFragment")
                .navigation();
    }

    /**
     * A commodity of "my promotions" opens its promotion details.
     */
    @Override
    public void onSalesItemClick(HomepageBean.CommoditySalesAndStockListBean listBean) {
        // withLong takes a primitive, so a null id would throw when unboxed; such items do
        // nothing.
        if (listBean == null || listBean.commodityMainId == null) {
            return;
        }
        ARouter.getInstance().build("/common/SingleFragmentActivity")
                .withString("FragmentPath", "/crowd/CrowdPromoteDetailsFragment")
                .withLong(HomeKeys.commodityMainIdKey, listBean.commodityMainId)
                .navigation();
    }

    /**
     * The item's type names a page of the app; any other type opens the item's link as a web
     * page.
     */
    @Override
    public void onShopBarClick(HomepageBean.ShopBarConfigListBean listBean, int position) {
        if (listBean == null) {
            return;
        }
        // A String switch throws on null, so a missing type is matched as an empty string.
        String type = listBean.type == null ? "" : listBean.type;
        switch (type) {
            case HomeKeys.ApplyTypes.addGoods:
                onInviteClick();
                break;
            case HomeKeys.ApplyTypes.farmerGoods:
                // The goods tab and the recharge page both need a logged-in user.
                if (!CommonUtils.isUserInfoCached()) {
                    CommonUtils.navigateToLogin();
                    return;
                }
                // The provider is looked up by path; when navigation returns null the tap does
                // nothing.
                IMainProvider mainProvider = (IMainProvider) ARouter.getInstance().build("/main/MainProvider").navigation();
                if (mainProvider != null) {
                    mainProvider.switchTab(HomeKeys.TabIndexes.second, mActivity);
                }
                break;
            case HomeKeys.ApplyTypes.recharge:
                if (!CommonUtils.isUserInfoCached()) {
                    CommonUtils.navigateToLogin();
                    return;
                }
                ARouter.getInstance().build("/common/SingleFragmentActivity")
                        .withString("FragmentPath", "/mine/RechargeFragment")
                        .navigation();
                break;
            case HomeKeys.ApplyTypes.farmerApply:
                onSettleClick();
                break;
            default:
                // openWeb ignores an empty link, so an unknown type without a link does nothing.
                openWeb(listBean.link);
                break;
        }
    }

    @Override
    public void onPromotionWayClick(HomepageBean.FarmerPromotionWayListBean listBean, int position) {
        if (listBean != null) {
            openWeb(listBean.url);
        }
    }

    @Override
    public void onSaleChannelClick(HomepageBean.FarmerSaleChannelListBean listBean, int position) {
        if (listBean != null) {
            openWeb(listBean.url);
        }
    }

    /**
     * The sales figures lead to the sales analysis.
     */
    @Override
    public void onAuditClick() {
        if (!CommonUtils.isUserInfoCached()) {
            CommonUtils.navigateToLogin();
            return;
        }
        ARouter.getInstance().build("/common/SingleFragmentActivity")
                .withString("FragmentPath", "/home/SalesAnalysisFm")
                .navigation();
    }

    /**
     * The publish prompt and the first promotion steps lead to publishing goods.
     */
    @Override
    public void onInviteClick() {
        HomeUtils.openGoodsPublishPage(mActivity);
    }

    /**
     * Opens the settlement introduction, or the audit result once an application exists.
     */
    @Override
    public void onSettleClick() {
        if (!CommonUtils.isUserInfoCached()) {
            CommonUtils.navigateToLogin();
            return;
        }
        // Which page opens is left to HomeUtils.loadAuditStatus.
        HomeUtils.loadAuditStatus(false, null);
    }

    @Override
    public void onRefresh() {
        // Reloads the homepage and the unread count.
        loadData();
    }

    private void openWeb(String url) {
        // Nothing happens without a url.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The link goes to WebActivity under the url extra, started in a new task.
        ARouter.getInstance().build("/common/WebActivity")
                .withString("url", url)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        // The fragment itself serves as its LifecycleProvider.
        return this;
    }
}
