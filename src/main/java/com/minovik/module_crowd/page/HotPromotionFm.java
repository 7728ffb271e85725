/*
 * Fragment for setting up a "STAR" promotion for one commodity spec and paying for it. loadData
 * requests the config detail, and fillConfigDetail shows the product and, in modify mode, the
 * existing times. The count and fee are validated live by AmountInputValidator, pay-refresh asks
 * for the computed amount, and the start and end hours come from a time picker. A throttled submit
 * sends the buy model and shows the returned pay ways in PayDetailDialog. onResult then branches
 * to Alipay or to balance pay, which goes through the safe-center password screen and
 * onActivityResult, and PayStateDialog's completion finishes the activity with RESULT_OK.
 */
package com.minovik.module_crowd.page;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.minovik.lib_common.base.BaseMvpFragment;
import com.minovik.lib_common.bean.UserBean;
import com.minovik.lib_common.callback.DataCallback;
import com.minovik.lib_common.net.root.IMvpPresenter;
import com.minovik.lib_common.util.BitmapUtils;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.util.ImageLoader;
import com.minovik.lib_common.util.KeyboardHelper;
import com.minovik.lib_common.util.PickerUtils;
import com.minovik.lib_common.view.DecimalDigitsInputFilter;
import com.minovik.lib_common.net.rx.ErrorCode;
import com.minovik.lib_interface.listener.OnActionListener;
import com.minovik.lib_interface.listener.OnResultListener;
import com.minovik.lib_interface.bean.BuyModelPayVo;
import com.minovik.lib_interface.bean.PromoteConfigPayWayBean;
import com.minovik.lib_interface.bean.SafeCenter;
import com.minovik.lib_interface.bean.ThirdPayBean;
import com.minovik.lib_interface.mvp.contract.PayContract;
import com.minovik.lib_interface.mvp.contract.SafeCenterContract;
import com.minovik.lib_interface.presenter.SafeCenterPresenter;
import com.minovik.lib_interface.presenter.WalletPresenter;
import com.minovik.module_crowd.R;
import com.minovik.module_crowd.R2;
import com.minovik.module_crowd.bean.ConfigDetail;
import com.minovik.module_crowd.bean.FarmerBuyModelConfigDTOListBean;
import com.minovik.module_crowd.bean.FarmerBuyModelVo;
import com.minovik.module_crowd.bean.PromoteAmountCountBean;
import com.minovik.module_crowd.bean.PromoteAmountCountVo;
import com.minovik.module_crowd.contract2.PromoteConfigContract;
import com.minovik.module_crowd.presenter.PromoteConfigPresenterImpl;
import com.minovik.module_crowd.helper.CrowdNavigator;
import com.calnotra.lib_pay.util.PayNavigator;
import com.calnotra.lib_pay.util.PayUtils;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.timmy.tdialog.TDialog;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * 爆款推广
 */
@Route(path = "/crowd/HotPromotionFm")
public class HotPromotionFm extends BaseMvpFragment implements PromoteConfigContract.PromoteConfigView, PayContract.View2, DataCallback, OnResultListener, SafeCenterContract.View2, OnActionListener {

    /**
     * Views injected by HotPromotionFm_ViewBinding; they are set to null again by its unbind, so
     * they must not be touched after that.
     */
    @BindView(R2.id.goods_icon)
    ImageView mGoodsIcon;
    @BindView(R2.id.goods_name)
    TextView mGoodsName;
    @BindView(R2.id.goods_desc)
    TextView mGoodsDesc;
    @BindView(R2.id.goods_price)
    TextView mGoodsPrice;
    @BindView(R2.id.goods_numb)
    TextView mGoodsNumb;
    /**
     * The count and fee inputs feed AmountInputValidator and are parsed again, as int and double,
     * by submitPromotionCount and submitBuyModel.
     */
    @BindView(R2.id.ed_set_numb)
    EditText mEdSetNumb;
    @BindView(R2.id.ed_set_fee)
    EditText mEdSetFee;
    @BindView(R2.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R2.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R2.id.tv_pay_amount)
    TextView mTvPayAmount;
    @BindView(R2.id.submit)
    TextView mSubmit;
    @BindView(R2.id.pay_refresh)
    TextView mPayRefresh;
    @BindView(R2.id.promote_tip)
    TextView mPromoteTip;

    private String promoteWayType;//推广方式类型

    private String commoditySpecId;//商品规格ID

    private boolean modifyMode = false;//是否修改模式

    private String commodityMainId;//商品id

    private String busType;//业务类型

    private ConfigDetail.FarmerCommodityDTOBean commodityDto;

    private ConfigDetail.FarmerCommodityDTOBean.FarmerCommoditySpecDTOListBean commoditySpecDto;

    private FarmerBuyModelConfigDTOListBean buyModelConfig;

    private ConfigDetail configDetail;

    private ConfigDetail.PromotionRuleDTOListBean promotionRule;

    private Double unitPrice;

    private Double totalPrice;

    /**
     * Created lazily by showLoadingDialog and reused afterwards.
     */
    private TDialog loadingDialog;

    /**
     * Asks for the safe-center state before a balance payment; its answer arrives in
     * showSafeCenter.
     */
    private SafeCenterPresenter balancePresenter = new SafeCenterPresenter();

    /**
     * Sends the third-party and balance pay requests; results come back through showThirdPayResult
     * and showPaySuccess.
     */
    private WalletPresenter payPresenter = new WalletPresenter();

    private String tradeTag;

    private PayDetailDialog payDetailDialog;

    private PayStateDialog payStateDialog;

    /**
     * Requests the config detail, the amount calculation and the pay ways; each answer comes back
     * in the matching show method.
     */
    private PromoteConfigPresenterImpl buyModelPresenter = new PromoteConfigPresenterImpl();

    /**
     * Last pay-way configuration received; showPaySuccess reads its realAmount for the pay-status
     * sheet.
     */
    private PromoteConfigPayWayBean payWayConfig;

    /**
     * combineLatest emits only once both text streams have emitted, and RxTextView.textChanges
     * emits the current text on subscribe, so validation runs at once and again on every edit.
     * throttleFirst lets only the first submit tap in any two-second window through.
     */
    final void setUpInputListeners() {
        KeyboardHelper.attach(mActivity, new HotPromotionPayListener(this));

        Observable.combineLatest(RxTextView.textChanges(mEdSetNumb), RxTextView.textChanges(mEdSetFee), new AmountInputValidator(this)).subscribe(new HotPromotionConsumer(this));

        RxView.clicks(mSubmit).throttleFirst(2, TimeUnit.SECONDS).subscribe(new SubmitConsumer((this)));
    }

    /**
     * Reads the launch arguments, so getArguments() must not be null here.
     */
    private void setUpViews() {
        mSubmit.setBackground(BitmapUtils.createRoundedDrawable(CommonUtils.dpToPx(getContext(), 4.0F), Color.parseColor("#734BD8")));
        // Queued on the UI thread, so the task runs after this setup has finished.
        mSubmit.post(new HotPromotionRefreshTask(this));

        // Each argument is optional; a missing key keeps the field's default, which is null, or
        // false for modifyMode.
        if (getArguments().containsKey("Promote_way_type")) {
            promoteWayType = getArguments().getString("Promote_way_type");
        }

        if (getArguments().containsKey("commoditySpecId")) {
            commoditySpecId = getArguments().getString("commoditySpecId");
        }

        if (getArguments().containsKey("isModify")) {
            modifyMode = getArguments().getBoolean("isModify");
        }

        if (getArguments().containsKey("crowdHomeBusType")) {
            busType = getArguments().getString("crowdHomeBusType");
        }

        // The placeholder stays until showAmountCount returns a real amount.
        mTvPayAmount.setText(placeholderText);
        // The fee is restricted by DecimalDigitsInputFilter and capped at 8 characters.
        mEdSetFee.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(), new InputFilter.LengthFilter(8)});
        mPromoteTip.setText(Html.fromHtml("*预支付费用金即<font color='#000000'>店铺坑位费总和</font>，费用需提前支付。截止推广时间结束，推广费用未用完时，系统自动退回未推广的费用。"));
    }

    //爆款设置数量和费用
    boolean inputValid = false;
    /**
     * Shown in the amount row whenever no computed amount is available.
     */
    String placeholderText = "--";

    /**
     * Callers must make sure both inputs parse, as the inputValid check in onClick does. For
     * example, count "3" and fee "2.5" are sent as promotionCount 3 and promotionPrice 2.5 with
     * type STAR, and the answer lands in showAmountCount or showError.
     */
    final void submitPromotionCount() {
        if (amountCountVo == null) {
            amountCountVo = new PromoteAmountCountVo();
        }
        amountCountVo.promotionCount = Integer.valueOf(mEdSetNumb.getText().toString());
        amountCountVo.promotionPrice = Double.valueOf(mEdSetFee.getText().toString());
        amountCountVo.promotionWayType = "STAR";
        buyModelPresenter.requestAmountCount(new Gson().toJson(amountCountVo));
    }

    /**
     * Does nothing until showConfigDetail has stored a detail.
     */
    private void fillConfigDetail() {

        if (configDetail == null) {
            return;
        }

        if (configDetail.farmerCommodityDTO != null) {
            commodityDto = configDetail.farmerCommodityDTO;
            commodityMainId = commodityDto.commodityMainId;
            // The commodity's own start and end times bound the start picker in
            // showDateTimePicker, and the end time also becomes the picker's selectedCalendar.
            commodityStartMillis = configDetail.farmerCommodityDTO.startTime;
            commodityEndMillis = configDetail.farmerCommodityDTO.endTime;
            if (commodityEndMillis != null && commodityEndMillis > 0) {
                selectedCalendar = Calendar.getInstance();
                selectedCalendar.setTimeInMillis(commodityEndMillis);
            }
            ImageLoader.getInstance().loadImageWithPlaceholder(getContext(), commodityDto.headImg, mGoodsIcon, R.drawable.bg_crowd);
            mGoodsName.setText(commodityDto.commodityName);
            if (commodityDto.farmerCommoditySpecDTOList != null && commodityDto.farmerCommoditySpecDTOList.size() > 0) {
                // Only the first spec of the list is shown.
                commoditySpecDto = commodityDto.farmerCommoditySpecDTOList.get(0);
                mGoodsDesc.setText(commoditySpecDto.specName);
                mGoodsPrice.setText("¥" + CommonUtils.formatDecimal(commoditySpecDto.specPrice, 2));
            }
        }

        // Prefilling startMillis and endMillis here lets an edit be submitted without picking the
        // times again.
        if (modifyMode && configDetail.farmerBuyModelDTO != null) {
            if (configDetail.farmerBuyModelDTO.startTime != null) {
                startMillis = configDetail.farmerBuyModelDTO.startTime;
                mTvStartTime.setText(CommonUtils.formatHour(new Date(startMillis)));
            }

            if (configDetail.farmerBuyModelDTO.endTime != null) {
                endMillis = configDetail.farmerBuyModelDTO.endTime;
                mTvEndTime.setText(CommonUtils.formatHour(new Date(endMillis)));
            }
        }
    }

    /**
     * Called only when the pay-way request fails for lack of balance.
     */
    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = CrowdNavigator.createRechargeDialog(getContext(), getFragmentManager());
        }

        // A dialog fragment that is still added is dismissed before show, because showing the same
        // instance twice would fail.
        if (loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
    }

    /**
     * Starts the payment flow, and its answer arrives in showPayWays or showPayWayError. The
     * empty-text check only proves that times were picked: the values sent come from startMillis
     * and endMillis, as decimal strings such as 1700000000000 becoming "1700000000000".
     */
    final void submitBuyModel() throws Exception {
        if (TextUtils.isEmpty(mEdSetNumb.getText().toString().trim())
                || TextUtils.isEmpty(mEdSetFee.getText().toString().trim())
                || TextUtils.isEmpty(mTvStartTime.getText().toString().trim())
                || TextUtils.isEmpty(mTvEndTime.getText().toString().trim())) {
            showToast("请填写完整信息");
            return;
        }

        buyModelVo.commodityId = commodityMainId;
        buyModelVo.commoditySpecId = Integer.parseInt(commoditySpecId);
        buyModelVo.saleChannelType = busType;
        buyModelVo.startTime = "" + startMillis;
        buyModelVo.endTime = "" + endMillis;
        buyModelVo.promotionWayType = "STAR";

        if (buyModelVo.farmerBuyModelConfigVoList == null) {
            buyModelVo.farmerBuyModelConfigVoList = new ArrayList<>();
        }
        // buyModelVo is reused across submits, so the list is cleared and each request carries
        // exactly one config entry.
        buyModelVo.farmerBuyModelConfigVoList.clear();

        FarmerBuyModelConfigDTOListBean configDTOListBean = new FarmerBuyModelConfigDTOListBean();
        configDTOListBean.promotionCount = Integer.valueOf(mEdSetNumb.getText().toString().trim());
        configDTOListBean.promotionFee = Double.valueOf(mEdSetFee.getText().toString().trim());

        buyModelVo.farmerBuyModelConfigVoList.add(configDTOListBean);

        buyModelPresenter.requestPayWays(new Gson().toJson(buyModelVo));
    }

    /**
     * Created on the first amount request and reused afterwards.
     */
    private PromoteAmountCountVo amountCountVo;

    private FarmerBuyModelVo buyModelVo = new FarmerBuyModelVo();


    @Override
    public int getLayoutId() {
        return R.layout.fm_hot_promotion;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    protected void afterToolbarInit() {
        super.afterToolbarInit();
        mTitle.setText("爆款推广");
    }

    /**
     * The three presenters this view drives, handed to the base class.
     */
    @Override
    protected IMvpPresenter[] createPresenters() {
        return new IMvpPresenter[]{buyModelPresenter,payPresenter,balancePresenter};
    }

    /**
     * Exceptions from these handlers, such as a number that fails to parse, are printed and
     * swallowed, so a tap never crashes the screen.
     */
    @OnClick({R2.id.tv_start_time, R2.id.tv_end_time, R2.id.pay_refresh})
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.tv_start_time) {
                showDateTimePicker(true);
            } else if (view.getId() == R.id.tv_end_time) {
                showDateTimePicker(false);
            } else if (view.getId() == R.id.pay_refresh) {
                // With invalid input no request is made; the refresh button is just swapped back
                // to the amount placeholder.
                if (inputValid) {
                    submitPromotionCount();
                } else {
                    mPayRefresh.setVisibility(View.GONE);
                    mTvPayAmount.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Completes a balance payment after the password screen opened by showSafeCenter. It relies on
     * payNoId and payTypeCode stored by onResult and on userPrivateKey read in loadData.
     */
    @Override
    public void onActivityResult(int i, int i1, Intent data) {
        super.onActivityResult(i, i1, data);
        if (data == null) {
            return;
        }

        // 1007 matches the request code passed to PayNavigator.openPayOrSetPassword; only result
        // 4097 with a password continues.
        if (i == 1007 && i1 == 4097) {
            String password = data.getStringExtra("password");
            if (!TextUtils.isEmpty(password)) {
                payVo = new BuyModelPayVo();
                payVo.payNoId = payNoId;
                payVo.payTypeCode = payTypeCode;
                payVo.privateKey = userPrivateKey;
                // The signature is the MD5 of a fixed prefix, the password and the private key
                // joined in that order; any other order gives a different signature.
                String temp = "farmer_buy_model_config" + password + userPrivateKey;
                payVo.tradeSign = CommonUtils.md5(temp);
                //余额支付
                payPresenter.requestBalancePay(payTypeCode, new Gson().toJson(payVo));
            }
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        setUpViews();
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        return this;
    }

    /**
     * If no user is stored, userPrivateKey stays null and is sent as such when signing a balance
     * payment.
     */
    @Override
    public void loadData() {
        //获取配置详情
        buyModelPresenter.requestConfigDetail(commoditySpecId, promoteWayType);

        UserBean userBean = (UserBean) Hawk.get("com.dianchou.dcpro.utils.Constants_USerInfo_Key");//取出账号信息
        if (userBean != null) {
            userPrivateKey = userBean.privateKey;
        }
    }

    @Override
    public void showConfigDetail(ConfigDetail configDetail) {

        // All error views are hidden first, so only the state matching this answer remains
        // visible.
        hideNetWorkErrView();
        hideNoDataView();
        hideLoadErrorView();
        if (configDetail != null) {
            this.configDetail = configDetail;
            fillConfigDetail();
        } else {
            showNoDataView();
        }
    }

    @Override
    public void showConfigDetailError(String code, String message) {
        // A network error gets its own view; every other code shows the generic load-error view.
        if (ErrorCode.NET_ERROR.equals(code)) {
            showNetWorkErrView();
        } else {
            showLoadErrorView();
        }
    }

    /**
     * Any presenter error returns the amount row to its refresh state with the placeholder text.
     */
    @Override
    public void showError(String code, String message) {
        mPayRefresh.setVisibility(View.VISIBLE);
        mTvPayAmount.setVisibility(View.GONE);
        mTvPayAmount.setText(placeholderText);
    }

    //推广价格计算
    @Override
    public void showAmountCount(PromoteAmountCountBean countBean) {
        // A null result is handled the same way as an error: the refresh button comes back.
        if (countBean == null) {
            mPayRefresh.setVisibility(View.VISIBLE);
            mTvPayAmount.setVisibility(View.GONE);
            mTvPayAmount.setText(placeholderText);

        } else {
            mPayRefresh.setVisibility(View.GONE);
            mTvPayAmount.setVisibility(View.VISIBLE);
            // The amount is shown exactly as returned, with no formatting.
            mTvPayAmount.setText("¥" + countBean.buyModelConfigAmount);
        }
    }

    /**
     * Zero means not chosen yet; showDateTimePicker refuses to open the end picker while
     * startMillis is zero or less.
     */
    private Long startMillis = 0L;
    private Long endMillis = 0L;

    /**
     * Passed to the picker alongside pickerCalendar; it is set from the commodity end time in
     * fillConfigDetail and stays null if there is none.
     */
    Calendar selectedCalendar;
    Calendar pickerCalendar = Calendar.getInstance();
    /**
     * Six flags passed together with the six unit labels in showDateTimePicker; the last two are
     * off, matching the two empty labels.
     */
    boolean[] checkedFlags = {true, true, true, true, false, false};
    /**
     * 发品可选的开始和结束时间会受到商品本身的开始和结束时间影响
     */
    private Long commodityStartMillis = 0L;
    private Long commodityEndMillis = 0L;

    /**
     * For the start time the picker opens at the commodity start when that is later than both the
     * current start and now, and otherwise one hour from now. For example, a commodity start that
     * has already passed gives now plus 3,600,000 ms. The end picker opens at the chosen start.
     * The 0 or 1 passed to it is the type value that onDateSelected treats as start or end.
     */
    private void showDateTimePicker(boolean isStart) {
        if (isStart) {

            if (commodityStartMillis != null && commodityStartMillis > 0L) {
                if (commodityStartMillis > startMillis && commodityStartMillis > System.currentTimeMillis()) {
                    pickerCalendar.setTimeInMillis(commodityStartMillis);
                } else {
                    pickerCalendar.setTimeInMillis(System.currentTimeMillis() + 3600 * 1000);
                }

            } else {
                pickerCalendar.setTimeInMillis(System.currentTimeMillis() + 3600 * 1000);
            }
            PickerUtils.showTimePicker(getContext(), pickerCalendar, selectedCalendar, "开始时间", "年", "月", "日", "时", "", "", checkedFlags, 0, this);
        } else {

            if (startMillis <= 0L) {
                showToast("请选择开始时间");
                return;
            }

            pickerCalendar.setTimeInMillis(startMillis);

            PickerUtils.showTimePicker(getContext(), pickerCalendar, selectedCalendar, "结束时间", "年", "月", "日", "时", "", "", checkedFlags, 1, this);
        }
    }

    /**
     * Called back by PayStateDialog, which registered this fragment as its listener.
     */
    @Override
    public void onComplete() {
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }

    @Override
    public void showPayWayError(String code, String message) {
        // Only a balance shortfall gets a reaction; every other pay-way error is ignored.
        if (ErrorCode.BALANCE_NOT_ENOUGH.equals(code)) {
            showLoadingDialog();
        }

    }

    /**
     * 显示支付配置
     */
    @Override
    public void showPayWays(PromoteConfigPayWayBean configPayWayBean) {
        if (configPayWayBean != null) {
            // Stored so that showPaySuccess can show the real amount later.
            payWayConfig = configPayWayBean;

            if (payDetailDialog == null) {
                payDetailDialog = new PayDetailDialog();
                payDetailDialog.setCallback(this);
            }

            // The reused dialog is dismissed first if it is still added, so showing it again does
            // not fail.
            if (payDetailDialog.isAdded()) {
                payDetailDialog.dismiss();
            }
            payDetailDialog.showWithConfig(payWayConfig, getFragmentManager(), "paydetail");
        }
    }

    /**
     * Minutes and seconds are zeroed, so a pick of 14:37:20 is stored as 14:00:00.
     */
    @Override
    public void onDateSelected(int type, Date date) {
        if (date == null) {
            return;
        }

        date.setYear(date.getYear());
        date.setMonth(date.getMonth());
        date.setHours(date.getHours());
        date.setSeconds(0);
        date.setMinutes(0);
        if (type == 0) {
            startMillis = date.getTime();
            mTvStartTime.setText(CommonUtils.formatHour(date));
            // Moving the start to or past the chosen end clears the end, so the pair always stays
            // ordered.
            if (endMillis > 0 && endMillis <= startMillis) {
                endMillis = 0L;
                mTvEndTime.setText("");
            }
        } else {

            // The end must be strictly later than the start; an equal or earlier end is rejected
            // and the old value is kept.
            if (date.getTime() <= startMillis) {
                showToast("结束时间必须大于开始时间");
                return;
            }

            endMillis = date.getTime();
            mTvEndTime.setText(CommonUtils.formatHour(date));
        }

    }

    private void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shared end point for balance pay, which calls it directly, and Alipay, which reaches it
     * through handlePaySuccess.
     */
    @Override
    public void showPaySuccess(String payTypeCode) {
        if (payDetailDialog != null) {
            payDetailDialog.dismiss();
        }

        if (payStateDialog == null) {
            payStateDialog = new PayStateDialog();
            payStateDialog.setListener(this);
        }

        if (payStateDialog.isAdded()) {
            payStateDialog.dismiss();
        }
        payStateDialog.showWithAmount(payWayConfig.realAmount, getFragmentManager(), "payStatus");
    }

    /**
     * payNoId and payTypeCode are saved by onResult for onActivityResult, and userPrivateKey comes
     * from loadData.
     */
    BuyModelPayVo payVo;
    private String payNoId;
    private String payTypeCode;
    private String userPrivateKey;

    /**
     * Empty values are ignored. alipay asks the server for a third-party trade, dianChouPay first
     * checks the safe center, and any other code does nothing.
     */
    @Override
    public void onResult(String payTypeCode, String payNoId) {
        if (TextUtils.isEmpty(payTypeCode) || TextUtils.isEmpty(payNoId)) {
            return;
        }
        payVo = new BuyModelPayVo();
        payVo.payNoId = payNoId;
        payVo.payTypeCode = payTypeCode;

        this.payNoId = payNoId;
        this.payTypeCode = payTypeCode;
        switch (payTypeCode) {
            case "alipay":
                payPresenter.requestThirdPay(payTypeCode, new Gson().toJson(payVo));
                break;
            case "dianChouPay":
                //安全中心
                balancePresenter.requestSafeCenter();
                break;
        }

    }

    /**
     * Only alipay is handled; HotPromotionPayCallback receives Alipay's outcome.
     */
    private void launchThirdPay(ThirdPayBean payBean) {
        if (payBean == null) {
            return;
        }

        switch (payBean.payTypeCode) {
            case "alipay":
                PayUtils.getInstance().pay(mActivity, payBean.tradeNo, new HotPromotionPayCallback(this));
                break;
        }
    }

    /**
     * Alipay reports a finished payment on its worker thread, so the pay-status sheet (the same one
     * a balance payment ends with) is shown on the UI thread.
     */
    final void handlePaySuccess(String tradeNo) {
        mActivity.runOnUiThread(() -> showPaySuccess(tradeNo));
    }

    @Override
    public void showThirdPayError(String code, String message) {

    }

    /**
     * Opens either the pay-password or the set-password screen, depending on hasTradePwd; its
     * result returns to onActivityResult with request code 1007.
     */
    @Override
    public void showSafeCenter(SafeCenter center) {
        if (center == null) {
            return;
        }
        PayNavigator.openPayOrSetPassword(mActivity, center.hasTradePwd, 1007);
    }

    @Override
    public void showThirdPayResult(ThirdPayBean thirdPayBean) {
        launchThirdPay(thirdPayBean);
    }

    @Override
    public void showBalancePayError(String payTypeCode, String code, String message) {
    }
}
