/*
 * Fragment screen that configures a live-stream promotion for one commodity spec and pays for it.
 * loadData fetches the config detail. showConfigDetail then fills the goods card and the rule
 * chips. The user picks a promotion quantity either from a chip or from the custom field;
 * promotionQuantity, hasPromoteNumb, isCustomNumb and selectedRuleIndex hold that choice. Once the
 * session count and appearance fee are also positive, refreshPayDisplay asks the presenter for an
 * estimate, which comes back in showAmountCount or showError. Submitting posts the model for pay
 * ways and opens the pay sheet. onResult then sends Alipay to a third-party payment, or sends the
 * balance route through the password screen (request 1007) to a signed balance payment, which ends
 * in the pay-status sheet.
 */
package com.minovik.module_crowd.page;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.minovik.lib_common.base.BaseMvpFragment;
import com.minovik.lib_common.bean.UserBean;
import com.minovik.lib_common.callback.DataCallback;
import com.minovik.lib_common.net.root.IMvpPresenter;
import com.minovik.lib_common.recycle.item.SpaceItemDecoration;
import com.minovik.lib_common.util.BitmapUtils;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.util.ImageLoader;
import com.minovik.lib_common.util.KeyboardHelper;
import com.minovik.lib_common.util.PickerUtils;
import com.minovik.lib_common.util.ToastUtils;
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
import com.minovik.module_crowd.adapter.LivePromotionAmountAdapter;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Registered under an ARouter path. It implements several view contracts so that the config,
 * wallet and safe-center presenters, the pay-detail dialog, the pay-status dialog and the time
 * picker can all call back into this one fragment.
 */
@Route(path = "/crowd/LivePromotionFm")
public class LivePromotionFm extends BaseMvpFragment implements PromoteConfigContract.PromoteConfigView, DataCallback, OnResultListener, SafeCenterContract.View2, OnActionListener, PayContract.View2 {

    @BindView(R2.id.pay_refresh)
    TextView mPayRefresh;
    @BindView(R2.id.tv_pay_amount)
    TextView mTvPayAmount;
    @BindView(R2.id.ed_set_numb)
    EditText mEdSetNumb;
    @BindView(R2.id.sub_btn)
    TextView mSubmit;
    private LivePromotionAmountAdapter amountAdapter;
    @BindView(R2.id.amount_recyclerview)
    RecyclerView mAmountRecyclerview;
    @BindView(R2.id.tv_live_promote_fee_tip)
    TextView mLivePromoteFeeTip;
    @BindView(R2.id.tv_promote_tip)
    TextView mTvPromoteTip;
    @BindView(R2.id.set_numbcheckbox)
    ImageView mSetNumbcheckbox;
    @BindView(R2.id.layout_set_numb)
    LinearLayout mLayoutSetNumb;
    @BindView(R2.id.layout_checkbox)
    LinearLayout mLayoutCheckbox;
    @BindView(R2.id.ed_set_entrance_fee)
    EditText mEdSetEntranceFee;
    @BindView(R2.id.ed_set_times)
    EditText mEdSetTimes;
    @BindView(R2.id.img_icon)
    ImageView mGoodsIcon;
    @BindView(R2.id.tv_good_name)
    TextView mGoodsName;
    @BindView(R2.id.tv_good_desc)
    TextView mGoodsDesc;
    @BindView(R2.id.tv_good_price)
    TextView mGoodsPrice;
    @BindView(R2.id.goods_numb)
    TextView mGoodsNumb;
    @BindView(R2.id.ed_set_goods_numb)
    EditText mEdSetGoodsNumb;
    @BindView(R2.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R2.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R2.id.ed_set_commission)
    EditText mEdSetCommission;
    @BindView(R2.id.ed_set_price)
    EditText mEdSetPrice;
    /**
     * Read from the fragment arguments in initView and passed with commoditySpecId to the
     * config-detail request.
     */
    private String promoteWayType;
    private String commoditySpecId;
    private boolean isModify = false;
    private String busType;
    private PromoteConfigPresenterImpl buyModelPresenter = new PromoteConfigPresenterImpl();
    private String commodityMainId;
    private ConfigDetail configDetail;
    /**
     * One model instance is reused across submits; submitPromote overwrites its fields and clears
     * its config list each time.
     */
    private FarmerBuyModelVo buyModel = new FarmerBuyModelVo();
    private ConfigDetail.FarmerCommodityDTOBean farmerCommodity;
    private ConfigDetail.FarmerCommodityDTOBean.FarmerCommoditySpecDTOListBean farmerCommoditySpec;
    private FarmerBuyModelConfigDTOListBean farmerBuyModelConfig;
    private ConfigDetail.PromotionRuleDTOListBean promotionRule;
    private List<ConfigDetail.PromotionRuleDTOListBean> promotionRuleList;
    Calendar startCalendar = Calendar.getInstance();
    Calendar endCalendar;
    private Double unitPrice;
    private Double entranceFeeValue;
    /**
     * Zero means no time has been picked yet. showTimePicker refuses to open the end picker until
     * startTimeMillis is positive.
     */
    private Long startTimeMillis = 0L;
    private Long endTimeMillis = 0L;
    /**
     * Copied from the commodity in fillConfigDetail. The start time seeds the start picker, and
     * the end time bounds the pickers through endCalendar.
     */
    private Long commodityStartTime = 0L;
    private Long commodityEndTime = 0L;
    private PromoteConfigPayWayBean payWayBean;
    /**
     * Stays -1 while nothing is chosen. refreshPayDisplay and submitPromote accept only values
     * above zero.
     */
    int promotionQuantity = -1;//推广份数
    /**
     * Position of the selected rule chip, or -1 when the quantity comes from the custom field or
     * nothing is selected.
     */
    int selectedRuleIndex = -1;
    private PayDetailDialog payDetailDialog;
    private PayStateDialog payStateDialog;
    private WalletPresenter payPresenter = new WalletPresenter();
    private SafeCenterPresenter dianChouPresenter = new SafeCenterPresenter();
    /**
     * Rebuilt for each pay step. It carries the pay number and type, and for balance payments also
     * the private key and signature.
     */
    private BuyModelPayVo buyModelPayVo;
    String payNoId;
    String payTypeCode;
    /**
     * Taken from the cached user in loadData and mixed into the balance-pay signature in
     * onActivityResult.
     */
    private String privateKey;
    private TDialog loadingDialog;
    private PromoteAmountCountVo promoteAmountCount;
    /**
     * True once a chip was picked or the custom field holds text. refreshPayDisplay needs it
     * together with a positive quantity.
     */
    boolean hasPromoteNumb = false;
    private String pendingOrderId;
    private boolean isSubmitting = false;
    boolean isCustomNumb = false;//是否是自定义设置份数， true==自定义 false==规则选择的份数

    /**
     * %1$s is the per-invite share reward from the config detail. %2$s is the total promotion fee
     * from the estimate, or the placeholder when there is none.
     */
    private String promoteTipTemplate = "*用户每邀请一个其他用户参与观看直播可获得直播推广费<font color='#F93A4A'>%1$s</font>，您当前配置的所有场数直播推广费总和为<font color='#F93A4A'>%2$s</font>.";
    private String placeholderText = "--";
    private String shareRewardText = "--";
    /**
     * The six flags line up with the six unit labels handed to PickerUtils: the first four are on,
     * and the last two labels are empty.
     */
    boolean[] calendarFlags = new boolean[]{true, true, true, true, false, false};

    @Override
    public int getLayoutId() {
        return R.layout.fm_live_promotion;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    protected void afterToolbarInit() {
        super.afterToolbarInit();
        mTitle.setText("直播推广");
    }

    /**
     * Hands the three presenters to the base fragment so their callbacks reach the view methods
     * implemented here.
     */
    @Override
    protected IMvpPresenter[] createPresenters() {
        return new IMvpPresenter[]{
                buyModelPresenter,
                payPresenter,
                dianChouPresenter
        };
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        initView();
    }

    /**
     * Must run after initView has created amountAdapter, because the first statement registers on
     * it.
     */
    private void setUpListeners() {
        amountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every chip flag before setting the tapped one, so at most one chip is
                // marked.
                selectedRuleIndex = position;
                List<ConfigDetail.PromotionRuleDTOListBean> data = amountAdapter.getData();
                for (ConfigDetail.PromotionRuleDTOListBean rule : data) {
                    rule.isSelect = false;
                }
                data.get(position).isSelect = true;
                amountAdapter.notifyDataSetChanged();
                // Clearing the custom field fires afterTextChanged with empty text, which resets
                // hasPromoteNumb and promotionQuantity. The next lines therefore must come after
                // this call to set the chip's values again.
                mEdSetNumb.setText("");
                hasPromoteNumb = true;
                isCustomNumb = false;
                promotionQuantity = data.get(position).number;
                if (!mSetNumbcheckbox.isSelected()) {
                    mSetNumbcheckbox.setSelected(true);
                }
                refreshPayDisplay();
            }
        });
        mEdSetNumb.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing, for example, "50" makes the quantity 50, marks it as custom, unmarks any
                // chosen chip and ticks the checkbox.
                String countText = s.toString().trim();
                if (!TextUtils.isEmpty(countText)) {
                    hasPromoteNumb = true;
                    isCustomNumb = true;
                    promotionQuantity = CommonUtils.parseIntOrDefault(countText);
                    // Unmarks the chip so the chip list and the custom number never both look
                    // chosen.
                    if (selectedRuleIndex >= 0) {
                        List<ConfigDetail.PromotionRuleDTOListBean> data = amountAdapter.getData();
                        data.get(selectedRuleIndex).isSelect = false;
                        amountAdapter.notifyDataSetChanged();
                        selectedRuleIndex = -1;
                    }
                    if (!mSetNumbcheckbox.isSelected()) {
                        mSetNumbcheckbox.setSelected(true);
                    }
                    refreshPayDisplay();
                } else {
                    // Emptying the field drops the quantity back to -1, so the display falls back
                    // to placeholders.
                    hasPromoteNumb = false;
                    promotionQuantity = -1;
                    refreshPayDisplay();
                }
            }
        });
        // 为提交按钮设置防重复点击
        RxView.clicks(mSubmit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        submitPromote();
                    }
                });
        // Wires the session-count and appearance-fee fields only after the chip and custom-number
        // listeners are in place.
        bindInputs();
    }

    /**
     * The estimate arrives later in showAmountCount or showError. When a quantity exists but
     * either amount field is not positive, nothing is requested and the display keeps its previous
     * state.
     */
    final void refreshPayDisplay() {
        if (hasPromoteNumb && promotionQuantity > 0) {
            // A rule chip needs the estimate as much as a custom number; both need the number of
            // sessions and the appearance fee, which savePromoteAmount parses.
            if (hasAmountInputs()) {
                savePromoteAmount();
            }
        } else {
            mPayRefresh.setVisibility(View.GONE);
            mTvPayAmount.setVisibility(View.VISIBLE);
            mTvPayAmount.setText(placeholderText);
            mTvPromoteTip.setText(Html.fromHtml(String.format(promoteTipTemplate, shareRewardText, placeholderText)));
        }
    }

    /**
     * Both the session count and the appearance fee must parse to values above zero before an
     * estimate is requested.
     */
    private boolean hasAmountInputs() {
        return CommonUtils.parseIntOrDefault(mEdSetTimes.getText().toString().trim()) > 0
                && CommonUtils.parseDoubleSafe(mEdSetEntranceFee.getText().toString().trim()) > 0;
    }

    private void bindInputs() {
        KeyboardHelper.attach(mActivity, new LivePromotionKeyboardListener(this));

        // RxTextView emits each field's current text on subscribe, so combineLatest fires once
        // both fields are bound and then on every edit of either. It refreshes only when both
        // values are positive, so clearing a field does not reset the display.
        Observable.combineLatest(RxTextView.textChanges(mEdSetTimes), RxTextView.textChanges(mEdSetEntranceFee),
                (mEdSetTimesString, mEdSetEntranceFeeString) -> {
                    int mEdSetTimesValue = mEdSetTimesString.toString().isEmpty() ? 0 : Integer.parseInt(mEdSetTimesString.toString());
                    double mEdSetEntranceFeeValue = mEdSetEntranceFeeString.toString().isEmpty() ? 0.0 : Double.parseDouble(mEdSetEntranceFeeString.toString());
                    return mEdSetTimesValue > 0 && mEdSetEntranceFeeValue > 0;
                }).subscribe(s -> {
            if (s) {
                refreshPayDisplay();
            }
        });
    }

    /**
     * setUpListeners runs after the adapter is created. Arguments must be present, but each key is
     * optional and leaves its field unset when absent.
     */
    private void initView() {
        mSubmit.setBackground(BitmapUtils.createRoundedDrawable(CommonUtils.dpToPx(getContext(), 4), Color.parseColor("#734BD8")));
        mTvPayAmount.setText(placeholderText);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mAmountRecyclerview.setLayoutManager(layoutManager);
        mAmountRecyclerview.addItemDecoration(new SpaceItemDecoration(0, 0, CommonUtils.dpToPx(getContext(), 20), 0));
        amountAdapter = new LivePromotionAmountAdapter(getContext());
        mAmountRecyclerview.setAdapter(amountAdapter);
        mTvPromoteTip.setText(Html.fromHtml(String.format(promoteTipTemplate, shareRewardText, placeholderText)));
        setUpListeners();
        if (getArguments().containsKey("Promote_way_type")) {
            promoteWayType = getArguments().getString("Promote_way_type");
        }
        if (getArguments().containsKey("commoditySpecId")) {
            commoditySpecId = getArguments().getString("commoditySpecId");
        }
        if (getArguments().containsKey("isModify")) {
            isModify = getArguments().getBoolean("isModify");
        }
        if (getArguments().containsKey("crowdHomeBusType")) {
            busType = getArguments().getString("crowdHomeBusType");
        }

        // The three money fields take decimal input, capped at eight characters.
        mEdSetPrice.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(), new InputFilter.LengthFilter(8)});
        mEdSetEntranceFee.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(), new InputFilter.LengthFilter(8)});
        mEdSetCommission.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(), new InputFilter.LengthFilter(8)});

        mLivePromoteFeeTip.setText(Html.fromHtml("*预支付费用包含<font color='#000000'>直播推广费总和、主播出场费总和</font>，需提前支付，其他奖励按购买订单从余额中扣除。截止推广时间结束时，未推广的费用系统自动退回。<br/><br/> *该推广方式经创建后不支持修改，请合理安排推广时间和相关费用。"));
    }

    /**
     * Reuses one request object. For example, 3 sessions, a fee of 100 and a quantity of 50
     * produce promotionCount 3, promotionPrice 100.0, promotionQuantity 50 and way type LIVE.
     */
    private void savePromoteAmount() {
        if (promoteAmountCount == null) {
            promoteAmountCount = new PromoteAmountCountVo();
        }
        promoteAmountCount.promotionCount = Integer.valueOf(mEdSetTimes.getText().toString());
        promoteAmountCount.promotionPrice = Double.valueOf(mEdSetEntranceFee.getText().toString());
        promoteAmountCount.promotionQuantity = promotionQuantity;
        promoteAmountCount.promotionWayType = "LIVE";
        buyModelPresenter.requestAmountCount(new Gson().toJson(promoteAmountCount));
    }

    /**
     * Fetches the config for the spec and way type from the arguments. If no user is cached,
     * privateKey stays null.
     */
    @Override
    public void loadData() {
        buyModelPresenter.requestConfigDetail(commoditySpecId, promoteWayType);
        UserBean userBean = (UserBean) Hawk.get("com.dianchou.dcpro.utils.Constants_USerInfo_Key");
        if (userBean != null) {
            privateKey = userBean.privateKey;
        }
    }

    /**
     * Any exception thrown while handling a click is caught and printed, so a failing branch does
     * not crash the screen.
     */
    @OnClick({R2.id.set_numbcheckbox, R2.id.layout_set_numb, R2.id.tv_start_time, R2.id.tv_end_time, R2.id.layout_checkbox,
            R2.id.pay_refresh})
    public void onClick(View view) {
        try {
            int viewId = view.getId();
            if (viewId == R.id.set_numbcheckbox || viewId == R.id.layout_checkbox) {
                toggleSetNumb();
            } else if (viewId == R.id.tv_start_time) {
                showTimePicker(true);
            } else if (viewId == R.id.tv_end_time) {
                showTimePicker(false);
            } else if (viewId == R.id.pay_refresh) {
                refreshPayDisplay();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The quantity is reset first. Turning the checkbox on takes the custom text as the quantity
     * and drops any chip, while turning it off leaves the quantity at -1, so the display shows
     * placeholders. For example, with "20" typed and the box off, a tap sets the quantity to 20
     * and marks it custom.
     */
    private void toggleSetNumb() {
        promotionQuantity = -1;
        if (!mSetNumbcheckbox.isSelected()) {
            if (!TextUtils.isEmpty(mEdSetNumb.getText().toString())) {
                promotionQuantity = CommonUtils.parseIntOrDefault(mEdSetNumb.getText().toString().trim());
            }
            if (selectedRuleIndex >= 0 && amountAdapter != null) {
                if (amountAdapter.getData() != null && amountAdapter.getData().size() > selectedRuleIndex) {
                    List<ConfigDetail.PromotionRuleDTOListBean> data = amountAdapter.getData();
                    data.get(selectedRuleIndex).isSelect = false;
                    amountAdapter.notifyItemChanged(selectedRuleIndex);
                }
            }
            selectedRuleIndex = -1;
            isCustomNumb = true;
        } else {
            isCustomNumb = false;
        }
        mSetNumbcheckbox.setSelected(!mSetNumbcheckbox.isSelected());
        refreshPayDisplay();
    }

    /**
     * The start picker opens at the commodity start when that is in the future and later than the
     * current pick; otherwise it opens one hour from now (3,600,000 ms). endCalendar, which is set
     * only when the commodity has an end time, is passed as the second calendar. The picker
     * reports back through onDateSelected with type 0 for start and 1 for end.
     */
    private void showTimePicker(boolean isStart) {
        if (isStart) {
            if (commodityStartTime != null && commodityStartTime > 0 && commodityStartTime > startTimeMillis && commodityStartTime > System.currentTimeMillis()
            ) {
                startCalendar.setTimeInMillis(commodityStartTime);
            } else {
                startCalendar.setTimeInMillis(System.currentTimeMillis() + 60 * 60 * 1000);
            }
            PickerUtils.showTimePicker(getContext(), startCalendar, endCalendar, "开始时间", "年", "月", "日", "时", "", "", calendarFlags, 0, LivePromotionFm.this);
        } else {
            if (startTimeMillis <= 0) {
                ToastUtils.showToast("请选择开始时间");
                return;
            }
            // The end picker opens at the chosen start time.
            startCalendar.setTimeInMillis(startTimeMillis);
            PickerUtils.showTimePicker(getContext(), startCalendar, endCalendar, "结束时间", "年", "月", "日", "时", "", "", calendarFlags, 1, LivePromotionFm.this);
        }
    }

    /**
     * Called through the listener registered on the pay-status dialog. It returns RESULT_OK to the
     * caller and closes the host activity.
     */
    @Override
    public void onComplete() {
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }

    /**
     * Clears every error and empty state first, so a later successful load replaces an earlier
     * failure view.
     */
    @Override
    public void showConfigDetail(ConfigDetail configDetail) {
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

    /**
     * The dialog is created once and reused. It is dismissed when already added before being shown
     * again with the new pay ways.
     */
    @Override
    public void showPayWays(PromoteConfigPayWayBean payWayBean) {
        if (payWayBean != null) {
            this.payWayBean = payWayBean;
            if (payDetailDialog == null) {
                payDetailDialog = new PayDetailDialog();
                payDetailDialog.setCallback(this);
            }
            if (payDetailDialog.isAdded()) {
                payDetailDialog.dismiss();
            }
            payDetailDialog.showWithConfig(this.payWayBean, getFragmentManager(), "paydetail");
        }
    }

    /**
     * Request code 1007 is the one onActivityResult waits for to receive the entered password.
     */
    @Override
    public void showSafeCenter(SafeCenter safeCenter) {
        if (safeCenter != null) {
            PayNavigator.openPayOrSetPassword(mActivity, safeCenter.hasTradePwd, 1007);
        }
    }

    @Override
    public void showThirdPayError(String code, String message) {

    }

    /**
     * A null result shows the refresh link, whose click calls refreshPayDisplay again. A result
     * shows the prepaid amount and total fee with two decimals.
     */
    @Override
    public void showAmountCount(PromoteAmountCountBean bean) {
        if (bean == null) {
            mPayRefresh.setVisibility(View.VISIBLE);
            mTvPayAmount.setVisibility(View.GONE);
            mTvPayAmount.setText(placeholderText);
            mTvPromoteTip.setText(Html.fromHtml(String.format(promoteTipTemplate, shareRewardText, placeholderText)));
        } else {
            isCustomNumb = false;
            mPayRefresh.setVisibility(View.GONE);
            mTvPayAmount.setVisibility(View.VISIBLE);
            mTvPayAmount.setText("¥" + CommonUtils.formatDecimal(bean.buyModelConfigAmount, 2));
            mTvPromoteTip.setText(Html.fromHtml(String.format(promoteTipTemplate, shareRewardText, CommonUtils.formatDecimal(bean.shareAmount, 2) + "元")));
        }
    }

    @Override
    public void showBalancePayError(String payTypeCode, String code, String message) {

    }

    @Override
    public void showThirdPayResult(ThirdPayBean payBean) {
        handleThirdPay(payBean);
    }

    /**
     * Shows the same retry state as a null estimate.
     */
    @Override
    public void showError(String payCode, String error) {
        mPayRefresh.setVisibility(View.VISIBLE);
        mTvPayAmount.setVisibility(View.GONE);
        mTvPayAmount.setText(placeholderText);
        mTvPromoteTip.setText(Html.fromHtml(String.format(promoteTipTemplate, shareRewardText, placeholderText)));
    }

    /**
     * Called from the pay-detail dialog. Empty arguments are ignored, and both values are kept
     * because the balance route needs them again after the password screen. Types other than the
     * two handled here do nothing.
     */
    @Override
    public void onResult(String payTypeCode, String payNoId) {
        if (TextUtils.isEmpty(payTypeCode) || TextUtils.isEmpty(payNoId)) {
            return;
        }
        buyModelPayVo = new BuyModelPayVo();
        buyModelPayVo.payNoId = payNoId;
        buyModelPayVo.payTypeCode = payTypeCode;

        this.payNoId = payNoId;
        this.payTypeCode = payTypeCode;
        switch (payTypeCode) {
            case "alipay":
                payPresenter.requestThirdPay(payTypeCode, new Gson().toJson(buyModelPayVo));
                break;
            case "dianChouPay":
                dianChouPresenter.requestSafeCenter();
                break;
        }
    }

    /**
     * Minutes and seconds are zeroed, so every time falls on the hour. A new start at or after the
     * chosen end clears the end. An end must be strictly later than the start, so a start at 10:00
     * and an end at 10:00 is rejected.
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
            startTimeMillis = date.getTime();
            mTvStartTime.setText(CommonUtils.formatHour(date));
            if (endTimeMillis > 0 && endTimeMillis <= startTimeMillis) {
                endTimeMillis = 0L;
                mTvEndTime.setText("");
            }
        } else {
            if (date.getTime() <= startTimeMillis) {
                ToastUtils.showToast("结束时间必须大于开始时间");
                return;
            }
            endTimeMillis = date.getTime();
            mTvEndTime.setText(CommonUtils.formatHour(date));
        }
    }

    /**
     * A network failure shows the network error view; every other code shows the generic load
     * error view.
     */
    @Override
    public void showConfigDetailError(String code, String msg2) {
        if (ErrorCode.NET_ERROR.equals(code)) {
            showNetWorkErrView();
        } else {
            showLoadErrorView();
        }
    }

    /**
     * Only an insufficient balance reacts here, by offering the recharge dialog; other error codes
     * are ignored.
     */
    @Override
    public void showPayWayError(String code, String msg2) {
        if (ErrorCode.BALANCE_NOT_ENOUGH.equals(code)) {
            showLoadingDialog();
        }
    }

    /**
     * Reads payWayBean, so it depends on showPayWays having stored it earlier. The pay-status
     * sheet is reused and dismissed first if it is already added.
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

        payStateDialog.showWithAmount(payWayBean.realAmount, getFragmentManager(), "payStatus");
    }

    /**
     * Only the first spec is shown. endCalendar is built only for a positive commodity end time.
     * The rule chips are replaced only by a non-empty list.
     */
    private void fillConfigDetail() {
        if (configDetail == null) {
            return;
        }
        if (configDetail.farmerCommodityDTO != null) {
            farmerCommodity = configDetail.farmerCommodityDTO;
            commodityMainId = farmerCommodity.commodityMainId;
            commodityStartTime = farmerCommodity.startTime;
            commodityEndTime = farmerCommodity.endTime;
            if (commodityEndTime != null && commodityEndTime > 0) {
                endCalendar = Calendar.getInstance();
                endCalendar.setTimeInMillis(commodityEndTime);
            }
            ImageLoader.getInstance().loadImageWithPlaceholder(getContext(), farmerCommodity.headImg, mGoodsIcon, R.drawable.bg_crowd);
            mGoodsName.setText(farmerCommodity.commodityName);
            if (farmerCommodity.farmerCommoditySpecDTOList != null && farmerCommodity.farmerCommoditySpecDTOList.size() > 0) {
                farmerCommoditySpec = farmerCommodity.farmerCommoditySpecDTOList.get(0);
                mGoodsDesc.setText(farmerCommoditySpec.specName);
                mGoodsPrice.setText("¥" + CommonUtils.formatDecimal(farmerCommoditySpec.specPrice, 2));
            }
        }
        if (configDetail.promotionRuleDTOList != null && configDetail.promotionRuleDTOList.size() > 0) {
            promotionRuleList = configDetail.promotionRuleDTOList;
            amountAdapter.setNewData(promotionRuleList);
        }

        // Puts the share reward into the tip at once, with the total still a placeholder until an
        // estimate arrives.
        if (!TextUtils.isEmpty(configDetail.shareReward)) {
            shareRewardText = CommonUtils.formatDecimal(configDetail.shareReward, 2) + "元";
            mTvPromoteTip.setText(Html.fromHtml(String.format(promoteTipTemplate, shareRewardText, placeholderText)));
        }
    }


    /**
     * Built once through CrowdNavigator and then reused, dismissed first if it is already showing.
     */
    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = CrowdNavigator.createRechargeDialog(getContext(), getFragmentManager());
        }
        if (loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
    }

    /**
     * Only the Alipay type starts a payment, using the trade number from the presenter. The
     * callback object holds this fragment, so it can report success later.
     */
    private void handleThirdPay(ThirdPayBean payBean) {
        if (payBean != null) {
            String payTypeCode = payBean.payTypeCode;
            switch (payTypeCode) {
                case "alipay":
                    PayUtils.getInstance().pay(mActivity, payBean.tradeNo, new PayCallbackImpl(this));
                    break;
            }
        }
    }

    /**
     * Alipay reports a finished payment on its worker thread, so the pay-status sheet (the same one
     * a balance payment ends with) is shown on the UI thread.
     */
    final void handlePaySuccess(String tradeNo) {
        mActivity.runOnUiThread(() -> showPaySuccess(tradeNo));
    }

    /**
     * All eight inputs must be present and the quantity positive; otherwise only a toast is shown.
     * commoditySpecId must be numeric for parseInt. Times are sent as millisecond strings, and the
     * config list is cleared so exactly one entry goes with each request.
     */
    final void submitPromote() {
        if (TextUtils.isEmpty(mEdSetPrice.getText().toString().trim())
                || TextUtils.isEmpty(mEdSetCommission.getText().toString().trim())
                || TextUtils.isEmpty(mEdSetGoodsNumb.getText().toString().trim())
                || TextUtils.isEmpty(mEdSetTimes.getText().toString().trim())
                || TextUtils.isEmpty(mEdSetEntranceFee.getText().toString().trim())
                || promotionQuantity <= 0
                || TextUtils.isEmpty(mTvStartTime.getText().toString().trim())
                || TextUtils.isEmpty(mTvEndTime.getText().toString().trim())
        ) {
            ToastUtils.showToast("请填写完整信息");
        } else {
            buyModel.commodityId = commodityMainId;
            buyModel.commoditySpecId = Integer.parseInt(commoditySpecId);
            buyModel.saleChannelType = busType;
            buyModel.startTime = startTimeMillis + "";
            buyModel.endTime = endTimeMillis + "";
            buyModel.stock = Integer.valueOf(mEdSetGoodsNumb.getText().toString().trim());
            buyModel.promotionWayType = "LIVE";
            if (buyModel.farmerBuyModelConfigVoList == null) {
                buyModel.farmerBuyModelConfigVoList = new ArrayList<>();
            }
            buyModel.farmerBuyModelConfigVoList.clear();
            FarmerBuyModelConfigDTOListBean farmerBuyModelConfig = new FarmerBuyModelConfigDTOListBean();
            String commissionStr = mEdSetCommission.getText().toString().trim();
            // The field mapping is commission to commission, price field to promotionPrice,
            // session count to promotionCount and appearance fee to promotionFee.
            farmerBuyModelConfig.commission = TextUtils.isEmpty(commissionStr) ? 0 : Double.valueOf(commissionStr);
            String populartyStr = mEdSetPrice.getText().toString().trim();
            farmerBuyModelConfig.promotionPrice = TextUtils.isEmpty(populartyStr) ? 0 : Double.valueOf(populartyStr);
            String salesVolumeStr = mEdSetTimes.getText().toString().trim();
            farmerBuyModelConfig.promotionCount = TextUtils.isEmpty(salesVolumeStr) ? 0 : Integer.valueOf(salesVolumeStr);
            String entranceFeeStr = mEdSetEntranceFee.getText().toString().trim();
            farmerBuyModelConfig.promotionFee = TextUtils.isEmpty(entranceFeeStr) ? 0 : Double.valueOf(entranceFeeStr);
            farmerBuyModelConfig.promotionQuantity = promotionQuantity;

            buyModel.farmerBuyModelConfigVoList.add(farmerBuyModelConfig);
            buyModelPresenter.requestPayWays(new Gson().toJson(buyModel));
        }
    }

    /**
     * Only request 1007 with result 4097 and a non-empty password continues. The signature is the
     * MD5 of the fixed prefix, the password and the private key, joined in that order, and is sent
     * with the pay number and type stored in onResult.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null)
            return;
        if (requestCode == 1007 && resultCode == 4097) {
            String payPassword = data.getStringExtra("password");
            if (!TextUtils.isEmpty(payPassword)) {
                buyModelPayVo = new BuyModelPayVo();
                buyModelPayVo.payNoId = payNoId;
                buyModelPayVo.payTypeCode = payTypeCode;
                buyModelPayVo.privateKey = privateKey;
                String original = "farmer_buy_model_config" + payPassword + privateKey;
                buyModelPayVo.tradeSign = CommonUtils.md5(original);
                payPresenter.requestBalancePay(payTypeCode, new Gson().toJson(buyModelPayVo));
            }
        }
    }

    /**
     * Returns the fragment itself as the lifecycle provider for Rx subscriptions.
     */
    @Override
    public LifecycleProvider getRxLifecycle() {
        return this;
    }
}
