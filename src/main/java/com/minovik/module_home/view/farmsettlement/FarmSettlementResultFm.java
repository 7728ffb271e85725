/*
 * Shows the outcome of a farm settlement application and, when the application is approved but the
 * deposit is still unpaid, runs the payment for it. loadData takes the status either from the
 * fragment arguments or, when a re-check is requested, from HomeUtils through a callback.
 * showAuditStatus then chooses the image, texts and visible buttons. Payment is a chain of
 * presenter requests and view callbacks: a pre-pay request, a pay-way dialog, a selection event
 * that picks third-party pay or the trade-password path, and a password result that becomes a
 * balance-pay request. Completion dismisses the dialog and returns to the main screen.
 */
package com.minovik.module_home.view.farmsettlement;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.BottomSheetDialogFragment;
import android.text.TextUtils;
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
import com.minovik.lib_common.bean.UserBean;
import com.minovik.lib_common.token.ValueHolder;
import com.minovik.lib_common.net.root.IMvpPresenter;
import com.minovik.lib_common.provider.ICrowdProvider;
import com.minovik.lib_common.provider.IPayProvider;
import com.minovik.lib_common.util.BitmapUtils;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.widget.AutoFitTextView;
import com.minovik.lib_interface.listener.OnActionListener;
import com.minovik.lib_interface.bean.BuyModelPayVo;
import com.minovik.lib_interface.bean.PayWaySelectBean;
import com.minovik.lib_interface.bean.SafeCenter;
import com.minovik.lib_interface.bean.ThirdPayBean;
import com.minovik.lib_interface.mvp.contract.SafeCenterContract;
import com.minovik.lib_interface.mvp.contract.ThirdPayContract;
import com.minovik.lib_interface.presenter.PayPresenter;
import com.minovik.lib_interface.presenter.SafeCenterPresenter;
import com.minovik.module_home.R;
import com.minovik.module_home.bean.AuditStatusBean;
import com.minovik.module_home.chart.HomeUtils;
import com.calnotra.lib_pay.helper.PayHelper;
import com.calnotra.lib_pay.helper.PayPasswordHelper;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * 入驻审核结果界面
 */
@Route(path = "/home/FarmSettlementResultFm")
public class FarmSettlementResultFm extends BaseMvpFragment implements ThirdPayContract.View2, SafeCenterContract.View2, OnActionListener {

    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_again)
    TextView mTvAgain;
    @BindView(R.id.tv_goto_home)
    TextView mTvGotoHome;
    @BindView(R.id.tv_total_money)
    AutoFitTextView mTvTotalMoney;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.layout_pay)
    LinearLayout mLayoutPay;
    @BindView(R.id.layout_money)
    LinearLayout mLayoutMoney;
    /**
     * Filled from auditStatusBean when reapplying, and handed to the apply screen as the
     * farmerApplyBean extra.
     */
    private AuditStatusBean.FarmerApplyDTOBean farmerApplyBean;
    /**
     * Read from the cached user in loadData and used in both the balance-pay request and its
     * tradeSign; it stays null when no user is cached.
     */
    private String privateKey;
    /**
     * deposit is the amount displayed and sent to requestPrePay; havePay chooses between the paid
     * and unpaid layouts for an approved application.
     */
    String deposit;
    boolean havePay;
    /**
     * Passed when opening the password screen, and matched again in onActivityResult to recognise
     * that screen's result.
     */
    final int payRequestCode = 1007;
    /**
     * Set when a pay way is selected and read again when the password result arrives, so the
     * selection event has to come first.
     */
    private String payNoId;
    private String payTypeCode;
    /**
     * When true, loadData fetches a fresh status instead of reading the AuditStatusBean argument.
     */
    boolean checkAuditStatus = false;
    /**
     * Both dialogs are kept so later callbacks can dismiss them; a non-null passwordDialog also
     * stops showPayResult from opening a second one.
     */
    private BottomSheetDialogFragment payDialog;
    private BottomSheetDialogFragment passwordDialog;
    AuditStatusBean auditStatusBean;

    public FarmSettlementResultFm() {
    }

    /**
     * 初始化所有界面部件视图（默认都隐藏）
     */
    private void hideResultViews() {

        mTvAgain.setVisibility(View.GONE);
        mTvGotoHome.setVisibility(View.GONE);
        mLayoutPay.setVisibility(View.GONE);
        mLayoutMoney.setVisibility(View.GONE);
    }

    /**
     * Rebuilt for each payment request and serialised to JSON with Gson before it is passed to the
     * presenter.
     */
    BuyModelPayVo buyModelPayVo;
    @Autowired(name = "/crowd/CrowdFragment")
    ICrowdProvider crowdProvider;
    @Autowired(name = "/pay/provider")
    IPayProvider payProvider;


    /**
     * Opens the main screen at position 0 with a refresh flag, skipping route interceptors through
     * greenChannel. It then finishes the host activity so that back does not return here.
     */
    private void navigateToMain() {
        ARouter.getInstance()
                .build("/main/MainActivity")
                .withInt("position", 0)
                .withBoolean("isRefresh", true)
                .greenChannel()
                .navigation();
        mActivity.finish();
    }

    /**
     * Must be set before showAuditStatus runs, since a switch on a null String throws; a value
     * matching no case leaves the reset views unchanged.
     */
    String auditStatus;


    /**
     * 刷新审核状态界面
     */
    final void showAuditStatus() {

        switch (auditStatus) {
            case "AUDIT_SUCCESS":
                mImage.setBackgroundResource(R.drawable.farm_settlement_success);
                mTitle.setText("入驻审核通过");
                // With the deposit paid, approval is shown exactly like COMPLETE, including
                // marking the cached user as a farmer. The early return skips the unpaid branch
                // below.
                if (havePay) {
                    mImage.setBackgroundResource(R.drawable.farm_settlement_complete);
                    mTitle.setText("入驻成功");
                    mTvDesc.setText(R.string.farm_settlement_complete);
                    mTvGotoHome.setVisibility(View.VISIBLE);
                    mTvGotoHome.setText("确定");
                    // The updated user is written back under the same Hawk key that loadData
                    // reads, so farmer stays true for later reads; with no cached user nothing is
                    // written.
                    if (com.minovik.lib_common.util.CommonUtils.isUserInfoCached()) {
                        UserBean bean = com.minovik.lib_common.util.CommonUtils.getCurrentUser();
                        bean.farmer = true;
                        com.orhanobut.hawk.Hawk.put("com.dianchou.dcpro.utils.Constants_USerInfo_Key", bean);
                    }
                    return;
                }
                // 未缴纳保证金
                mTvDesc.setText(R.string.farm_settlement_success);
                mLayoutPay.setVisibility(View.VISIBLE);
                mLayoutMoney.setVisibility(View.VISIBLE);
                // The deposit is truncated to two decimals and shown twice, the total with a
                // currency sign; with no deposit both views keep their layout text.
                if (!TextUtils.isEmpty(deposit)) {
                    mTvMoney.setText(com.minovik.lib_common.util.CommonUtils.truncateDecimal(deposit, 2));
                    mTvTotalMoney.setText("¥" + com.minovik.lib_common.util.CommonUtils.truncateDecimal(deposit, 2));
                }
                break;
            case "AUDIT_WAIT":
                mImage.setBackgroundResource(R.drawable.farm_settlement_waith);
                mTitle.setText("入驻审核中");
                mTvDesc.setText(R.string.farm_settlement_waith);
                mTvGotoHome.setVisibility(View.VISIBLE);
                break;
            case "AUDIT_FALSE":
                mImage.setBackgroundResource(R.drawable.farm_settlement_fail);
                mTitle.setText("入驻审核拒绝");
                mTvDesc.setText(R.string.farm_settlement_fail);
                mTvGotoHome.setVisibility(View.VISIBLE);
                mTvAgain.setVisibility(View.VISIBLE);
                break;
            case "COMPLETE":
                mImage.setBackgroundResource(R.drawable.farm_settlement_complete);
                mTitle.setText("入驻成功");
                mTvDesc.setText(R.string.farm_settlement_complete);
                mTvGotoHome.setVisibility(View.VISIBLE);
                mTvGotoHome.setText("确定");
                if (com.minovik.lib_common.util.CommonUtils.isUserInfoCached()) {
                    UserBean bean = com.minovik.lib_common.util.CommonUtils.getCurrentUser();
                    bean.farmer = true;
                    com.orhanobut.hawk.Hawk.put("com.dianchou.dcpro.utils.Constants_USerInfo_Key", bean);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_farm_settlement_result;
    }

    @Override
    protected void afterToolbarInit() {
        super.afterToolbarInit();
        // super.mTitle is the toolbar title, separate from this class's mTitle field, which shows
        // the status heading.
        super.mTitle.setText("审核结果");
        super.mTitle.setTextColor(getContext().getResources().getColor(R.color.color_text3));
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    /**
     * Both presenters are created with the fragment and returned from createPresenters.
     * payPresenter handles pre-pay, third-party pay and balance pay; the other looks up the
     * safe-center state.
     */
    private PayPresenter payPresenter = new PayPresenter();
    private SafeCenterPresenter dianChouPresenter = new SafeCenterPresenter();

    @Override
    protected IMvpPresenter[] createPresenters() {

        return new IMvpPresenter[]{payPresenter, dianChouPresenter};
    }

    /**
     * Called through OnActionListener by the dialog opened in showPayResult, which received this
     * fragment as its listener. It closes that dialog and leaves for the main screen.
     */
    @Override
    public void onComplete() {
        if (passwordDialog != null) {
            passwordDialog.dismiss();
        }
        navigateToMain();
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Only the password screen's result with this result code triggers payment; a missing
        // intent, an empty password or any other code is ignored.
        if (requestCode == payRequestCode && resultCode == 4097) {
            String psew = data.getStringExtra("password");
            if (!TextUtils.isEmpty(psew)) {
                buyModelPayVo = new BuyModelPayVo();
                buyModelPayVo.payNoId = payNoId;
                buyModelPayVo.payTypeCode = payTypeCode;
                buyModelPayVo.privateKey = privateKey;
                // tradeSign is an MD5 over the fixed prefix, the entered password and the private
                // key, concatenated in that order; changing the order or the prefix changes the
                // signature sent with the request.
                buyModelPayVo.tradeSign = CommonUtils.md5("farmer_margin" + psew + privateKey);
                payPresenter.requestBalancePay(new Gson().toJson(buyModelPayVo));
            }
        }
    }

    /**
     * tv_pay starts payment for the current deposit, tv_again reopens the apply screen, and
     * tv_goto_home only finishes the activity.
     */
    @OnClick({R.id.tv_pay, R.id.tv_again, R.id.tv_goto_home})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_pay) {// 支付提交
            payPresenter.requestPrePay(deposit);

        } else if (id == R.id.tv_again) {// 重新申请
            if (null != auditStatusBean) {
                farmerApplyBean = auditStatusBean.farmerApplyDTO;
            }
            // Reapplying opens the apply fragment inside the single-fragment host, passing the
            // agreement details and the earlier application, and then finishes this screen.
            ARouter.getInstance()
                    .build("/common/SingleFragmentActivity")
                    .withString("FragmentPath", "/home/FarmSettlementApplyFm")
                    .withString("agreementName", auditStatusBean.agreementName)
                    .withString("agreementUrl", auditStatusBean.agreementUrl)
                    .withBoolean("haveAgreement", auditStatusBean.haveAgreement)
                    .withSerializable("farmerApplyBean", farmerApplyBean)
                    .navigation();
            getActivity().finish();
        } else if (id == R.id.tv_goto_home) {// 返回
            getActivity().finish();
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Button backgrounds are built in code: a filled rectangle with 4 dp corners for reapply,
        // and a 1 dp outlined one for going home, both in the same colour.
        mTvAgain.setBackground(BitmapUtils.createRoundedDrawable(CommonUtils.dpToPx(getContext(), 4.0F), Color.parseColor(
                "#734BD8")));
        mTvGotoHome.setBackground(BitmapUtils.createStrokedDrawable(CommonUtils.dpToPx(getContext(), 4.0F),
                CommonUtils.dpToPx(getContext(), 1.0F), Color.parseColor("#734BD8")));
        // Views start hidden and their texts empty, so nothing is shown until a status is known.
        hideResultViews();
        mTitle.setText("");
        mTvDesc.setText("");

    }


    @Override
    public void loadData() {
        // The re-check flag is optional and defaults to false, in which case the status has to
        // come from the AuditStatusBean argument.
        if (getArguments().containsKey("check_settle_auditStatus")) {
            checkAuditStatus = getArguments().getBoolean("check_settle_auditStatus");
        }
        UserBean bean = (UserBean) com.orhanobut.hawk.Hawk.get("com.dianchou.dcpro.utils.Constants_USerInfo_Key");
        if (bean != null) {
            privateKey = bean.privateKey;
        }

        // When re-checking, only a loading view is shown here; the result arrives later through
        // the ResultCallback given to HomeUtils.
        if (checkAuditStatus) {
            showLoadingView();
            HomeUtils.loadAuditStatus(true, new ResultCallback(this));
        } else {
            // Without the AuditStatusBean argument, auditStatus is still null when showAuditStatus
            // runs.
            if (getArguments().containsKey("AuditStatusBean")) {
                auditStatusBean = (AuditStatusBean) getArguments().getSerializable("AuditStatusBean");
                auditStatus = auditStatusBean.status;
                havePay = auditStatusBean.havePay;
                deposit = auditStatusBean.deposit;
            }
            showAuditStatus();
        }
    }

    @Override
    public void showPayResult(Object response) {
        // Replaces the pay-way dialog with the password dialog and passes this fragment as its
        // listener, so onComplete is called back. The null check keeps a repeated result from
        // opening a second dialog.
        if (payDialog != null) {
            payDialog.dismiss();
        }
        if (passwordDialog == null) {
            passwordDialog = crowdProvider.showCrowdDialogWithData(deposit, getChildFragmentManager(), this);
        }
    }

    @Override
    public void showPayWays(Object response) {
        if (response != null) {
            // The response goes to the provider unchanged, and the returned dialog is kept for
            // showPayResult to dismiss.
            payDialog = crowdProvider.showCrowdDialog(response, getFragmentManager());
        }
    }

    @Override
    public void showPayError(String code, String message) {

    }

    @Override
    protected void onEvent(ValueHolder valueHolder) {
        super.onEvent(valueHolder);
        if (valueHolder != null) {
            // Only this one event code is handled, and its value must be a PayWaySelectBean.
            switch (valueHolder.getCode()) {
                // 支付方式已选择
                case 3145729:
                    PayWaySelectBean selectBean = (PayWaySelectBean) valueHolder.getValue();
                    payNoId = selectBean.payNoId;
                    payTypeCode = selectBean.payType;
                    // The alipay type sends a third-party pay request at once, with neither key
                    // nor signature. The other handled type first asks the safe center whether a
                    // trade password exists. Any other type does nothing, and a null payType makes
                    // the switch throw.
                    switch (payTypeCode) {
                        case "alipay":
                            buyModelPayVo = new BuyModelPayVo();
                            buyModelPayVo.payNoId = payNoId;
                            buyModelPayVo.payTypeCode = payTypeCode;
                            payPresenter.requestThirdPay(new Gson().toJson(buyModelPayVo));
                            break;
                        case "dianChouPay":
                            dianChouPresenter.requestSafeCenter();
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void showThirdPayInfo(ThirdPayBean response) {
        if (response == null) {
            return;
        }
        String payTypeCode = response.payTypeCode;
        // Only the alipay type is launched: its trade number goes to PayHelper, together with a
        // listener for the outcome.
        switch (payTypeCode) {
            case "alipay":
                PayHelper.getInstance().pay(mActivity, response.tradeNo, new PayResultListener(this));
                break;
        }
    }

    @Override
    public void showSafeCenter(SafeCenter data) {
        if (data != null) {
            // Opens either password entry or password setup, depending on hasTradePwd, for a
            // result under payRequestCode that onActivityResult turns into a balance payment.
            PayPasswordHelper.openPayOrSetPassword(mActivity, data.hasTradePwd, payRequestCode);
        }
    }
}
