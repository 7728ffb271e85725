/*
 * Signs a user in by phone number, either with a password or by requesting an SMS code, on two
 * card faces that flip into each other. Clicks arrive in onClick, which either flips the cards or
 * calls doLogin or requestRegisterCode. Those two methods read the input fields into accountPhone
 * and password and hand them to the two presenters. Results come back through the contract
 * callbacks, which read those same fields, so a callback always works with whatever the last click
 * read. A successful password login stores the user in Hawk, posts an event and closes the
 * activity; a delivered code opens the code entry screen.
 */
package com.minovik.lib_login;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.base.BaseMvpAppCompatActivity;
import com.minovik.lib_common.bean.UserBean;
import com.minovik.lib_common.net.api.ApiConfig;
import com.minovik.lib_common.net.root.IMvpPresenter;
import com.minovik.lib_common.token.ValueHolder;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.util.EventBusHelper;
import com.minovik.lib_common.util.Md5Utils;
import com.minovik.lib_common.util.ToastUtils;
import com.minovik.lib_common.widget.LinkSpan;
import com.minovik.lib_login.contract.AccountLoginContract;
import com.minovik.lib_login.contract.UpdatePwdContract;
import com.minovik.lib_login.presenter.LoginPresenter;
import com.minovik.lib_login.presenter.VerifyCodePresenter;
import com.orhanobut.hawk.Hawk;
import com.trello.rxlifecycle2.LifecycleProvider;

@Route(path = "/login/LoginActivity")
public class LoginActivity extends BaseMvpAppCompatActivity implements AccountLoginContract.AccountLoginView, UpdatePwdContract.UpdatePwdView {

    /**
     * Values for loginType; LOGIN_BY_PASSWORD is also the value stored in Hawk after a password
     * login succeeds.
     */
    private static final int LOGIN_BY_CODE = 1;
    private static final int LOGIN_BY_PASSWORD = 2;

    /**
     * Loaded once in loadCardAnimators; onClick only retargets and restarts them, so animatorOut
     * always runs on the face being left and animatorIn on the face being shown.
     */
    AnimatorSet animatorOut;
    AnimatorSet animatorIn;

    @BindView(R2.id.et_phone)
    EditText mEtPhone;
    @BindView(R2.id.et_account_phone)
    EditText mEtAccountPhone;
    @BindView(R2.id.et_pwd)
    EditText mEtPwd;

    @BindView(R2.id.tv_verifycode_next)
    TextView mTvVerifycodeNext;
    @BindView(R2.id.tv_account_login)
    TextView mTvAccountLogin;
    @BindView(R2.id.tv_forget_pwd)
    TextView mTvForgetPwd;
    @BindView(R2.id.tv_verifycode_login)
    TextView mTvVerifycodeLogin;

    @BindView(R2.id.fl_cart_front)
    LinearLayout mFlCartFront;
    @BindView(R2.id.fl_cart_back)
    LinearLayout mFlCartBack;

    @BindView(R2.id.tv_login)
    TextView mTvLogin;
    @BindView(R2.id.iv_show)
    ImageView mIvShow;
    @BindView(R2.id.rl_pwd)
    RelativeLayout mRlPwd;
    @BindView(R2.id.main_fl_container)
    FrameLayout mMainFlContainer;
    @BindView(R2.id.tv_agree_protocal)
    TextView mTvAgreeProtocal;
    @BindView(R2.id.iv_verifycode_clear_text)
    ImageView mIvVerifycodeClearText;
    @BindView(R2.id.iv_account_clear_text)
    ImageView mIvAccountClearText;

    /**
     * Created with the activity and handed to the base class through setupLayout, so the same
     * instances receive the click calls.
     */
    LoginPresenter accountLoginPresenter = new LoginPresenter();
    VerifyCodePresenter verifyCodePresenter = new VerifyCodePresenter();
    boolean isAccountLogin = false;

    /**
     * Shared between requests and callbacks: doLogin and requestRegisterCode write these, and
     * accountLoginSuccess and the verify-code callbacks read them, so a login must pass through
     * doLogin before its success callback can store the password.
     */
    private String accountPhone;
    private String password;
    /**
     * Starts as code login to match the front card; the tab clicks and getVerifyCodeSuccess change
     * it.
     */
    private int loginType = LOGIN_BY_CODE;

    @Override
    public int onBindLayout() {
        return R.layout.ac_login;
    }

    @Override
    protected void initView() {
        // The flip listeners are attached here, so they are in place before any tab click can
        // start a flip.
        setUpAgreementLinks();
        loadCardAnimators();
        setCardCameraDistance();
        mEtPhone.addTextChangedListener(new LoginVerifyCodePhoneWatcher(this, mEtPhone));
        mEtAccountPhone.addTextChangedListener(new LoginAccountWatcher(this, mEtAccountPhone));
        mEtPwd.addTextChangedListener(new LoginAccountPhoneWatcher(this));
    }

    private void setUpAgreementLinks() {
        String text = getResources().getString(R.string.login_agreement);
        SpannableString spannableString = new SpannableString(text);
        // Each span runs from an opening 《 to its matching 》 inclusive; the +1 is needed because
        // the end index of setSpan is exclusive. The first link takes the first pair and the
        // second the last pair, so in text like "agree 《A》 and 《B》" they cover 《A》 and 《B》, while
        // with only one pair both links land on the same range. Each URL is the H5 server base
        // joined directly to the protocol path.
        spannableString.setSpan(new LinkSpan(this, String.format("%s%s", ApiConfig.HttpUrlConfig.server_H5_url, ApiConfig.protocol.userProtocol), "用户协议"), text.indexOf("《"), text.indexOf("》") + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new LinkSpan(this, String.format("%s%s", ApiConfig.HttpUrlConfig.server_H5_url, ApiConfig.protocol.serviceProtocol), "服务条款"), text.lastIndexOf("《"), text.lastIndexOf("》") + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mTvAgreeProtocal.setText(spannableString);
        // Without LinkMovementMethod the spans are drawn but taps on them are not delivered.
        mTvAgreeProtocal.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void loadCardAnimators() {
        animatorOut = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.anim_out);
        animatorIn = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.anim_in);
        animatorOut.addListener(new LoginAnimationStartListener(this));
        animatorIn.addListener(new LoginAnimationEndListener(this));
    }

    // Moves the camera away so the card flip does not clip
    private void setCardCameraDistance() {
        // Proportional to screen density, e.g. density 3.0 gives a camera distance of 30000.
        float distance = 10000 * getResources().getDisplayMetrics().density;
        mFlCartFront.setCameraDistance(distance);
        mFlCartBack.setCameraDistance(distance);
    }

    private void navigateToRetrievePwd() {
        ARouter.getInstance().build("/login/RetrievePwdAct")
                .greenChannel()
                .navigation();
    }

    private void doLogin() {
        // Spaces are stripped before validation, so "138 1234 5678" is sent as "13812345678"; an
        // invalid number ends the login before the presenter is called.
        if (null != mEtPhone) {
            accountPhone = mEtAccountPhone.getText().toString().replaceAll(" ", "");
            if (!CommonUtils.validatePhoneInput(accountPhone)) {
                return;
            }
        }
        if (null != mEtPwd) {
            password = mEtPwd.getText().toString();
            // An empty password shows a toast and aborts; no other password rule is checked here.
            if (TextUtils.isEmpty(password)) {
                ToastUtils.showToast("请输入密码!");
                return;
            }
        }
        String registionId = CommonUtils.getRegistrationId();
        // Only the MD5 hash is sent, with the registration id from CommonUtils, an empty string
        // and the fixed type PASSWORD; the raw password stays in the field for
        // accountLoginSuccess.
        String pwd = Md5Utils.md5(password);
        accountLoginPresenter.loginAccount(accountPhone, pwd, registionId, "", "PASSWORD");
    }

    private void togglePasswordVisibility(EditText editText, ImageView iv) {
        // Decides by the simple class name of the current transformation: plain text is masked
        // again, anything else is revealed.
        editText.setTransformationMethod(editText.getTransformationMethod().getClass().getSimpleName().equals(HideReturnsTransformationMethod.getInstance().getClass().getSimpleName()) ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
        // Read after the switch, so the open icon appears exactly when the text is now visible.
        iv.setImageResource(editText.getTransformationMethod().getClass().getSimpleName().equals(HideReturnsTransformationMethod.getInstance().getClass().getSimpleName()) ? R.mipmap.pass_open : R.mipmap.pass_close);
        // Puts the cursor back at the end of the text after the transformation changes; skipped
        // for empty text.
        if (!TextUtils.isEmpty(editText.getText())) {
            editText.setSelection(editText.getText().toString().length());
        }
    }

    private void requestRegisterCode() {
        if (null != mEtPhone) {
            // Reads the code-login field, strips spaces and asks for a REGISTER code only for a
            // valid number; the answer comes through getVerifyCodeSuccess or getVerifyCodeError,
            // which reuse accountPhone.
            accountPhone = mEtPhone.getText().toString().replaceAll(" ", "");
            if (CommonUtils.validatePhoneInput(accountPhone)) {
                verifyCodePresenter.submitUpdatePwd(accountPhone, "REGISTER", null, null, null);
            }
        }
    }

    /**
     * The annotation takes R2 ids because annotation values must be constants, while the body
     * compares against R ids at runtime.
     */
    @OnClick({R2.id.tv_forget_pwd
            , R2.id.tv_account_login
            , R2.id.tv_verifycode_login
            , R2.id.tv_verifycode_next
            , R2.id.tv_login
            , R2.id.iv_show
            , R2.id.iv_verifycode_clear_text
            , R2.id.iv_account_clear_text})
    public void onClick(View view) {
        int id = view.getId();
        // The two tab branches mirror each other: the face being left is the out target, the other
        // is the in target, and both animators start together so the cards turn as one. loginType
        // follows the face now shown.
        if (id == R.id.tv_verifycode_login) {
            isAccountLogin = false;
            animatorOut.setTarget(mFlCartBack);
            animatorIn.setTarget(mFlCartFront);
            animatorOut.start();
            animatorIn.start();
            loginType = LOGIN_BY_CODE;
        } else if (id == R.id.tv_account_login) {
            isAccountLogin = true;
            animatorOut.setTarget(mFlCartFront);
            animatorIn.setTarget(mFlCartBack);
            animatorOut.start();
            animatorIn.start();
            loginType = LOGIN_BY_PASSWORD;
        } else if (id == R.id.tv_verifycode_next) {
            requestRegisterCode();
        } else if (id == R.id.tv_forget_pwd) {
            navigateToRetrievePwd();
        } else if (id == R.id.tv_login) {
            doLogin();
        } else if (id == R.id.iv_show) {
            togglePasswordVisibility(mEtPwd, mIvShow);
        } else if (id == R.id.iv_verifycode_clear_text) {
            // The clear icon is hidden here as well as the text being emptied.
            mEtPhone.setText("");
            mIvVerifycodeClearText.setVisibility(View.GONE);
        } else if (id == R.id.iv_account_clear_text) {
            mEtAccountPhone.setText("");
            mIvAccountClearText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        return this;
    }


    @Override
    protected void onToolbarReady() {
        super.onToolbarReady();
    }

    @Override
    protected IMvpPresenter[] setupLayout() {
        // Both presenters serve this one view, which implements both contracts.
        return new IMvpPresenter[]{accountLoginPresenter, verifyCodePresenter};
    }

    @Override
    public boolean isToolBarEnabled() {
        return true;
    }

    @Override
    public void accountLoginSuccess(final UserBean author) {
        // Stores a hash of the raw password kept by doLogin, computed with CommonUtils.md5 rather
        // than the Md5Utils call used for the request.
        String pwd = CommonUtils.md5(password);
        Hawk.put("dc.framework.utils.Constants_LOGIN_TYPE", LOGIN_BY_PASSWORD);
        // Phone and password hash are attached to the user info, and the info object is created
        // when the response had none. The token is stored only when it is non-empty, so otherwise
        // any earlier stored token stays.
        if (null != author) {
            UserBean.UserInfoDTOEntity userInfoDTO = author.userInfoDTO;
            if (null != userInfoDTO) {
                userInfoDTO.password = pwd;
                userInfoDTO.phoneNo = accountPhone;
            } else {
                UserBean.UserInfoDTOEntity info = new UserBean.UserInfoDTOEntity();
                info.password = pwd;
                info.phoneNo = accountPhone;
                author.setUserInfoDTO(info);
            }
            if (!TextUtils.isEmpty(author.tokenId)) {
                Hawk.put
                        ("com.dianchou.dcpro.utils.Constants_Pri_TokenId_Key", author.tokenId);
            }
        }
        // The user is stored (as null if author was null) before the event holding 0 is posted, so
        // anything reacting to the event can already read it from Hawk.
        Hawk.put
                ("com.dianchou.dcpro.utils.Constants_USerInfo_Key", author);
        ValueHolder holder = new ValueHolder(0);
        EventBusHelper.postEvent(holder);
        finish();
    }

    @Override
    public void getVerifyCodeError(String errorCode, String errorMsg) {
        // Only error code 1043 is handled, by opening the graphic code screen with the same
        // business type and phone; every other error is ignored here.
        if (errorCode.equals("1043")) {//需要图形验证码
            ARouter.getInstance().build("/login/GraphicVerifyCodeAct")
                    .withString("busType", "REGISTER")
                    .withString("phone", accountPhone)
                    .greenChannel()
                    .navigation();
        }
    }

    @Override
    public void getVerifyCodeSuccess() {
        // Opens code entry for the phone that requestRegisterCode read, with business type
        // REGISTER.
        loginType = LOGIN_BY_CODE;//用验证码的方式登录
        ARouter.getInstance().build("/login/VerifyCodeAct")
                .withString("busType", "REGISTER")
                .withString("phone", accountPhone)
                .greenChannel()
                .navigation();
    }
}
