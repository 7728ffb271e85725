/*
 * Security-center screen that shows the user's verification and password status and sends each row
 * tap to a follow-up screen. loadData, and any event with code 7, ask safeCenterPresenter for
 * data. showSafeCenter passes the reply to updateViews, which stores it, sets the status labels
 * and refreshes the flags. Each click handler checks that data has arrived, showing a toast
 * otherwise, and then branches on those flags. Several actions require real-name verification
 * first and fall back to a confirm dialog. Navigation goes through ARouter, mostly into the shared
 * single-fragment activity selected by a FragmentPath extra.
 */
package com.minovik.module_mine.page;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.base.BaseMvpFragment;
import com.minovik.lib_common.token.ValueHolder;
import com.minovik.lib_common.net.loader.CommonLoader;
import com.minovik.lib_common.net.root.IMvpPresenter;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.util.DialogManager;
import com.minovik.lib_common.util.ToastUtils;
import com.minovik.module_mine.R;
import com.minovik.module_mine.R2;
import com.minovik.module_mine.bean.SafeCenter;
import com.minovik.module_mine.contract.SafeCenterContract;
import com.minovik.module_mine.presenter.SafeCenterPresenterImpl;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

/**
 * 安全中心
 */
@Route(path = "/mine/SafeCenterFragment")
public class SafeCenterFragment extends BaseMvpFragment implements SafeCenterContract.SafeCenterView {

    private static final String TAG = "SafeCenterFragment";

    @BindView(R2.id.tv_realname_certification)
    TextView mTvRealnameCertification;
    @BindView(R2.id.rl_realname_certification)
    RelativeLayout mRlRealnameCertification;
    @BindView(R2.id.tv_bind_bank)
    TextView mTvBindBank;
    @BindView(R2.id.rl_bind_bank)
    RelativeLayout mRlBindBank;
    @BindView(R2.id.tv_phone_certification)
    TextView mTvPhoneCertification;
    @BindView(R2.id.rl_phone_certification)
    RelativeLayout mRlPhoneCertification;
    @BindView(R2.id.tv_login_pwd)
    TextView mTvLoginPwd;
    @BindView(R2.id.rl_login_pwd)
    RelativeLayout mRlLoginPwd;
    @BindView(R2.id.tv_trade_pwd)
    TextView mTvTradePwd;
    @BindView(R2.id.rl_trade_pwd)
    RelativeLayout mRlTradePwd;

    /**
     * Returned from createPresenters, so the base class gets the same instance that loadSafeCenter
     * calls.
     */
    SafeCenterPresenterImpl safeCenterPresenter = new SafeCenterPresenterImpl();

    /**
     * Null until updateViews first runs. Every row handler that acts checks it and shows a toast
     * while it is null.
     */
    SafeCenter safeCenter;
    /**
     * These flags are refreshed together by updateViews. In this class only realNameVerified and
     * loginPwdSet decide where clicks go.
     */
    boolean realNameVerified = false;
    boolean bankCardBound = false;
    boolean phoneVerified = false;
    boolean loginPwdSet = false;
    boolean tradePwdSet = false;

    @Override
    public int getLayoutId() {
        return R.layout.fm_safe_center;
    }

    @Override
    protected void afterToolbarInit() {
        super.afterToolbarInit();
        mTitle.setText("\u5b89\u5168\u4e2d\u5fc3");
    }

    @Override
    protected IMvpPresenter[] createPresenters() {
        return new IMvpPresenter[]{safeCenterPresenter};
    }

    @OnClick({R2.id.rl_realname_certification, R2.id.rl_bind_bank, R2.id.rl_phone_certification, R2.id.rl_login_pwd, R2.id.rl_trade_pwd})
    public void onClick(View view) {
        // Ids are compared with R.id although the annotation lists R2.id. An id matching none of
        // the five rows is ignored.
        int id = view.getId();
        if (id == R.id.rl_realname_certification) {
            // 实名认证
            openRealName();
        } else if (id == R.id.rl_bind_bank) {
            // 绑定或修改银行卡
            openBankCard();
        } else if (id == R.id.rl_phone_certification) {
            ignorePhoneCertificationClick();
        } else if (id == R.id.rl_login_pwd) {
            // 重置登录密码
            openLoginPwd();
        } else if (id == R.id.rl_trade_pwd) {
            // 设置或修改交易密码
            openTradePwd();
        }
    }

    @Override
    public void loadData() {
        loadSafeCenter();
    }

    private void openRealName(){
        // Unverified users go to identity entry. Verified users see the result screen with name,
        // idNo and the type "stocks" as extras.
        if (safeCenter != null) {
            // 判断是否进行实名认证
            if (!realNameVerified) {
                ARouter.getInstance()
                        .build("/common/SingleFragmentActivity")
                        .withString("FragmentPath", "/mine/IdentityCardFragment")
                        .navigation();
            } else {
                ARouter.getInstance()
                        .build("/common/SingleFragmentActivity")
                        .withString("FragmentPath", "/mine/IdSuccessFragment")
                        .withString("name", safeCenter.name)
                        .withString("idNo", safeCenter.idNo)
                        .withString("type", "stocks")
                        .navigation();
            }
        } else {
            ToastUtils.showToast("\u8bf7\u5148\u83b7\u53d6\u5b89\u5168\u4e2d\u5fc3\u4fe1\u606f");
        }
    }

    private void openBankCard() {
        if (safeCenter != null) {
            // 判断是否进行实名认证
            if (realNameVerified) {
                // Bank card management requires real-name verification, and the name, ID number
                // and phone from safeCenter are passed on. An unverified user gets the real-name
                // dialog instead.
                ARouter.getInstance()
                        .build("/common/SingleFragmentActivity")
                        .withString("FragmentPath", "/mine/MySelfBankCardFragment")
                        .withString("name", safeCenter.name)
                        .withString("cardId", safeCenter.idNo)
                        .withString("phone", safeCenter.phoneNo)
                        .navigation();
            } else {
                showRealNameDialog();
            }
        } else {
            ToastUtils.showToast("\u8bf7\u5148\u83b7\u53d6\u5b89\u5168\u4e2d\u5fc3\u4fe1\u606f");
        }
    }

    private void ignorePhoneCertificationClick() {
    }

    private void openLoginPwd() {
        if (safeCenter != null) {
            // Without a login password the user is sent a reset code instead of a screen. With
            // one, the update screen opens with the phone number.
            if (!loginPwdSet) {
                sendResetPwdCode();
            } else {
                ARouter
                        .getInstance()
                        .build("/login/UpdateLoginPwdAct")
                        .withString("phone", safeCenter.phoneNo)
                        .navigation();
            }
        } else {
            ToastUtils.showToast("\u8bf7\u5148\u83b7\u53d6\u5b89\u5168\u4e2d\u5fc3\u4fe1\u606f");
        }
    }

    private void sendResetPwdCode() {
        // A code is requested only for an 11-character phone number. An empty number or any other
        // length returns with no request and no message. The RESET_USER_PWD request is subscribed
        // through RxHelper, and a SafeCenterCodeSubscriber built with this fragment receives the
        // outcome.
        if (safeCenter != null && !TextUtils.isEmpty(safeCenter.phoneNo) && safeCenter.phoneNo.length() == 11)
            RxHelper.toSubscribe(CommonLoader.getInstance().getVerifyCode(safeCenter.phoneNo, "RESET_USER_PWD", null, null, null), new SafeCenterCodeSubscriber(this));
    }

    private void openTradePwd() {
        // 判断是否进行实名认证
        if (safeCenter != null) {
            // Trade password setup also requires real-name verification. safeCenter.hasTradePwd is
            // forwarded as the "hasPwd" extra.
            if (realNameVerified) {
                ARouter.getInstance()
                        .build("/common/SingleFragmentActivity")
                        .withString("FragmentPath", "/pay/CardVerifyFragment")
                        .withBoolean("hasPwd", safeCenter.hasTradePwd)
                        .navigation();
            } else {
                showRealNameDialog();
            }
        } else {
            ToastUtils.showToast("\u8bf7\u5148\u83b7\u53d6\u5b89\u5168\u4e2d\u5fc3\u4fe1\u606f");
        }
    }

    @Override
    protected void onEvent(ValueHolder event) {
        super.onEvent(event);
        // Code 7 reloads the security data. Other codes reach only the base handler.
        if (event.getCode() == 7) {
            // 更新安全中心
            loadSafeCenter();
        }
    }

    private void loadSafeCenter() {
        safeCenterPresenter.requestSafeCenter();
    }

    private void updateViews(SafeCenter safeCenter) {
        // safeCenter must be non-null, because its fields are read with no check. Each block below
        // sets a flag and its label together.
        this.safeCenter = safeCenter;
        // 实名认证
        if (!TextUtils.isEmpty(safeCenter.idNo)) {
            // A non-empty idNo counts as real-name verified.
            realNameVerified = true;
            mTvRealnameCertification.setText("\u5df2\u8ba4\u8bc1");
        } else {
            realNameVerified = false;
            mTvRealnameCertification.setText("\u672a\u8ba4\u8bc1");
        }

        // 手机号
        if (!TextUtils.isEmpty(safeCenter.phoneNo)) {
            phoneVerified = true;
            // The label shows the number masked by CommonUtils.maskPhone, not the raw value.
            String phone = CommonUtils.maskPhone(safeCenter.phoneNo);
            mTvPhoneCertification.setText(phone);
        } else {
            phoneVerified = false;
            mTvPhoneCertification.setText("\u672a\u8ba4\u8bc1");
        }



        // 绑定银行卡
        List<SafeCenter.BankCardListBean> bankCardList = safeCenter.bankCardList;
        // A null list and an empty list both count as no card bound.
        if (bankCardList == null || bankCardList.size() <= 0) {
            bankCardBound = false;
            mTvBindBank.setText("\u672a\u7ed1\u5b9a");
        } else {
            bankCardBound = true;
            mTvBindBank.setText("\u5df2\u7ed1\u5b9a");
        }

        // The trade and login password rows follow the reply's boolean fields directly.
        if (safeCenter.hasTradePwd) {
            mTvTradePwd.setText("\u4fee\u6539\u4ea4\u6613\u5bc6\u7801");
            tradePwdSet = true;
        } else {
            tradePwdSet = false;
            mTvTradePwd.setText("\u672a\u8bbe\u7f6e");
        }

        if (safeCenter.hasLoginPwd){
            mTvLoginPwd.setText("\u4fee\u6539\u767b\u5f55\u5bc6\u7801");
            loginPwdSet = true;
        }else{
            loginPwdSet = false;
            mTvLoginPwd.setText("\u672a\u8bbe\u7f6e");
        }
    }

    private void showRealNameDialog() {
        // The confirm action is handled by a SafeCenterIdentityDialogListener bound to this
        // fragment.
        DialogManager.showConfirmDialog(mActivity, mActivity.getSupportFragmentManager(), "\u5b9e\u540d\u8ba4\u8bc1",
                "\u60a8\u672a\u8fdb\u884c\u5b9e\u540d\u8ba4\u8bc1\uff0c\u8bf7\u5148\u8fdb\u884c\u5b9e\u540d\u8ba4\u8bc1\uff1f", "\u53bb\u8ba4\u8bc1", new SafeCenterIdentityDialogListener(this));
    }

    @Override
    public void showSafeCenter(SafeCenter safeCenter) {
        // All view updates happen in updateViews, which needs a non-null reply.
        updateViews(safeCenter);
    }


    @Override
    public LifecycleProvider getRxLifecycle() {
        return this;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }
}
