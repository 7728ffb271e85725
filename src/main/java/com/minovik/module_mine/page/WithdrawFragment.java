/*
 * Runs the withdrawal screen. It shows the cached usable balance and limits the amount box with a
 * money filter. Confirm hides the keyboard and checks the amount against the balance, then
 * requests the safe-center state. That reply leads to a real-name dialog, a bind-card dialog or a
 * set-password dialog, or else opens the pay-password screen. The password that screen returns is
 * submitted with the amount to withdrawPresenter. A success reply, or fee error "100", shows a
 * toast, posts ValueHolder(8) and finishes the host activity.
 */
package com.minovik.module_mine.page;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.base.BaseMvpFragment;
import com.minovik.lib_common.bean.UserBean;
import com.minovik.lib_common.token.ValueHolder;
import com.minovik.lib_common.net.root.IMvpPresenter;
import com.minovik.lib_common.util.DialogManager;
import com.minovik.lib_common.utils.EventBusUtils;
import com.minovik.lib_common.utils.NumberUtils;
import com.minovik.lib_common.util.ToastUtils;
import com.minovik.module_mine.R;
import com.minovik.module_mine.R2;
import com.minovik.module_mine.bean.SafeCenter;
import com.minovik.module_mine.contract.PhoneBindContract;
import com.minovik.module_mine.contract.SafeCenterContract;
import com.minovik.module_mine.presenter.SafeCenterPresenterImpl;
import com.minovik.module_mine.presenter.PhoneBindPresenterImpl;
import com.minovik.module_mine.view.KeyboardHeightObserver;
import com.minovik.module_mine.view.MoneyValueFilter;
import com.trello.rxlifecycle2.LifecycleProvider;

@Route(path = "/mine/WithRawFragment")
public class WithdrawFragment extends BaseMvpFragment implements PhoneBindContract.PhoneBindView, SafeCenterContract.SafeCenterView {

    @BindView(R2.id.tv_can_withdraw_money)
    TextView mTvCanWithdrawMoney;
    @BindView(R2.id.edt_withdraw_money)
    EditText mEdtWithdrawMoney;
    @BindView(R2.id.tv_poundage_money)
    TextView mTvPoundageMoney;
    @BindView(R2.id.tv_confirm_withdraw)
    TextView mTvConfirmWithdraw;
    @BindView(R2.id.tv_withdraw_rule)
    TextView mTvWithdrawRule;
    /**
     * Holds the text form of the cached usableSum; it stays null without a cached user, and
     * checkWithdrawAmount then puts no upper limit on the amount.
     */
    String usableBalance;
    @BindView(R2.id.tv_withdraw_bank)
    TextView mTvWithDrawBank;
    //缓存中的用户信息
    UserBean userBean;
    @BindView(R2.id.container)
    ScrollView mContainer;

    /**
     * Both presenters are handed to the base class through createPresenters; safeCenterPresenter
     * answers in showSafeCenter.
     */
    SafeCenterPresenterImpl safeCenterPresenter = new SafeCenterPresenterImpl();
    /**
     * Sends the fee query and the withdrawal itself; it replies through showFee,
     * showWithdrawSuccess and showFeeError.
     */
    PhoneBindPresenterImpl withdrawPresenter = new PhoneBindPresenterImpl();
    /**
     * Holds the latest safe-center reply, stored before any of its checks run.
     */
    SafeCenter safeCenter;

    @Override
    public int getLayoutId() {
        return R.layout.fm_withdraw;
    }

    @Override
    protected void afterToolbarInit() {
        super.afterToolbarInit();

        mTitle.setText("余额");

        mRightText.setVisibility(View.VISIBLE);
        mRightText.setText("提现记录");
        // The right toolbar text opens the withdraw records; the click is handled by
        // WithdrawClickListener.
        mRightText.setOnClickListener(new WithdrawClickListener(this));
    }

    @Override
    protected IMvpPresenter[] createPresenters() {
        return new IMvpPresenter[]{
                safeCenterPresenter,
                withdrawPresenter
        };
    }

    /**
     * This only requests the safe-center state. The reply in showSafeCenter
     * drives the rest of the flow.
     */
    private void requestSafeCenter() {
        safeCenterPresenter.requestSafeCenter();
    }

    public void submitWithdrawWithPassword(String pwd) {
        // An empty or unbound amount box sends "0" as the amount.
        String amount = mEdtWithdrawMoney != null && mEdtWithdrawMoney.getText() != null && !TextUtils.isEmpty(mEdtWithdrawMoney.getText().toString())
                ? mEdtWithdrawMoney.getText().toString()
                : "0";
        withdrawPresenter.withdraw(amount, pwd);
    }

    @Override
    public void showFeeError(String code, String msg) {
        // Error code "100" is handled as a successful withdrawal, the same as showWithdrawSuccess.
        if ("100".equals(code)) {
            onWithdrawSuccess();
        }
    }

    @Override
    public void showSafeCenter(SafeCenter center) {
        safeCenter = center;

        // The real-name check comes first, so an empty idNo stops the flow even when bank cards
        // exist.
        if (TextUtils.isEmpty(center.idNo)) {
            showRealNameDialog();
            return;
        }

        if (center.bankCardList == null || center.bankCardList.size() == 0) {
            // 如果未绑定银行卡
            showBindBankDialog();
        } else {
            if (safeCenter != null && safeCenter.bankCardList != null && safeCenter.bankCardList.size() > 0) {
                SafeCenter.BankCardListBean bankCardListBean = safeCenter.bankCardList.get(0);
                // The bank label is set only when the first card has a name and a number of at
                // least four characters, for example number "6222001234" gives "提现到 Name (1234)".
                // Otherwise the label is left as it was and the flow goes on.
                if (bankCardListBean != null
                        && !TextUtils.isEmpty(bankCardListBean.bankName)
                        && !TextUtils.isEmpty(bankCardListBean.bankCardNumber)
                        && bankCardListBean.bankCardNumber.length() >= 4) {

                    mTvWithDrawBank.setVisibility(View.VISIBLE);
                    mTvWithDrawBank.setText("提现到 " + bankCardListBean.bankName + " ("
                            + bankCardListBean.bankCardNumber.substring(bankCardListBean.bankCardNumber.length() - 4
                            , bankCardListBean.bankCardNumber.length()) + ")");
                }
            }

            // 有 银行卡，查看是否设置了交易密码
            if (!safeCenter.hasTradePwd) {
                showSetPasswordDialog();
            } else {
                // Only a user with a card and a trade password reaches the password screen.
                gotoInputPassword();
            }
        }
    }

    @Override
    public void showFee(String tips) {
        if (!TextUtils.isEmpty(tips)) {
            // tips must be numeric text, since Double.valueOf throws NumberFormatException
            // otherwise. It is formatted by NumberUtils.formatMoney and shown after "手续费￥".
            mTvPoundageMoney.setText(String.format("手续费￥%s", NumberUtils.formatMoney(Double.valueOf(tips).doubleValue())));
        }
    }

    @Override
    public void showWithdrawSuccess() {
        onWithdrawSuccess();
    }

    /**
     * Opens the history list in the common single-fragment host with type "withdraw".
     * WithdrawHistoryFragment reads that type to pick the withdraw request and title.
     */
    final void openWithdrawHistory() {
        ARouter.getInstance().build("/common/SingleFragmentActivity")
                .withString("FragmentPath", "/mine/WithdrawHistoryFragment")
                .withString("type", "withdraw")
                .navigation();
    }

    /**
     * Shared end of both success paths: the toast and ValueHolder(8) event come before finish,
     * which closes the whole host activity.
     */
    private void onWithdrawSuccess() {
        ToastUtils.showToast("提现成功!");
        EventBusUtils.postEvent(new ValueHolder(8));
        mActivity.finish();
    }

    final void queryWithdrawFee() {
        // An empty amount only shows a toast. No fee request is sent.
        if (mEdtWithdrawMoney == null) return;
        if (mEdtWithdrawMoney.getText() != null && !TextUtils.isEmpty(mEdtWithdrawMoney.getText().toString())) {
            String amount = mEdtWithdrawMoney.getText().toString();
            withdrawPresenter.queryFee(amount);
        } else {
            ToastUtils.showToast("请输入提现金额!");
        }
    }

    private void showBindBankDialog() {
        // This dialog is shown on the activity's fragment manager, while the set-password dialog
        // uses the child fragment manager.
        DialogManager.showConfirmDialog(mActivity, mActivity.getSupportFragmentManager(), "检测到您未绑定银行卡"
                , "", "去绑定", new WithdrawBankCardCallback(this));
    }

    private void showRealNameDialog() {
        DialogManager.showConfirmDialog(mActivity, mActivity.getSupportFragmentManager(), "实名认证"
                , "您未进行实名认证，请先进行实名认证？", "去认证", new WithdrawIdentityCallback(this));
    }

    private void showSetPasswordDialog() {
        DialogManager.showConfirmDialog(mActivity, getChildFragmentManager(), "设置交易密码"
                , "未设置交易密码，是否要去设置", "去设置", new WithdrawSetPasswordCallback(this));
    }

    private void gotoInputPassword() {
        // Request code 1007 ties the pay-password result back to the 1007 branch in
        // onActivityResult.
        ARouter.getInstance().build("/pay/InputPayActivity").navigation(mActivity, 1007);
    }

    /**
     * Validates the amount before the flow starts. An amount above the
     * usable balance is rejected; for example, 150 against 100 shows 余额不足. An empty box shows a
     * prompt.
     */
    private void checkWithdrawAmount() {
        if (mEdtWithdrawMoney == null) return;
        if (mEdtWithdrawMoney.getText() != null && !TextUtils.isEmpty(mEdtWithdrawMoney.getText().toString())) {
            String amount = mEdtWithdrawMoney.getText().toString();
            // Only an amount strictly above the balance is rejected, so 100 against 100 goes on to
            // requestSafeCenter.
            double readyAmount = Double.valueOf(amount);
            // Without a cached balance the limit is Double.MAX_VALUE, so any amount passes this
            // check.
            double usableAmount = usableBalance == null ? Double.MAX_VALUE : Double.valueOf(usableBalance);

            if (readyAmount > usableAmount) {
                ToastUtils.showToast("余额不足");
                return;
            }
            requestSafeCenter();
        } else {
            ToastUtils.showToast("请输入提现金额!");
        }

    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Reads the user bean from the Hawk key that AvatarUploadSubscriber writes to.
        userBean = (UserBean) com.orhanobut.hawk.Hawk.get("com.dianchou.dcpro.utils.Constants_USerInfo_Key");
        if (userBean != null && userBean.userInfoDTO != null
                && !TextUtils.isEmpty(String.valueOf(userBean.userInfoDTO.usableSum))) {
            usableBalance = String.valueOf(userBean.userInfoDTO.usableSum);
            mTvCanWithdrawMoney.setText(usableBalance);
        }

        // Installed after the balance is shown; the amount box gets the money filter before the
        // text watcher.
        KeyboardHeightObserver.observe(mActivity, new WithdrawInputListener(this));

        mEdtWithdrawMoney.setFilters(new InputFilter[]{new MoneyValueFilter()});
        mEdtWithdrawMoney.addTextChangedListener(new WithdrawMoneyWatcher(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an intent is ignored before the request code is checked.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 1007:
                // A submission needs result code 4097 and a non-empty "password" extra; anything
                // else does nothing.
                if (resultCode == 4097) {
                    String password = data.getStringExtra("password");
                    if (!TextUtils.isEmpty(password)) {
                        submitWithdrawWithPassword(password);
                    }
                }
                break;
        }
    }

    @OnClick({R2.id.tv_confirm_withdraw})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_confirm_withdraw) {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden before validation, so the toasts are not covered by it.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

            checkWithdrawAmount();
        }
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
    public void loadData() {

    }
}
