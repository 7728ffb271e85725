/*
 * Edits the regular (NORMAL) promotion settings for one product spec. It loads the current config,
 * shows the product, and in modify mode pre-fills stock, promotion price and commission. Arguments
 * read in onViewReady supply the spec id, way type, modify flag and sales channel. Submitting
 * turns the three inputs into a FarmerBuyModelVo sent as JSON through requestPayWays. showPayWays
 * then either returns RESULT_OK or opens the scheme page and posts event 2097153, and a
 * balance-too-low error opens a recharge dialog.
 */
package com.minovik.module_crowd.page;

import android.app.Activity;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.base.BaseMvpFragment;
import com.minovik.lib_common.token.ValueHolder;
import com.minovik.lib_common.net.root.IMvpPresenter;
import com.minovik.lib_common.util.BitmapUtils;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.util.EventBusHelper;
import com.minovik.lib_common.util.ImageLoader;
import com.minovik.lib_common.util.ToastUtils;
import com.minovik.lib_common.view.DecimalDigitsInputFilter;
import com.minovik.lib_common.net.rx.ErrorCode;
import com.minovik.lib_interface.bean.PromoteConfigPayWayBean;
import com.minovik.module_crowd.R;
import com.minovik.module_crowd.R2;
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

@Route(path = "/crowd/DefaultPromotionFm")
public class DefaultPromotionFm extends BaseMvpFragment implements PromoteConfigContract.PromoteConfigView{
    /**
     * 商品
     */
    @BindView(R2.id.goods_icon)
    ImageView mGoodsIcon;
    @BindView(R2.id.goods_name)
    TextView mGoodsName;
    @BindView(R2.id.goods_desc)
    TextView mGoodsDesc;
    @BindView(R2.id.goods_price)
    TextView mGoodsPrice;

    /**
     * 活动操作
     */
    @BindView(R2.id.ed_count)
    EditText mEdCount;
    @BindView(R2.id.ed_set_price)
    EditText mEdSetPrice;
    @BindView(R2.id.ed_set_stock)
    EditText mEdSetStock;
    @BindView(R2.id.goods_numb)
    TextView mGoodsNumb;
    @BindView(R2.id.tv_submit)
    TextView mTvSubmit;
    /**
     * Way type and spec id come from the arguments and go out with the config request.
     * commoditySpecId is also parsed as an int on submit, so it has to hold digits.
     */
    private String promoteWayType;
    private  String commoditySpecId;
    /**
     * True when an existing config is edited. It controls pre-filling, whether buyModelConfigId
     * goes into the submission, and how showPayWays ends.
     */
    private  boolean isModify =false;
    /**
     * 修改后配置id
     */
    private  String buyModelConfigId;
    /**
     * Set from the loaded product, not from the arguments. showPayWays needs it non-empty to open
     * the scheme page.
     */
    private  String commodityMainId;
    /**
     * Sales channel type from the arguments. It is sent as saleChannelType and forwarded to the
     * scheme page.
     */
    private  String crowdHomeBusType;

    @Override
    public int getLayoutId() {
        return R.layout.fm_default_promotion;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    protected void afterToolbarInit() {
        super.afterToolbarInit();
        mTitle.setText("常规推广");
    }


    @Override
    protected IMvpPresenter[] createPresenters() {
        return new IMvpPresenter[] {publishPresenter};
    }

    private PromoteConfigPresenterImpl publishPresenter =new PromoteConfigPresenterImpl();
    private ConfigDetail configDetail;

    private ConfigDetail.FarmerCommodityDTOBean farmerCommodityDTO;
    private ConfigDetail.FarmerCommodityDTOBean.FarmerCommoditySpecDTOListBean farmerCommoditySpecDTO;


    @Override
    public void showConfigDetail(ConfigDetail configData) {
        hideNetWorkErrView();
        hideNoDataView();
        hideLoadErrorView();
       // A null config shows the no-data view instead of filling the form.
       if(configData!=null){
           configDetail=configData;
           fillConfigDetail();
       }else{
           showNoDataView();
       }
    }

    @Override
    public void showPayWayError(String code, String message) {
        // Only the balance-not-enough code reacts, by opening the recharge dialog; other pay-way
        // errors show nothing here.
        if(ErrorCode.BALANCE_NOT_ENOUGH.equals(code)){
            showRechargeDialog();
        }
    }
    private TDialog progressDialog;
    private void fillConfigDetail() {
       if(configDetail==null){
            return;
       }
        // Product header fields come from farmerCommodityDTO. The first spec, when present, gives
        // the spec name and the price with two decimals behind a ¥ sign.
        if(configDetail.farmerCommodityDTO!=null){
            farmerCommodityDTO =configDetail.farmerCommodityDTO;
            commodityMainId =farmerCommodityDTO.commodityMainId;
            ImageLoader.getInstance().loadImageWithPlaceholder(getContext(), farmerCommodityDTO.headImg, mGoodsIcon,R.drawable.bg_crowd);
            mGoodsName.setText(farmerCommodityDTO.commodityName);
            if(farmerCommodityDTO.farmerCommoditySpecDTOList!=null&&farmerCommodityDTO.farmerCommoditySpecDTOList.size()>0){
                farmerCommoditySpecDTO =farmerCommodityDTO.farmerCommoditySpecDTOList.get(0);
                mGoodsDesc.setText(farmerCommoditySpecDTO.specName);
                mGoodsPrice.setText("¥"+ CommonUtils.formatDecimal(farmerCommoditySpecDTO.specPrice,2));
            }
        }
        // In modify mode, the first buy model config pre-fills stock, promotion price and
        // commission, and its buyModelConfigId is kept for the submission.
        if(isModify){
            if(configDetail.farmerBuyModelDTO!=null){
                if(configDetail.farmerBuyModelDTO.farmerBuyModelConfigDTOList!=null&&configDetail.farmerBuyModelDTO.farmerBuyModelConfigDTOList.size()>0){
                    FarmerBuyModelConfigDTOListBean farmerBuyModelConfigDTOListBean =configDetail.farmerBuyModelDTO.farmerBuyModelConfigDTOList.get(0);
                    mEdSetStock.setText(farmerBuyModelConfigDTOListBean.promotionNumber+"");
                    mEdSetPrice.setText(CommonUtils.formatDecimal(farmerBuyModelConfigDTOListBean.promotionPrice,2));
                    mEdCount.setText(CommonUtils.formatDecimal(farmerBuyModelConfigDTOListBean.commission,2));
                    buyModelConfigId=farmerBuyModelConfigDTOListBean.buyModelConfigId;
                }

            }

        }

    }

    private void showRechargeDialog() {
        // The dialog is created once and reused. An instance that is already added is dismissed
        // before show() runs on it.
        if (progressDialog == null) {
            progressDialog = CrowdNavigator.createRechargeDialog(getContext(), getFragmentManager());
        }
        if (progressDialog.isAdded()) {
            progressDialog.dismiss();
        }
        progressDialog.show();
    }
    @OnClick({R2.id.tv_submit})
    public void onClick(){
        // Any exception from submitPromotion, such as a NumberFormatException, is printed.
        // A toast asks the user to check the input and nothing is saved.
        try {
            submitPromotion();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(),"提交失败，请检查输入",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * One request object is reused by every submission. Its config list is cleared each time, so
     * exactly one entry is sent.
     */
    private FarmerBuyModelVo farmerBuyModelVo=new FarmerBuyModelVo();

    private void submitPromotion() throws Exception{
        // Checks stock, commission and the promotion price; any of them empty shows the toast.
        if(!TextUtils.isEmpty(mEdSetStock.getText().toString().trim())&&!TextUtils.isEmpty(mEdCount.getText().toString().trim())&&!TextUtils.isEmpty(mEdSetPrice.getText().toString().trim())){
            // The product id comes from the loaded config and the spec id from the arguments.
            // Stock, commission and price are parsed from the inputs, and a non-numeric value
            // throws into the handler in onClick.
            farmerBuyModelVo.commodityId=commodityMainId;
            farmerBuyModelVo.commoditySpecId= Integer.parseInt(commoditySpecId);
            farmerBuyModelVo.saleChannelType=crowdHomeBusType;
            farmerBuyModelVo.promotionWayType="NORMAL";
            farmerBuyModelVo.stock= Integer.valueOf(mEdSetStock.getText().toString().trim());
           if (farmerBuyModelVo.farmerBuyModelConfigVoList==null){
               farmerBuyModelVo.farmerBuyModelConfigVoList=new ArrayList<>();
           }
           farmerBuyModelVo.farmerBuyModelConfigVoList.clear();
           FarmerBuyModelConfigDTOListBean farmerBuyModelConfigVoListBean=new FarmerBuyModelConfigDTOListBean();
           farmerBuyModelConfigVoListBean.commission=Double.valueOf(mEdCount.getText().toString().trim());
           farmerBuyModelConfigVoListBean.promotionPrice=Double.valueOf(mEdSetPrice.getText().toString().trim());
            // Only a modify submission carries the existing config id; a new setup leaves it
            // unset.
            if(isModify){
                farmerBuyModelConfigVoListBean.buyModelConfigId=buyModelConfigId;
            }
           farmerBuyModelVo.farmerBuyModelConfigVoList.add(farmerBuyModelConfigVoListBean);
            Gson gson=new Gson();
            publishPresenter.requestPayWays(gson.toJson(farmerBuyModelVo));
        }else{
            Toast.makeText(getContext(),"请填写完整信息",Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void showAmountCount(PromoteAmountCountBean amountData) {

    }

    @Override
    public void showPayWays(PromoteConfigPayWayBean dto) {
        // A new setup opens the scheme configuration page and posts event 2097153 so
        // CrowdSubFragment reloads its list, while modify mode only sets RESULT_OK. Both paths
        // finish the activity, except when the product id is empty, which shows a toast and
        // returns.
        Toast.makeText(getContext(),"常规推广配置成功",Toast.LENGTH_SHORT).show();
        if(isModify){
            mActivity.setResult(Activity.RESULT_OK);
        }else{
            if(TextUtils.isEmpty(commodityMainId)){
                ToastUtils.showToast("商品 Id 不能为空");
                return;
            }
            // The product id string is parsed as an int and widened to long for the route
            // argument.
            ARouter.getInstance().build("/common/SingleFragmentActivity")
                    .withString("FragmentPath", "/crowd/ConfigPromotionSchemeFm")
                    .withString("crowdHomeBusType", crowdHomeBusType)
                    .withLong("commodityMainId",Integer.valueOf(commodityMainId))
                    .navigation();
            EventBusHelper.postEvent(new ValueHolder(2097153));
        }
        mActivity.finish();
    }

    @Override
    public void showConfigDetailError(String code, String message) {
        // Network failures show the network view; any other config load error shows the load error
        // view.
        if(ErrorCode.NET_ERROR.equals(code)){
            showNetWorkErrView();
        }else{
            showLoadErrorView();
        }
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        return this;
    }

    @Override
    public void showError(String s, String s1) {

    }

    @Override
    public void loadData() {
        // Requests the config with the spec id and way type taken from the arguments.
        publishPresenter.requestConfigDetail(commoditySpecId,promoteWayType);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Gives the submit button a 4 dp rounded background in a solid color.
        mTvSubmit.setBackground(BitmapUtils.createRoundedDrawable(CommonUtils.dpToPx(getContext(),4.0F),Color.parseColor("#734BD8")));
        // Every input first gets the decimal filter. The later setFilters calls replace it for
        // commission and price with the decimal filter plus an 8-character limit, so only stock
        // keeps the decimal filter alone.
        mEdCount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        mEdSetStock.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        mEdSetPrice.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        // Each argument is read only when present, so a missing key keeps the field default: null
        // for the strings and false for isModify.
        if(getArguments().containsKey("Promote_way_type")){
            promoteWayType=getArguments().getString("Promote_way_type");
        }
        if(getArguments().containsKey("commoditySpecId")){
            commoditySpecId=getArguments().getString("commoditySpecId");
        }
        if(getArguments().containsKey("isModify")){
            isModify=getArguments().getBoolean("isModify");
        }
        if(getArguments().containsKey("crowdHomeBusType")){
            crowdHomeBusType=getArguments().getString("crowdHomeBusType");
        }
        mEdCount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(),new InputFilter.LengthFilter(8)});
        mEdSetPrice.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(),new InputFilter.LengthFilter(8)});
    }

}
