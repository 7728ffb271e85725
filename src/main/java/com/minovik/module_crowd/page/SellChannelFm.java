/*
 * Lets the user pick one sales channel and optional promotion areas for a commodity being
 * published, then submits it. Views are built in onViewReady; loadData asks the presenter for
 * channels and reads the commodity from the arguments, and showSellChannels fills the list and
 * reveals the submit button. Areas are either opened straight from the cache or requested through
 * the presenter and shown from showPromotionAreas, and the chosen areas return as an event with
 * code 2097152. submit writes the channel and area ids into the commodity and sends it as JSON;
 * showGoodsAdded clears the cache, opens the result page and finishes the activity.
 */
package com.minovik.module_crowd.page;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.base.BaseMvpFragment;
import com.minovik.lib_common.net.root.IMvpPresenter;
import com.minovik.lib_common.recycle.item.SpaceItemDecoration;
import com.minovik.lib_common.token.ValueHolder;
import com.minovik.lib_common.util.BitmapUtils;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.util.EventBusHelper;
import com.minovik.lib_common.util.ToastUtils;
import com.minovik.module_crowd.R;
import com.minovik.module_crowd.R2;
import com.minovik.module_crowd.adapter.SellChannelAdapter;
import com.minovik.module_crowd.bean.FarmerCommodityVo;
import com.minovik.module_crowd.bean.PromotionAreaBean;
import com.minovik.module_crowd.bean.PublishGoodsAddBean;
import com.minovik.module_crowd.bean.SellChannelBean;
import com.minovik.module_crowd.contract2.PublishChannelContract;
import com.minovik.module_crowd.presenter.PublishChannelPresenterImpl;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择销售渠道
 */
@Route(path = "/crowd/SellChannelFm")
public class SellChannelFm extends BaseMvpFragment implements PublishChannelContract.PublishChannelView {
    @BindView(R2.id.scrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.submit)
    TextView mSubmit;

    /**
     * Null until setupViews creates it, which is why showSellChannels checks it before use.
     */
    private SellChannelAdapter adapter;

    /**
     * Package-visible so SellChannelItemChildClickListener can tell whether areas are already
     * cached; replaced by the list from showPromotionAreas or from the area event.
     */
    List<PromotionAreaBean> promotionAreas = new ArrayList<>();
    /**
     * Only the checked areas, rebuilt on each area event; their ids become warehouseList on
     * submit.
     */
    private List<PromotionAreaBean> selectedPromotionAreas = new ArrayList<>();

    /**
     * Package-visible so the item listener can request areas; it is registered with the base class
     * through createPresenters.
     */
    PublishChannelPresenterImpl presenter = new PublishChannelPresenterImpl();

    /**
     * Copy of the channel list, refreshed when channels load and on each selection.
     */
    private List<SellChannelBean> sellChannels = new ArrayList<>();
    /**
     * saleChannelType of the chosen channel; an empty string means nothing is chosen and blocks
     * submit.
     */
    private String selectedChannelType = "";

    //提交前的商品信息
    private FarmerCommodityVo commodity;

    /**
     * Checks run in order, channel first and then commodity; a failed check shows a toast and
     * nothing is sent. Example: channel "X" chosen and areas with ids 5 and 7 checked give
     * saleChannelTypeList ["X"] and warehouseList [5, 7].
     */
    private void submit() {
        if (TextUtils.isEmpty(selectedChannelType)) {
            Toast.makeText(getContext(), "请选择销售渠道", Toast.LENGTH_SHORT).show();
            return;
        }

        if (commodity == null) {
            Toast.makeText(getContext(), "请先填写完整商品信息", Toast.LENGTH_SHORT).show();
            return;
        }

        // Both lists are created if absent and cleared before filling, so a repeated submit does
        // not keep entries from an earlier attempt.
        if (commodity.saleChannelTypeList == null) commodity.saleChannelTypeList = new ArrayList<>();
        commodity.saleChannelTypeList.clear();
        commodity.saleChannelTypeList.add(selectedChannelType);

        if (commodity.warehouseList == null) commodity.warehouseList = new ArrayList<>();
        commodity.warehouseList.clear();
        if (selectedPromotionAreas != null) {
            for (PromotionAreaBean promotionArea : selectedPromotionAreas) {
                commodity.warehouseList.add(promotionArea.id);
            }
        }

        presenter.requestGoodsAdd(new Gson().toJson(commodity));
    }

    private void setupViews() {

        // Corner radius is 4dp converted to pixels; the button is hidden until a non-empty channel
        // list arrives.
        mSubmit.setBackground(BitmapUtils.createRoundedDrawable(CommonUtils.dpToPx(getContext(), 4.0F),
                Color.parseColor("#734BD8")));
        mSubmit.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, 0, CommonUtils.dpToPx(getContext(), 16.0F)));
        adapter = new SellChannelAdapter(getContext());
        mRecyclerView.setAdapter(adapter);
        // The list sits inside a NestedScrollView, so its own nested scrolling is turned off and
        // the outer view does the scrolling.
        mRecyclerView.setNestedScrollingEnabled(false);

        // Row child clicks go to SellChannelItemChildClickListener, which calls back into
        // selectSellChannel, openPromotionAreaPage or the presenter.
        adapter.setOnItemChildClickListener(new SellChannelItemChildClickListener(SellChannelFm.this));
    }

    /**
     * Opens the area page in the shared single-fragment activity, passing promotionAreas through a
     * cast to Serializable, so the list object must be a Serializable implementation.
     */
    void openPromotionAreaPage() {
        ARouter.getInstance()
                .build("/common/SingleFragmentActivity")
                .withString("FragmentPath", "/crowd/PromotionAreaFm")
                .withSerializable("promotion_area", (Serializable) promotionAreas)//传递数据
                .greenChannel()
                .navigation();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fm_sell_channel;
    }

    @Override
    protected void afterToolbarInit() {
        super.afterToolbarInit();
        mTitle.setText("选择销售渠道");
        mTitle.setTextColor(getResources().getColor(R.color.white));
        mBackView.setImageResource(R.drawable.ic_back_white);
        mToolbar.setBackgroundColor(Color.parseColor("#60CEFF"));
    }

    @Override
    protected IMvpPresenter[] createPresenters() {
        return new IMvpPresenter[]{presenter};
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @OnClick(R2.id.submit)
    public void onClick() {
        submit();
    }


    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public void loadData() {
        // The adapter gets the cached areas and the selected subset before channels are requested.
        adapter.setAreaList(promotionAreas);
        adapter.setDisplayAreas(selectedPromotionAreas, false);

        presenter.requestSellChannels();

        // The commodity comes from the arguments under the cache key; without it, commodity stays
        // null and submit shows a toast.
        if (getArguments().containsKey(CommonUtils.getCacheKey())) {
            commodity = (FarmerCommodityVo) getArguments().get(CommonUtils.getCacheKey());
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        setupViews();
    }

    @Override
    public void showMessage(String title, String msg) {

    }

    @Override
    public void showError(String title, String msg) {

    }

    @Override
    public void showWarning(String title, String msg) {

    }

    @Override
    public void showSellChannelsError(String code, String msg) {

    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        return this;
    }

    @Override
    public void showSellChannels(List<SellChannelBean> sellChannels) {
        // A null or empty channel list leaves the submit button hidden and the earlier data
        // unchanged.
        if (adapter != null && sellChannels != null && sellChannels.size() > 0) {
            adapter.setNewData(sellChannels);

            this.sellChannels.clear();
            this.sellChannels.addAll(sellChannels);

            mSubmit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showGoodsAdded(final PublishGoodsAddBean publishGoodsAddBean) {
        // The cached draft under the cache key is deleted and RESULT_OK is set before the page is
        // left.
        Hawk.delete(CommonUtils.getCacheKey());
        mActivity.setResult(Activity.RESULT_OK);
        if (publishGoodsAddBean != null) {
            ARouter.getInstance()
                    .build("/common/SingleFragmentActivity")
                    .withString("FragmentPath", "/crowd/PublishResultFm")
                    .withString("Promote_way_type", selectedChannelType)
                    .withLong("commodityMainId", publishGoodsAddBean.commodityId.intValue())
                    .withString("receiveGoodsCode", publishGoodsAddBean.receiveGoodsCode)
                    .greenChannel()
                    .navigation();
        } else {
            // Without a bean, only a toast is shown; in both cases the activity finishes and event
            // 2097153 is posted.
            ToastUtils.showToast("商品发布成功");
        }
        getActivity().finish();
        EventBusHelper.postEvent(new ValueHolder(2097153));
    }

    @Override
    public void showGoodsUpdated(PublishGoodsAddBean publishGoodsAddBean) {
        Hawk.delete(CommonUtils.getCacheKey());
        ARouter.getInstance()
                .build("/common/SingleFragmentActivity")
                .withString("FragmentPath", "/crowd/PublishResultFm")
                .greenChannel()
                .navigation();
    }

    /**
     * 选择推广区域
     */
    @Override
    public void showPromotionAreas(List<PromotionAreaBean> areas) {
        // A null or empty list opens nothing and keeps the old cache.
        if (areas != null && areas.size() > 0) {
            promotionAreas = areas;

            openPromotionAreaPage();
        }
    }

    /**
     * 选择推广区域
     */
    @Override
    protected void onEvent(ValueHolder publishPromotionAreasChangedEvent) {
        super.onEvent(publishPromotionAreasChangedEvent);

        if (publishPromotionAreasChangedEvent == null) {
            return;
        }

        // Only code 2097152 carries an area list; other codes go only to the base handler.
        if (publishPromotionAreasChangedEvent.getCode() == 2097152) {
            if (publishPromotionAreasChangedEvent.getValue() != null) {
                // The value must be a List of PromotionAreaBean for this unchecked cast to work.
                List<PromotionAreaBean> areas = (List<PromotionAreaBean>) publishPromotionAreasChangedEvent.getValue();
                promotionAreas = areas;

                //推广区域选中列表同步
                selectedPromotionAreas.clear();
                // Example: three areas with only the second checked leave selectedPromotionAreas
                // holding just that area.
                for (PromotionAreaBean promotionArea : areas) {
                    if (promotionArea.isCheck) {
                        selectedPromotionAreas.add(promotionArea);
                    }
                }

                adapter.setAreaList(promotionAreas);
                adapter.setDisplayAreas(selectedPromotionAreas, true);
            }
        }
    }

    /**
     * 选择销售渠道
     */
    void selectSellChannel(List<SellChannelBean> sellChannels, int position) {
        // Every isCheck is cleared first, so only the row at position stays checked; the list
        // passed in is the adapter's data, so notifyDataSetChanged redraws the new state.
        for (SellChannelBean item : sellChannels) {
            item.isCheck = false;
        }
        sellChannels.get(position).isCheck = true;
        selectedChannelType = sellChannels.get(position).saleChannelType;
        adapter.notifyDataSetChanged();

        this.sellChannels.clear();
        this.sellChannels.addAll(sellChannels);
    }
}
