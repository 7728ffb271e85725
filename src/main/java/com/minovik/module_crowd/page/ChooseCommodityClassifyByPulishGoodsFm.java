/*
 * Lets the user drill down through three levels of commodity categories in one list and returns
 * the chosen third-level category to the calling activity. loadData resets to level 0 and asks the
 * presenter for the top-level types. The presenter answers through showGoodsTypes, which refills
 * the list for the level it names and swaps that list into the adapter. Each tap in onItemClick
 * advances currentLevel, queryType and parentIds together and requests the next level, and a tap
 * at level 2 ends the flow with a result. onViewReady must run before any presenter reply arrives,
 * since showGoodsTypes uses the adapter it creates.
 */
package com.minovik.module_crowd.page;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.minovik.lib_common.base.BaseMvpFragment;
import com.minovik.lib_common.net.root.IMvpPresenter;
import com.minovik.module_crowd.R;
import com.minovik.module_crowd.adapter.ChooseCommodityClassifyAdapter;
import com.minovik.module_crowd.bean.CrowdCommodityDetailBean;
import com.minovik.module_crowd.bean.GoodsSpaceBean;
import com.minovik.module_crowd.bean.PublishGoodsAddBean;
import com.minovik.module_crowd.bean.PublishGoodsTypeBean;
import com.minovik.module_crowd.contract2.PublishGoodsContract;
import com.minovik.module_crowd.presenter.PublishGoodsPresenterImpl;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

@Route(
        path = "/crowd/ChooseCommodityClassifyByPulishGoodsFm"
)
public class ChooseCommodityClassifyByPulishGoodsFm extends BaseMvpFragment implements PublishGoodsContract.PublishGoodsView, BaseQuickAdapter.OnItemClickListener {
    @BindView(2131427682)
    RecyclerView mRecyclerView;
    /**
     * Returned from createPresenters so the base class can manage it; loadGoodsTypes sends every
     * request through it.
     */
    private PublishGoodsPresenterImpl presenter = new PublishGoodsPresenterImpl();
    /**
     * One backing list per level; the adapter is pointed at whichever list matches the level of
     * the latest reply.
     */
    List<PublishGoodsTypeBean> firstLevelTypes = new ArrayList();
    List<PublishGoodsTypeBean> secondLevelTypes = new ArrayList();
    List<PublishGoodsTypeBean> thirdLevelTypes = new ArrayList();
    /**
     * currentLevel, queryType and parentIds move in step: level 0, 1 and 2 pair with query type
     * "1", "2" and "3", and parentIds grows by one id per level.
     */
    int currentLevel = 0;
    String queryType = "1";
    /**
     * Comma-joined path of the chosen type ids, rooted at "0"; picking id 5 then id 12 gives "0,5"
     * at level 1 and "0,5,12" at level 2.
     */
    String parentIds = "0";
    ChooseCommodityClassifyAdapter adapter;

    /**
     * Sends the current level, path and query type; the reply arrives later in showGoodsTypes.
     */
    private void loadGoodsTypes() {
        this.presenter.requestGoodsTypes(this.currentLevel, this.parentIds, this.queryType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_common_recyclerview;
    }

    @Override
    protected void afterToolbarInit() {
        super.afterToolbarInit();
        super.mTitle.setText("选择商品分类");
    }

    @Override
    protected IMvpPresenter[] createPresenters() {
        return new IMvpPresenter[]{this.presenter};
    }

    @Override
    public void showGoodsTypes(int type, List<PublishGoodsTypeBean> types) {
        // Ends any load-more state on the adapter before the new data is shown.
        this.adapter.loadMoreComplete();
        switch(type) {
            case 0:
                // Cleared and refilled in place, so the adapter keeps holding the same list object
                // for each level.
                this.firstLevelTypes.clear();
                if (types != null) {
                    this.firstLevelTypes.addAll(types);
                }

                this.adapter.setNewData(this.firstLevelTypes);
                break;
            case 1:
                this.secondLevelTypes.clear();
                if (types != null) {
                    this.secondLevelTypes.addAll(types);
                }

                this.adapter.setNewData(this.secondLevelTypes);
                break;
            case 2:
                this.thirdLevelTypes.clear();
                if (types != null) {
                    this.thirdLevelTypes.addAll(types);
                }

                this.adapter.setNewData(this.thirdLevelTypes);
        }

    }

    @Override
    public void showGoodsAdded(PublishGoodsAddBean goodsAddBean) {
    }

    @Override
    public void showGoodsUpdated(PublishGoodsAddBean goodsAddBean) {
    }

    @Override
    public void showCommodityDetail(CrowdCommodityDetailBean detailBean) {
    }

    @Override
    public void showGoodsSpaces(List<GoodsSpaceBean> spaces) {
    }

    @Override
    public void showMessage(String message, String description) {
    }

    @Override
    public void showError(String message, String description) {
    }

    @Override
    public void showWarning(String message, String description) {
    }

    @Override
    public void showGoodsSpacesError(String code, String description) {
    }

    @Override
    public void showGoodsTypesError(String code, String description) {
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        return this;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    /**
     * Resets the drill-down state so a recreated view starts at the top level, matching loadData.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.currentLevel = 0;
        this.queryType = "1";
        this.parentIds = "0";
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Guards against a missing adapter, empty data, a null item or an index past the end
        // before the item is read.
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0 && adapter.getData().get(position) != null && adapter.getData().size() >= position + 1) {
            PublishGoodsTypeBean itemBean = (PublishGoodsTypeBean) adapter.getData().get(position);
            // Levels 0 and 1 append the tapped id to parentIds and request the next level; the
            // visible list is replaced only once the reply arrives.
            if (this.currentLevel == 0) {
                this.currentLevel = 1;
                this.queryType = "2";
                this.parentIds = this.parentIds + "," + itemBean.commodityTypeId;
                this.loadGoodsTypes();
            } else if (this.currentLevel == 1) {
                this.currentLevel = 2;
                this.queryType = "3";
                this.parentIds = this.parentIds + "," + itemBean.commodityTypeId;
                this.loadGoodsTypes();
            } else if (this.currentLevel == 2) {
                Intent intent = new Intent();
                intent.putExtra("CommodityClassifyId", itemBean.commodityTypeId);
                intent.putExtra("CommodityClassifyName", itemBean.commodityTypeName);
                super.mActivity.setResult(2222, intent);
                super.mActivity.finish();
            }
        }

    }

    /**
     * Restarts at the root, so a reload always discards any partial drill-down.
     */
    @Override
    public void loadData() {
        this.currentLevel = 0;
        this.queryType = "1";
        this.parentIds = "0";
        this.loadGoodsTypes();
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // The adapter must exist before the reply to loadData reaches showGoodsTypes; taps on its
        // items are routed to onItemClick on this fragment.
        this.adapter = new ChooseCommodityClassifyAdapter(super.mActivity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(super.mActivity, LinearLayoutManager.VERTICAL, false);
        this.mRecyclerView.setLayoutManager(linearLayoutManager);
        this.mRecyclerView.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(this);
    }
}
