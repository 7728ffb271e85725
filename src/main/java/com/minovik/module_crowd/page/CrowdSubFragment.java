/*
 * Shows one tab of the crowd goods list, loaded page by page through a list presenter, and lets
 * the user preview, edit, promote or put a product on shelf from each row. Requests carry the
 * current page and the tab type. showCrowdHome and showError receive the results and decide
 * whether the adapter replaces, appends or ends its data. The page field is shared state: refresh,
 * events and a successful put-on-shelf reset it to 1, load more increments it, and a failed load
 * more steps it back.
 */
package com.minovik.module_crowd.page;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.minovik.lib_common.base.BaseMvpFragment;
import com.minovik.lib_common.token.ValueHolder;
import com.minovik.lib_common.net.root.IMvpPresenter;
import com.minovik.lib_common.provider.IHomeProvider;
import com.minovik.lib_common.util.DialogManager;
import com.minovik.lib_common.util.ToastUtils;
import com.minovik.lib_common.net.rx.ErrorCode;
import com.minovik.module_crowd.R;
import com.minovik.module_crowd.R2;
import com.minovik.module_crowd.adapter.CrowdSubAdapter;
import com.minovik.module_crowd.bean.CrowdHomeBean;
import com.minovik.module_crowd.bean.CrowdPromoteDetailBean;
import com.minovik.module_crowd.helper.CrowdNavigator;
import com.minovik.module_crowd.contract2.CrowdHomeContract;
import com.minovik.module_crowd.contract2.PromoteDetailContract;
import com.minovik.module_crowd.presenter.CrowdHomePresenterImpl;
import com.minovik.module_crowd.presenter.PromoteDetailPresenterImpl;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.LifecycleProvider;

public class CrowdSubFragment extends BaseMvpFragment implements CrowdHomeContract.CrowdHomeView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener,PromoteDetailContract.PromoteDetailView {

    /**
     * Tab type taken from the fragment arguments. It is sent with each list request and handed to
     * the adapter, and the value "OFF" switches the empty view to its off-shelf variant.
     */
    @Autowired(name = "crowdTabType")
    String crowdTabType;

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    CrowdSubAdapter adapter;
    CrowdHomePresenterImpl listPresenter = new CrowdHomePresenterImpl();
    /**
     * 1-based page index for the next list request. pageSize is both the request size and the
     * threshold below which a page counts as the last one.
     */
    int page = 1;
    int pageSize = 10;
    boolean loading = false;
    CrowdHomeBean crowdHomeBean;
    /**
     * Home module service reached through the router. It is used here to open the goods publish
     * page from the empty view.
     */
    @Autowired(name = "/home/HomeFragment")
   IHomeProvider homeProvider;
    /**
     *  单点上架
     */
    PromoteDetailPresenterImpl promotePresenter = new PromoteDetailPresenterImpl();
    /**
     * Reads page as it stands at call time, so callers set page before calling this.
     */
    final void requestCrowdHome() {
        listPresenter.requestCrowdHome(crowdTabType, page, pageSize);
    }


    /**
     * Shows the base no-data view and then sets it up for the tab. The "OFF" tab gets the no
     * off-shelf goods text and icon with its button hidden. Every other tab, including a null or
     * empty type, gets a publish prompt whose button opens the publish page.
     */
    private void showEmptyView() {
        showNoDataView();
        if (!TextUtils.isEmpty(crowdTabType)&& crowdTabType.equals("OFF")){
            noDataView.setEmptyDesc("暂无下架商品");
            noDataView.setEmptyImg(R.mipmap.ic_off_goods);
            noDataView.setRefreshButtonVisible(View.GONE);
            noDataView.setRefreshButtonText("刷新");
            noDataView.setRefreshBtnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    page=1;
                    requestCrowdHome();
                }
            });
        }else {
            noDataView.setEmptyDesc("为您的农场发布一个商品");
            noDataView.setEmptyImg(R.mipmap.ic_no_data);
            noDataView.setRefreshButtonVisible(View.VISIBLE);
            noDataView.setRefreshButtonText("发布商品");
            noDataView.setRefreshBtnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    homeProvider.openGoodsPublishPage();
                }
            });
        }
    }

    private void showOffShelfTip() {
        DialogManager.showMessage(mActivity, mActivity.getSupportFragmentManager(), "商品暂不支持主动下架，如需下架商品请联系示例平台客户经理!", null);
    }

    private void showSystemOffShelfTip() {
        DialogManager.showMessage(mActivity, mActivity.getSupportFragmentManager(), "商品已被系统下架，如需编辑商品请联系示例平台客户经理!", null);
    }

    private void showNotOnShelfTip() {
        DialogManager.showMessage(mActivity, mActivity.getSupportFragmentManager(), "该商品暂未上架，请上架后再进行推广吧!", null);
    }


    /**
     * Acts on the row's status code. "1" does nothing, "2" shows the tip that sellers cannot take
     * products off shelf themselves, and any other value requests a promote code, which puts the
     * product on shelf.
     */
    private void handleShelfClick(CrowdHomeBean.RecordListEntity item){
        if (!item.status.equals("1")) {
            if (item.status.equals("2")) {
                showOffShelfTip();
            } else {
                putCommodityOnShelf(item);
            }
        }
    }

    /**
     * 单点上架
     */
    private void putCommodityOnShelf(CrowdHomeBean.RecordListEntity item){
        // Without a product id, no request is sent and a toast reports the empty id. On success,
        // showPromoteCode reloads the list.
        if (item != null && item.commodityMainId != null) {
            promotePresenter.requestPromoteCode(item.commodityMainId);
        } else {
            ToastUtils.showToast("商品id为空");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_crowd_sub;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    protected boolean needLazyLoad() {
        return true;
    }

    @Override
    protected IMvpPresenter[] createPresenters() {
        return new IMvpPresenter[] {
                listPresenter,
                promotePresenter
        };
    }

    @Override
    public void initData() {

    }

    @Override
    public void showCrowdHome(CrowdHomeBean crowdHomeBean) {
       this.crowdHomeBean=crowdHomeBean;
       hideNoDataView();
       hideNetWorkErrView();
       hideLoadErrorView();
        adapter.loadMoreComplete();
       // A first-page response replaces the adapter data, and an empty or missing list clears it
       // and shows the empty view. Later pages only append non-empty lists, so an empty later page
       // leaves the existing rows untouched.
       if(page==1){
           if(crowdHomeBean!=null&&crowdHomeBean.recordList!=null&&crowdHomeBean.recordList.size()>0){
               adapter.setNewData(crowdHomeBean.recordList);
           }else{
               adapter.setNewData(null);
               showEmptyView();
           }

       }else{
           if(crowdHomeBean!=null&&crowdHomeBean.recordList!=null&&crowdHomeBean.recordList.size()>0){
               adapter.addData(crowdHomeBean.recordList);
           }
       }
        // A short page ends paging: with pageSize 10, a response of 7 records calls loadMoreEnd. A
        // last page of exactly 10 leaves paging on; the next request then returns 0 records, and 0
        // < 10 ends it.
        if(crowdHomeBean!=null&&crowdHomeBean.recordList!=null&&crowdHomeBean.recordList.size()<pageSize){
            adapter.loadMoreEnd();
        }

    }

    @Override
    public void showMessage(String s, String s1) {

    }

    @Override
    public void showAlert(String s, String s1) {

    }

    @Override
    public void showError(String s, String s1) {
        // firstPage is captured before page changes, so the checks below still know which request
        // failed.
        boolean firstPage = page == 1;
        // A failed later page steps page back so the next load more asks for it again: a failure
        // on page 3 sets page to 2, and the next onLoadMoreRequested raises it back to 3.
        if(page>1){
            page=page-1;
            adapter.loadMoreFail();
        }
        if(firstPage&&adapter!=null){
            adapter.setNewData(null);
        }
        // Network errors show the network view on any page, and the not-a-farmer code shows the
        // empty view with its publish prompt. Other errors show the load error view only when the
        // first page failed, so rows already loaded stay visible.
        if (s.equals(ErrorCode.NET_ERROR)) {
            showNetWorkErrView();
        } else {
            if(s.equals(ErrorCode.ERROR_NOT_FARMER1016)){
                showEmptyView();
            }else{
                if (firstPage) {
                    showLoadErrorView();
                }
            }
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Acts only when the row at i exists in the adapter's data. The id of the tapped child
        // view picks preview, edit, promotion or shelf handling.
        if(baseQuickAdapter!=null&&baseQuickAdapter.getData()!=null&&baseQuickAdapter.getData().size()>0&&baseQuickAdapter.getData().get(i)!=null){
            CrowdHomeBean.RecordListEntity item = (CrowdHomeBean.RecordListEntity) baseQuickAdapter.getData().get(i);
            int id = view.getId();
            if (id == R.id.tv_preview) {
                // 预览
                openPreview(item.commodityMainId);
            } else if (id == R.id.tv_edit_commodity) {
                // 编辑商品
                editCommodity(item);
            } else if (id == R.id.tv_immediate_promotion) {
                // 立即推广
                immediatePromotion(item);
            } else if (id == R.id.tv_shelves) {
                // 上架
                handleShelfClick(item);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Tapping a row body opens the promotion details screen inside the shared single-fragment
        // activity, passing the row's product id.
        CrowdHomeBean.RecordListEntity item = (CrowdHomeBean.RecordListEntity) baseQuickAdapter.getData().get(i);
        ARouter.getInstance().build("/common/SingleFragmentActivity")
                .withString("FragmentPath", "/crowd/CrowdPromoteDetailsFragment")
                .withLong("commodityMainId", item.commodityMainId)
                .navigation();

    }

    @Override
    public void onLoadMoreRequested() {
        // Advances to the next page before requesting it. showError undoes this step if the
        // request fails.
        page++;
        requestCrowdHome();
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        return this;
    }

    @Override
    public void loadData() {
        requestCrowdHome();

    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Pull-to-refresh is on, but the refresh layout's own load more is off, because paging
        // runs through the adapter's load more listener bound to mRecyclerView.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        // The adapter receives crowdTabType, so the tab type must already be set when this runs.
        adapter=new CrowdSubAdapter(mActivity,crowdTabType);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity,RecyclerView.VERTICAL,false));
        mRecyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this,mRecyclerView);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
    }
    @Override
    protected void onEvent(ValueHolder data) {
        super.onEvent(data);
        // Reloads on event code 0 or 2097153. DefaultPromotionFm posts 2097153 after saving a new
        // regular promotion. page is reset to 1 so the response replaces the list.
        if(data.getCode()==0||data.getCode()==2097153){
            page = 1;
            requestCrowdHome();
        }
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        requestCrowdHome();
        // The refresh header closes after 800 ms whatever the response time. The result arrives
        // separately through showCrowdHome or showError.
        refreshLayout.finishRefresh(800);
    }
    /**
     * 立即推广
     */
    private void immediatePromotion(CrowdHomeBean.RecordListEntity item){
        // Promotion proceeds only for status "2". Any other status, including empty or null, shows
        // the not-yet-on-shelf tip.
        if(!TextUtils.isEmpty(item.status)&&item.status.equals("2")){
            boolean haveNormalConfig = false;
            String specId ="";
            // The first spec supplies the normal-config flag and the spec id. Without a usable
            // first spec, they stay false and an empty string.
            if (item.farmerCommoditySpecDTOList != null && item.farmerCommoditySpecDTOList.size() > 0
                    && item.farmerCommoditySpecDTOList.get(0) != null) {
                haveNormalConfig = item.farmerCommoditySpecDTOList.get(0).haveNormalConfig;
                specId = item.farmerCommoditySpecDTOList.get(0).specId;
            }
            CrowdNavigator.openPromotionConfig(crowdTabType,item.commodityMainId,haveNormalConfig,specId);
        }else{
            showNotOnShelfTip();
        }

    }
    private void openPreview(Long commodityMainId){
        // Opens the product preview in the shared single-fragment activity. greenChannel skips the
        // router's interceptors for this jump.
        ARouter.getInstance().build("/common/SingleFragmentActivity")
                .withString("FragmentPath", "/crowd/CommodityPreViewFragment")
                .withLong("commodityMainId", commodityMainId)
                .greenChannel()
                .navigation();

    }
    private void editCommodity(CrowdHomeBean.RecordListEntity item){
        CrowdNavigator.openEditGoods(mActivity, item.status,item.commodityMainId,false);
    }

    @Override
    public void showPromoteCode(String code) {
        // A returned promote code means the product went on shelf. The list reloads from page 1 so
        // the row shows its new status.
        ToastUtils.showToast("上架成功");
        page=1;
        requestCrowdHome();
    }

    @Override
    public void showPromoteDetail(CrowdPromoteDetailBean data) {

    }
}
