/*
 * Screen for configuring a group-buy promotion on one commodity spec. onViewReady calls
 * setUpViews, which builds both lists and reads the spec id, promotion way, modify flag and sales
 * channel from the arguments; loadData then asks the presenter for the config detail using those
 * values. The presenter answers through the view callbacks, and showConfigDetail draws the product
 * header, the recommended rules and the group models through renderConfig. Submit validates the
 * models and the stock, then either shows the tip dialog when modifying or sends buyModelVo as
 * JSON to requestPayWays, whose success closes the activity with RESULT_OK.
 */
package com.minovik.module_crowd.page;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.minovik.lib_common.base.BaseMvpFragment;
import com.minovik.lib_common.net.root.IMvpPresenter;
import com.minovik.lib_common.recycle.item.SpaceItemDecoration;
import com.minovik.lib_common.util.BitmapUtils;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.util.DialogManager;
import com.minovik.lib_common.util.ImageLoader;
import com.minovik.lib_common.util.ToastUtils;
import com.minovik.lib_common.net.rx.ErrorCode;
import com.minovik.lib_interface.bean.PromoteConfigPayWayBean;
import com.minovik.module_crowd.R;
import com.minovik.module_crowd.adapter.GroupPromotionModelAdatper;
import com.minovik.module_crowd.adapter.GroupPromotionRecommendAdapter;
import com.minovik.module_crowd.bean.ConfigDetail;
import com.minovik.module_crowd.bean.FarmerBuyModelConfigDTOListBean;
import com.minovik.module_crowd.bean.FarmerBuyModelVo;
import com.minovik.module_crowd.bean.PromoteAmountCountBean;
import com.minovik.module_crowd.helper.CrowdNavigator;
import com.minovik.module_crowd.contract2.PromoteConfigContract;
import com.minovik.module_crowd.presenter.PromoteConfigPresenterImpl;
import com.google.gson.Gson;
import com.timmy.tdialog.TDialog;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/crowd/GroupPromotionFm")
public class GroupPromotionFm extends BaseMvpFragment implements PromoteConfigContract.PromoteConfigView {
    private String promoteWayType;
    private String commoditySpecId;
    private String saleChannelType;
    private String commodityId;
    private TDialog loadingDialog;
    /**
     * Starts as the resource template; renderConfig replaces it with text formatted from the
     * config's effect time and ban-edit time, and submit shows it when isModify is true.
     */
    private String groupTipText;
    /**
     * Read from the isModify argument; when true, renderConfig prefills the stock and submit shows
     * the tip dialog instead of requesting pay ways.
     */
    private boolean isModify = false;
    private GroupPromotionRecommendAdapter recommendAdapter;
    private ConfigDetail configDetail;
    FarmerBuyModelConfigDTOListBean selectedModel;
    GroupPromotionModelAdatper modelAdapter;
    private ConfigDetail.FarmerCommodityDTOBean commodityBean;
    private ConfigDetail.FarmerCommodityDTOBean.FarmerCommoditySpecDTOListBean commoditySpec;
    private List<ConfigDetail.PromotionRuleDTOListBean> promotionRules;
    PromoteConfigPresenterImpl presenter = new PromoteConfigPresenterImpl();
    Map<Integer, FarmerBuyModelConfigDTOListBean> groupModelMap = new HashMap<>();
    /**
     * Shared with modelAdapter through setItems, so submit reads the same model objects the
     * adapter displays; renderConfig swaps it for the config's list.
     */
    List<FarmerBuyModelConfigDTOListBean> groupModelList = new ArrayList<>();
    /**
     * Reused across submits; each submit overwrites the fields it sends before serializing the
     * object.
     */
    FarmerBuyModelVo buyModelVo = new FarmerBuyModelVo();
    /**
     * Taken from the first spec's groupEditable; stays true when the config has no such flag, and
     * decides how showTipDialog sets up the confirm dialog.
     */
    boolean editable = true;

    @BindView(R.id.goods_icon)
    ImageView mGoodsIcon;
    @BindView(R.id.goods_name)
    TextView mGoodsName;
    @BindView(R.id.goods_desc)
    TextView mGoodsDesc;
    @BindView(R.id.goods_price)
    TextView mGoodsPrice;
    @BindView(R.id.goods_numb)
    TextView mGoodsNumb;
    @BindView(R.id.recommend_recyclerview)
    RecyclerView mRecommendRecyclerview;
    @BindView(R.id.group_model_recyclerview)
    RecyclerView mGroupModelRecyclerview;
    @BindView(R.id.ed_set_stock)
    EditText mEdSetStock;
    @BindView(R.id.submit)
    TextView mSubmit;
    @BindView(R.id.layout_group_select)
    LinearLayout mLayoutGroupSelect;

    @Override
    public int getLayoutId() {
        return R.layout.fm_group_promotion;
    }

    @Override
    protected void afterToolbarInit() {
        super.afterToolbarInit();
        mTitle.setText("团购推广");
    }

    @Override
    protected IMvpPresenter[] createPresenters() {
        return new IMvpPresenter[]{presenter};
    }

    /**
     * recommendAdapter must already exist, so this runs only after setUpViews creates it.
     */
    private void setUpRecommendClickListener() {
        recommendAdapter.setOnItemClickListener(new GroupPromotionItemClickListener(this));
    }

    private void setUpViews() {
        // Hidden until renderConfig finds at least one group model.
        mLayoutGroupSelect.setVisibility(View.GONE);
        mSubmit.setBackground(BitmapUtils.createRoundedDrawable(CommonUtils.dpToPx(getContext(), 4.0F), Color.parseColor("#734BD8")));
        // 推荐配置
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recommendAdapter = new GroupPromotionRecommendAdapter(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecommendRecyclerview.setLayoutManager(layoutManager);
        mRecommendRecyclerview.addItemDecoration(new SpaceItemDecoration(0, 0, CommonUtils.dpToPx(getContext(), 16.0F), 0));
        mRecommendRecyclerview.setAdapter(recommendAdapter);
        // 模式配置
        LinearLayoutManager modelLayoutManager = new LinearLayoutManager(getContext());
        mGroupModelRecyclerview.setLayoutManager(modelLayoutManager);
        mGroupModelRecyclerview.addItemDecoration(new SpaceItemDecoration(0, CommonUtils.dpToPx(getContext(), 16.0F), 0, 0, false));
        modelAdapter = new GroupPromotionModelAdatper(getContext());
        mGroupModelRecyclerview.setAdapter(modelAdapter);
        modelAdapter.setItems(groupModelList);
        // 开始监听
        setUpRecommendClickListener();
        // 取数据
        groupTipText = getResources().getString(R.string.promote_config_group_tip);
        // getArguments() must be non-null here; each key is read only if present, so missing ones
        // keep their defaults (null strings, isModify false).
        if(getArguments().containsKey("Promote_way_type")){
            promoteWayType = getArguments().getString("Promote_way_type");
        }
        if(getArguments().containsKey("commoditySpecId")){
            commoditySpecId = getArguments().getString("commoditySpecId");
        }
        if(getArguments().containsKey("isModify")){
            isModify = getArguments().getBoolean("isModify");
        }
        if(getArguments().containsKey("crowdHomeBusType")){
            saleChannelType = getArguments().getString("crowdHomeBusType");
        }
    }

    private void renderConfig(){
        // Nothing to draw until showConfigDetail has stored a non-null detail.
        if(configDetail == null) return;
        // 商品
        if(configDetail.farmerCommodityDTO != null){
            commodityBean = configDetail.farmerCommodityDTO;
            // commodityId comes from the loaded config, not from the arguments, so submit needs a
            // rendered config to send it.
            commodityId = commodityBean.commodityMainId;
            ImageLoader.getInstance().loadImageWithPlaceholder(getContext(), commodityBean.headImg, mGoodsIcon, R.drawable.bg_crowd);
            mGoodsName.setText(commodityBean.commodityName);
            if(commodityBean.farmerCommoditySpecDTOList != null && commodityBean.farmerCommoditySpecDTOList.size() > 0){
                // Only the first spec is shown and used, even when the commodity has several.
                commoditySpec = commodityBean.farmerCommoditySpecDTOList.get(0);
                mGoodsDesc.setText(commoditySpec.specName);
                mGoodsPrice.setText("¥"+CommonUtils.formatDecimal(commoditySpec.specPrice, 2));
                if(commoditySpec.groupEditable != null){
                    editable = commoditySpec.groupEditable.booleanValue();
                    // A config that forbids editing opens the tip dialog right away with a notice
                    // that the group config can no longer be changed.
                    if(!editable){
                        // 弹窗
                        showTipDialog("您已修改过团购配置，暂时不支持修改！");
                    }
                }
            }
        }
        // 推荐配置
        if(configDetail.promotionRuleDTOList != null && configDetail.promotionRuleDTOList.size() > 0){
            promotionRules = configDetail.promotionRuleDTOList;
            // Rules are replaced only when the list is non-empty; an empty or missing list leaves
            // the adapter's earlier data in place.
            recommendAdapter.setNewData(promotionRules);
        }
        // 团购模式
        if(configDetail.farmerBuyModelDTO != null){
            if(configDetail.farmerBuyModelDTO.farmerBuyModelConfigDTOList != null &&
                    configDetail.farmerBuyModelDTO.farmerBuyModelConfigDTOList.size() > 0){
                mLayoutGroupSelect.setVisibility(View.VISIBLE);
                // From here the adapter and submit share the config's list object instead of the
                // initial empty one.
                groupModelList = configDetail.farmerBuyModelDTO.farmerBuyModelConfigDTOList;
                modelAdapter.setItems(groupModelList);
                if(isModify){
                    // When modifying, the stock box is prefilled from the first model's
                    // promotionNumber.
                    mEdSetStock.setText(""+groupModelList.get(0).promotionNumber);
                }
            }
        }
        // 团购提示
        groupTipText = String.format(groupTipText, ""+configDetail.groupConfigEffectTime, ""+configDetail.groupConfigBanEditTime);
    }

    /**
     * Reuses a single dialog. If it is already added, it is dismissed before show() is called.
     */
    private void showLoadingDialog(){
        if(loadingDialog == null){
            loadingDialog = CrowdNavigator.createRechargeDialog(getContext(), getFragmentManager());
        }
        if(loadingDialog.isAdded()){
            loadingDialog.dismiss();
        }
        loadingDialog.show();
    }

    private void submitGroupConfig() throws Exception {
        // Validation stops at the first failure with a toast and sends nothing.
        if(groupModelList == null || groupModelList.size() < 1){
            ToastUtils.showToast("请选择团购模式");
            return;
        }
        // Each model needs both a commission and a promotion price above zero; with models (5, 10)
        // and (null, 8), the loop passes the first and shows the reward toast on the second.
        for(FarmerBuyModelConfigDTOListBean itemBuyModel : groupModelList){
            if(itemBuyModel.commission == null || itemBuyModel.commission <= 0){
                ToastUtils.showToast("请填写完整团购奖励");
                return;
            }
            if(itemBuyModel.promotionPrice == null || itemBuyModel.promotionPrice <= 0){
                ToastUtils.showToast("请填写完整团购价");
                return;
            }
        }
        // Only checks that the trimmed stock text is not empty; the numeric parse happens further
        // down.
        if(TextUtils.isEmpty(mEdSetStock.getText().toString().trim())){
            ToastUtils.showToast("请设置库存数量");
            return;
        }
        buyModelVo.commodityId = commodityId;
        // Parsing here can throw for a missing or non-numeric spec id or stock; onClick catches
        // the exception and prints it, so no toast is shown.
        buyModelVo.commoditySpecId = Integer.parseInt(commoditySpecId);
        buyModelVo.saleChannelType = saleChannelType;
        buyModelVo.promotionWayType = "GROUP";
        buyModelVo.stock = Integer.valueOf(mEdSetStock.getText().toString().trim());
        buyModelVo.farmerBuyModelConfigVoList = groupModelList;
        // In modify mode this method only shows the formatted tip dialog; requestPayWays is not
        // called from here.
        if(isModify){
            showTipDialog(groupTipText);
        }else{
            presenter.requestPayWays(new Gson().toJson(buyModelVo));
        }
    }

    /**
     * Uses commoditySpecId and promoteWayType, which are set only in setUpViews; both are null if
     * this runs first.
     */
    @Override
    public void loadData() {
        // 获取推广配置入口
        presenter.requestConfigDetail(commoditySpecId, promoteWayType);
    }

    @OnClick(R.id.submit)
    public void onClick() {
        // Catches anything thrown by submit, such as a number parse failure, and only prints the
        // stack trace.
        try {
            submitGroupConfig();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // 配置
        setUpViews();
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        return this;
    }

    @Override
    public void showError(String code, String msg) {

    }

    @Override
    public void showPayWayError(String code, String msg) {
        // Only an insufficient-balance error gets a response, the recharge dialog; every other
        // pay-way error is ignored.
        if(ErrorCode.BALANCE_NOT_ENOUGH.equals(code)){
            showLoadingDialog();
        }
    }

    @Override
    public void showConfigDetailError(String code, String msg) {
        // A network error gets the network error view; any other code gets the generic load error
        // view.
        if(ErrorCode.NET_ERROR.equals(code)){
            showNetWorkErrView();
        }else{
            showLoadErrorView();
        }
    }

    private void showTipDialog(String app_name){
        // editable and its negation are passed to DialogManager together with the message and the
        // confirm label, and GroupPromotionDialogCallback receives the result.
        DialogManager.showAndDisplayConfirm(getContext(), editable,
                getFragmentManager(), app_name,
                null, "确定", !editable, new GroupPromotionDialogCallback(this));
    }

    @Override
    public void showConfigDetail(ConfigDetail detail) {
        // All error and empty views are hidden first; then a null detail shows the no-data view
        // instead of rendering.
        hideNetWorkErrView();
        hideNoDataView();
        hideLoadErrorView();
        if(detail != null){
            configDetail = detail;
            renderConfig();
        }else{
            showNoDataView();
        }
    }

    @Override
    public void showPayWays(PromoteConfigPayWayBean payWays) {

        // A pay-ways response counts as success: a toast, RESULT_OK for the caller, and the host
        // activity finishes.
        Toast.makeText(getContext(), "团购推广配置成功",Toast.LENGTH_SHORT).show();
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }

    @Override
    public void showAmountCount(PromoteAmountCountBean amountCountBean) {
    }

}
