/*
 * Shows where an SMS code was sent, takes the code, and drives what comes next. On open it
 * displays the phone, masked from seven characters up, and starts a resend countdown. Resend taps
 * ask VerifyCodePresenter for a new code with the stored busType. A completed code goes to
 * VerifyCodeSubmitListener. checkVerifyCodeSuccess then opens the reset-password fragment, and
 * accountLoginSuccess stores the login in Hawk and opens the main screen. The countdown's
 * Disposable is kept so onDestroy can stop it.
 */
package com.minovik.lib_login;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.base.BaseMvpAppCompatActivity;
import com.minovik.lib_common.bean.UserBean;
import com.minovik.lib_common.net.root.IMvpPresenter;
import com.minovik.lib_common.token.ValueHolder;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.util.CountdownHelper;
import com.minovik.lib_common.util.EventBusHelper;
import com.minovik.lib_common.util.ToastUtils;
import com.minovik.lib_login.contract.AccountLoginContract;
import com.minovik.lib_login.contract.CheckVerifyCodeContract;
import com.minovik.lib_login.contract.UpdatePwdContract;
import com.minovik.lib_login.presenter.LoginPresenter;
import com.minovik.lib_login.presenter.VerifyCodePresenter;
import com.minovik.lib_login.view.VerifyCodeView;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

@Route(path = "/login/VerifyCodeAct")
public class VerifyCodeAct extends BaseMvpAppCompatActivity implements CheckVerifyCodeContract.CheckVerifyCodeView, AccountLoginContract.AccountLoginView, UpdatePwdContract.UpdatePwdView {

    @Autowired(name = "busType")
    String busType;
    @Autowired(name = "phone")
    String phone;
    @BindView(R2.id.tv_phone)
    TextView mTvPhone;
    @BindView(R2.id.verifycodeview)
    VerifyCodeView mVerifycodeview;
    @BindView(R2.id.tv_time)
    TextView mTvTime;
    @BindView(R2.id.ll_send)
    LinearLayout mLlSend;

    /**
     * checkVerifyCodeSuccess passes this value on and accountLoginSuccess stores it.
     */
    String verifyCode;

    @Override
    public int onBindLayout() {
        return R.layout.fm_validate_code;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        super.initListener();
        // VerifyCodeSubmitListener receives this activity and handles completion of the code
        // input.
        mVerifycodeview.setInputCompleteListener(new VerifyCodeSubmitListener(this));
    }

    @Override
    protected void initView() {
        // A null or empty phone leaves the label as the layout set it.
        if (!TextUtils.isEmpty(phone)) {
            if (phone.length() >= 7) {
                mTvPhone.setText(String.format("%s", CommonUtils.maskPhone(phone)));
            } else {
                mTvPhone.setText(String.format("%s", phone));
            }
        }
        // The countdown starts on every open, so resend stays disabled at first.
        startCountdown();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        return this;
    }

    @OnClick({R2.id.ll_send, R2.id.tv_time})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_send || id == R.id.tv_time) {
            // Both the send row and the timer text resend the code. busType from the intent is
            // passed, with empty strings for the other three arguments.
            sendCodePresenter.submitUpdatePwd(phone, busType, "", "", "");
        }
    }

    LoginPresenter checkCodePresenter = new LoginPresenter();
    VerifyCodePresenter sendCodePresenter = new VerifyCodePresenter();

    @Override
    protected IMvpPresenter[] setupLayout() {
        // Both presenters are registered, so each one gets the base class's presenter handling.
        return new IMvpPresenter[]{checkCodePresenter, sendCodePresenter};
    }

    @Override
    public void checkVerifyCodeSuccess() {
        ToastUtils.showToast("验证码校验成功！");
        // Opens ResetPwdFragment inside the common single-fragment activity with request code
        // 1024, so this activity gets its result back.
        ARouter.getInstance().build("/common/SingleFragmentActivity")
                .withString("FragmentPath", "/login/ResetPwdFragment")
                .withString("phone", phone)
                .withBoolean("isForgetPwd", true)
                .withString("verifyCode", verifyCode)
                .greenChannel()
                .navigation(this, 1024);
    }

    Disposable countdownDisposable;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown if it is still running, so it no longer drives mTvTime after
        // destroy.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    private void startCountdown() {
        // Disabled so a tap cannot resend while the countdown runs. CountdownHelper drives the
        // text view from here on.
        mTvTime.setEnabled(false);
        countdownDisposable = CountdownHelper.startCountdown(this, mTvTime);
    }

    @Override
    public void accountLoginSuccess(UserBean user) {
        // A null user ends here, before any Hawk call, event or navigation.
        if (user == null) {
            return;
        }
        // Login type 1 and the entered code are stored before the user record.
        Hawk.put("dc.framework.utils.Constants_LOGIN_TYPE", 1);
        Hawk.put("dc.framework.utils.Constants_SMS_CODE", verifyCode);
        // The phone from this screen is written into the user's info. An info object is created
        // when the response has none.
        if (user != null) {
            if (user.userInfoDTO != null) {
                user.userInfoDTO.phoneNo = phone;
            } else {
                UserBean.UserInfoDTOEntity userInfoDTO = new UserBean.UserInfoDTOEntity();
                userInfoDTO.phoneNo = phone;
                user.setUserInfoDTO(userInfoDTO);
            }
            // An empty token leaves the token key in Hawk as it was.
            if (!TextUtils.isEmpty(user.tokenId)) {
                Hawk.put("com.dianchou.dcpro.utils.Constants_Pri_TokenId_Key", user.tokenId);
            }
        }
        // Stored under the key that UpdateLoginPwdAct checks to choose between sending a reset
        // code and opening RetrievePwdAct.
        Hawk.put("com.dianchou.dcpro.utils.Constants_USerInfo_Key", user);
        // Posts a ValueHolder carrying 0 on the event bus before the main screen opens at position
        // 2.
        EventBusHelper.postEvent(new ValueHolder<>(0));
        ARouter.getInstance().build("/main/MainActivity").withInt("position", 2).greenChannel().navigation();
    }

    @Override
    public void getVerifyCodeError(String code, String msg) {
        // For "1043" this screen closes and the graphic code screen opens with the same busType
        // and phone. Any other error attaches VerifyCodeTouchListener to the code input's edit
        // text.
        if (code.equals("1043")) {
            finish();
            ARouter.getInstance().build("/login/GraphicVerifyCodeAct").withString("busType", busType).withString("phone", phone).greenChannel().navigation();
        } else {
            mVerifycodeview.editText.setOnTouchListener(new VerifyCodeTouchListener(this));
        }
    }

    @Override
    public void getVerifyCodeSuccess() {
        ToastUtils.showToast("验证码发送成功!");
        // A successful resend restarts the countdown and replaces countdownDisposable with the new
        // one.
        startCountdown();
    }
}
