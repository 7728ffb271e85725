/*
 * Recharge screen that loads the pay types, takes an amount, and starts a recharge only after
 * fresh safe-center data arrives. loadData asks rechargePresenter for pay types. showPayTypes
 * selects the "baofu" entry and records payCode and its amount limits. Tapping next calls
 * safeCenterPresenter. showSafeCenter then records whether a bank card exists, stops at a
 * real-name dialog when no ID number is on file, and otherwise runs validateAndStartRecharge. That
 * method checks the amount, then either submits the recharge or asks the user to bind a card.
 * showRechargeResult hands the returned order number to payProvider.
 */
package com.minovik.module_mine.page;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.base.BaseMvpFragment;
import com.minovik.lib_common.net.root.IMvpPresenter;
import com.minovik.lib_common.provider.IPayProvider;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.util.DialogManager;
import com.minovik.lib_common.util.ToastUtils;
import com.minovik.module_mine.R;
import com.minovik.module_mine.R2;
import com.minovik.module_mine.adapter.RechargeAdapter;
import com.minovik.module_mine.bean.Recharge;
import com.minovik.module_mine.bean.RechargePayType;
import com.minovik.module_mine.bean.SafeCenter;
import com.minovik.module_mine.contract.RechargeContract;
import com.minovik.module_mine.contract.SafeCenterContract;
import com.minovik.module_mine.presenter.RechargePresenterImpl;
import com.minovik.module_mine.presenter.SafeCenterPresenterImpl;
import com.minovik.module_mine.view.MoneyValueFilter;
import com.minovik.module_mine.view.RecyclerViewDivider;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

/**
 * 充值界面
 */
@Route(path = "/mine/RechargeFragment")
public class RechargeFragment extends BaseMvpFragment implements RechargeContract.RechargeView,
        SafeCenterContract.SafeCenterView {

    /**
     * Filled by RechargeFragment$$ARouter$$Autowired.inject from the "/pay/provider" route.
     * showRechargeResult calls it with no null check, so injection must run before a recharge
     * result arrives.
     */
    @Autowired(name = "/pay/provider")
    IPayProvider payProvider;
    @BindView(R2.id.edt_recharge_money)
    EditText mEdtRechargeMoney;
    @BindView(R2.id.tv_recharge_rule)
    TextView mTvRechargeRule;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.tv_next)
    TextView mTvNext;
    @BindView(R2.id.tv_rechargeto)
    TextView mTvRechargeto;

    /**
     * Created with the fragment and returned from createPresenters. The base class therefore gets
     * the same instance that loadData and startBaofuPay call.
     */
    RechargePresenterImpl rechargePresenter = new RechargePresenterImpl();

    /**
     * Handed to the base class through createPresenters like rechargePresenter. requestSafeCenter
     * is the only call this class makes on it.
     */
    SafeCenterPresenterImpl safeCenterPresenter = new SafeCenterPresenterImpl();

    RechargeAdapter adapter;
    /**
     * These are the limits of the pay type, parsed in showPayTypes from the "baofu" entry. They
     * stay null until that entry arrives with non-empty values. validateAndStartRecharge compares the
     * entered amount against them.
     */
    Float maxAmount;
    Float minAmount;
    /**
     * Last safe-center reply, stored by showSafeCenter even when null. showBindBankDialog does
     * nothing while it is null.
     */
    SafeCenter safeCenter;

    /**
     * Set by showSafeCenter, and true only for a non-null, non-empty bank card list. startBaofuPay
     * uses it to choose between submitting and asking the user to bind a card.
     */
    boolean hasBankCard = false;

    // 支付方式
    String payCode = "";

    @Override
    public int getLayoutId() {
        return R.layout.fm_recharge;
    }

    @Override
    protected void afterToolbarInit() {
        super.afterToolbarInit();
        mTitle.setText("\u5145\u503c");
        // mTitle and mRightText are inherited toolbar views. The right text is made visible and
        // given a RechargeClickListener bound to this fragment.
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setText("\u5145\u503c\u8bb0\u5f55");
        mRightText.setOnClickListener(new RechargeClickListener(this));
    }

    @Override
    protected IMvpPresenter[] createPresenters() {
        return new IMvpPresenter[]{rechargePresenter, safeCenterPresenter};
    }

    @OnClick({R2.id.tv_next, R2.id.tv_recharge_rule})
    public void onClick(View view) {
        // Ids are compared with R.id although the annotation lists R2.id. Any other id falls
        // through with no action.
        int id = view.getId();
        // Next does not validate here. validateAndStartRecharge is called only from
        // showSafeCenter, so the amount is checked once safe-center data is delivered.
        if (id == R.id.tv_next) {
            requestSafeCenter();
        } else if (id == R.id.tv_recharge_rule) {
            showRechargeRule();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any dialogs still open through DialogManager, such as the real-name or bind-card
        // prompts, when the fragment is destroyed.
        DialogManager.dismissAll();
    }

    @Override
    public void loadData() {
        // Requests the pay types for the "app" channel. showPayTypes is the view method that
        // receives such a list.
        rechargePresenter.loadPayTypes("app");
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // 配置适配器
        adapter = new RechargeAdapter(mActivity);
        // Sets up a vertical list with divider lines. The adapter must exist before showPayTypes
        // calls setNewData on it.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(mActivity, LinearLayoutManager.VERTICAL));

        // 处理选择支付方式
        adapter.setCheckedListener(new RechargePayTypeCheckListener(this));
        // 设置充值金额限制
        mEdtRechargeMoney.setFilters(new InputFilter[]{new MoneyValueFilter()});

        mEdtRechargeMoney.addTextChangedListener(new RechargeTextWatcher(this));

    }

    @Override
    public void showRechargeResult(Recharge recharge) {
        // Null replies and replies without an order number are ignored, so payment starts only for
        // a created order.
        if (recharge != null && !TextUtils.isEmpty(recharge.orderNo)) {
            // Hands the order to the injected pay provider with the "baofuAppRecharge" type,
            // matching the "baofu" code used in submitRecharge.
            payProvider.pay(mActivity, recharge.orderNo, "baofuAppRecharge");
        }
    }

    @Override
    public void showPayTypes(List<RechargePayType> list) {
        // A null or empty list leaves the adapter, payCode and the limits untouched.
        if (list != null && list.size() > 0) {
            for (RechargePayType rechargePayType : list) {
                // Only the first entry whose payCode is "baofu" is pre-checked and read for
                // limits, because the loop breaks there. With no such entry the list still shows
                // but nothing is checked. payCode then keeps its value, which starts as "", so
                // validateAndStartRecharge stops at its pay-type check.
                if ("baofu".equals(rechargePayType.payCode)) {
                    rechargePayType.isChecked = true;
                    payCode = rechargePayType.payCode;
                    if (!TextUtils.isEmpty(rechargePayType.maxAmout)) {
                        // Float.valueOf parses the server string, e.g. "5000" becomes 5000.0f. A
                        // non-numeric string throws NumberFormatException.
                        maxAmount = Float.valueOf(rechargePayType.maxAmout);
                    }
                    if (!TextUtils.isEmpty(rechargePayType.minAmout)) {
                        minAmount = Float.valueOf(rechargePayType.minAmout);
                    }
                    break;
                }
            }
            // 默认选中 项
            adapter.setNewData(list);
        }
    }

    @Override
    public void showSafeCenter(SafeCenter safeCenter) {
        // Stored before the null check, so a null reply also replaces any earlier data.
        this.safeCenter = safeCenter;
        if (safeCenter == null)
            return;

        List<SafeCenter.BankCardListBean> bankCardList = safeCenter.bankCardList;
        // Computed before the real-name check, so hasBankCard is current even when the dialog
        // below ends the flow.
        if (bankCardList == null || bankCardList.size() <= 0) {
            hasBankCard = false;
        } else {
            hasBankCard = true;
        }

        // 判断是否实名认证
        if (TextUtils.isEmpty(safeCenter.idNo)) {
            // An empty ID number means no real-name verification. The user gets the dialog and the
            // recharge does not proceed.
            showRealNameDialog();
            return;
        }

        if (!TextUtils.isEmpty(safeCenter.phoneNo)) {
            // The recharge-target label shows the phone masked by CommonUtils.maskPhone. It is set
            // only on this path, after the real-name check passes.
            mTvRechargeto.setText(String.format("\u5145\u503c\u5230 %s \u8d26\u53f7\u4f59\u989d", CommonUtils.maskPhone(safeCenter.phoneNo)));
        }

        validateAndStartRecharge();
    }

    /**
     * 查询
     */
    private void requestSafeCenter() {
        safeCenterPresenter.requestSafeCenter();
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        return this;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    private void validateAndStartRecharge() {
        // Read at validation time, after the safe-center round trip, so the field's contents at
        // that moment are what gets submitted.
        final String money = mEdtRechargeMoney.getText().toString();
        // Only the exact text "0" is caught here. "0.0" passes and is then judged by the minimum
        // below.
        if (TextUtils.isEmpty(money) || money.equals("0")) {
            ToastUtils.showToast("\u5145\u503c\u91d1\u989d\u4e0d\u80fd\u4e3a0");
            return;
        }

        // payCode starts empty, and showPayTypes sets it only when it finds a "baofu" entry.
        if (TextUtils.isEmpty(payCode)) {
            ToastUtils.showToast("\u8bf7\u9009\u62e9\u652f\u4ed8\u65b9\u5f0f");
            return;
        }
        // 判断金额是否小于 支持的最大充值金额
        if (maxAmount != null && Float.valueOf(money) > maxAmount) {
            // Example: with maxAmount 5000 and the text "6000", 6000.0 > 5000.0, so this toast
            // shows and nothing is submitted. A null limit skips the check.
            ToastUtils.showToast("\u8be5\u65b9\u5f0f\u5145\u503c\u91d1\u989d\u4e0d\u80fd\u9ad8\u4e8e" + CommonUtils.toStringSafe(maxAmount) + "\u5143");
            return;
        }

        // Same test against the lower limit. With minAmount 10, "5" stops here while "10" passes,
        // because the comparison is strict.
        if (minAmount != null && Float.valueOf(money) < minAmount) {
            ToastUtils.showToast("\u8be5\u65b9\u5f0f\u5145\u503c\u91d1\u989d\u4e0d\u80fd\u4f4e\u4e8e" + CommonUtils.toStringSafe(minAmount) + "\u5143");
            return;
        }


        // Only "baofu" has a branch. Any other payCode passes validation and then does nothing.
        switch (payCode) {
            // 宝付充值
            case "baofu":
                startBaofuPay(money);
                break;
        }

    }

    private void showRealNameDialog(){
        // The confirm action goes to a RechargeConfirmDialogListener bound to this fragment.
        DialogManager.showConfirmDialog(mActivity, mActivity.getSupportFragmentManager(), "\u5b9e\u540d\u8ba4\u8bc1",
                "\u60a8\u672a\u8fdb\u884c\u5b9e\u540d\u8ba4\u8bc1\uff0c\u8bf7\u5148\u8fdb\u884c\u5b9e\u540d\u8ba4\u8bc1\uff1f", "\u53bb\u8ba4\u8bc1", new RechargeConfirmDialogListener(this));
    }

    private void showRechargeRule(){
        // The rule text comes from R.string.str_recharge_limit, and no listener is passed for the
        // confirm button.
        DialogManager.showConfirmDialogWithOption(mActivity, mActivity.getSupportFragmentManager(), "\u5145\u503c\u89c4\u5219",getResources().getString(R.string.str_recharge_limit), "\u786e\u8ba4", true, null);
    }

    private void showBindBankDialog() {
        // Does nothing while safeCenter is null. On the startBaofuPay path it is always set,
        // because validation runs only after showSafeCenter passes its null check.
        if (safeCenter != null) {
            DialogManager.showConfirmDialog(mActivity, mActivity.getSupportFragmentManager(), "\u68c0\u6d4b\u5230\u60a8\u672a\u7ed1\u5b9a\u94f6\u884c\u5361", "", "\u53bb\u7ed1\u5b9a", new RechargeSecurityDialogListener(this));
        }
    }

    /**
     * Opens IdentityCardFragment inside the shared single-fragment activity, which picks the
     * fragment from the FragmentPath extra.
     */
    final void openIdentityCard() {
        ARouter.getInstance()
                .build("/common/SingleFragmentActivity")
                .withString("FragmentPath", "/mine/IdentityCardFragment")
                .navigation();
    }

    /**
     * Reuses the withdraw history screen, passing "recharge" as the type extra.
     */
    final void openRechargeHistory() {
        ARouter.getInstance().build("/common/SingleFragmentActivity")
                .withString("FragmentPath", "/mine/WithdrawHistoryFragment")
                .withString("type", "recharge")
                .navigation();
    }

    /**
     * 发起宝付充值
     */
    private void startBaofuPay(String money) {
        // Without a bound card the amount is not submitted. The user is asked to bind one, and
        // nothing here resubmits afterwards, so next must be tapped again.
        if (hasBankCard) {
            // Submits the amount text exactly as entered, with the fixed "baofu" and "android"
            // arguments.
            rechargePresenter.submitRecharge(money, "baofu", "android");
        } else {
            showBindBankDialog();
        }
    }
}
