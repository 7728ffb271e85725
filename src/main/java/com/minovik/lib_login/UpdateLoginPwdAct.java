/*
 * Asks for the current login password of a given phone before it is changed, and offers a
 * forgot-password path. Next reads the password, rejects an empty one with a toast, and sends its
 * MD5 hash to AccountRepository.checkPassword; UpdateLoginPwdSubscriber handles the reply.
 * Forgot-password either requests a reset code through VerifyCodePresenter, whose callbacks open
 * the graphic or SMS code screen, or opens RetrievePwdAct.
 */
package com.minovik.lib_login;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.base.BaseMvpAppCompatActivity;
import com.minovik.lib_common.net.root.IMvpPresenter;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.util.ToastUtils;
import com.minovik.lib_login.api.account.AccountRepository;
import com.minovik.lib_login.contract.UpdatePwdContract;
import com.minovik.lib_login.presenter.VerifyCodePresenter;
import com.trello.rxlifecycle2.LifecycleProvider;

@Route(path = "/login/UpdateLoginPwdAct")
public class UpdateLoginPwdAct extends BaseMvpAppCompatActivity implements UpdatePwdContract.UpdatePwdView {

    @BindView(R2.id.tv_phone)
    TextView mTvPhone;
    @BindView(R2.id.et_pwd)
    EditText mEtPwd;
    @BindView(R2.id.tv_forget_pwd)
    TextView mTvForgetPwd;
    @BindView(R2.id.tv_next)
    TextView mTvNext;
    /**
     * Filled from the "phone" extra by the ARouter injector. initView reads it to build the
     * prompt.
     */
    @Autowired(name = "phone")
    String phone;
    /**
     * Holds the last submitted password so checkPasswordOnServer can hash it.
     */
    String password;

    @Override
    public int onBindLayout() {
        return R.layout.fm_update_login_pwd;
    }

    @Override
    protected void onToolbarReady() {
        super.onToolbarReady();
        super.titleView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Pan mode keeps the focused field visible by moving the window instead of resizing it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_ADJUST_PAN);
        // Seven or more characters get a masked middle, so "13812345678" shows as "138****5678".
        // Shorter numbers appear whole.
        if (!TextUtils.isEmpty(phone) && phone.length() >= 7) {
            mTvPhone.setText(String.format("请输入%s****%s账号密码,", phone.substring(0, 3), phone.substring(phone.length() - 4, phone.length())));
        } else {
            mTvPhone.setText(String.format("请输入%s账号密码,", phone));
        }
        mEtPwd.addTextChangedListener(new UpdateLoginPwdWatcher(this));
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        return this;
    }


    @OnClick({R2.id.tv_forget_pwd, R2.id.tv_next})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_forget_pwd) {
            requestResetCode();
        } else if (id == R.id.tv_next) {
            submitPassword();
        }
    }

    private void submitPassword() {
        password = mEtPwd.getText().toString();
        // An empty password stops here with a prompt toast, and no request is sent.
        if (TextUtils.isEmpty(password))
        {
            ToastUtils.showToast("请输入密码!");
            return;
        }
        checkPasswordOnServer();
    }

    private void checkPasswordOnServer()
    {
        // The server receives the MD5 digest tagged "USER_PWD", not the plain text. RxHelper
        // subscribes the request with UpdateLoginPwdSubscriber as the observer.
        RxHelper.toSubscribe(AccountRepository.getInstance()
                .checkPassword(CommonUtils.md5(password),"USER_PWD"), new UpdateLoginPwdSubscriber(UpdateLoginPwdAct.this));
    }

    private void requestResetCode() {
        // The code request with this screen's phone runs only when both Hawk checks on the
        // user-info key pass. Otherwise RetrievePwdAct collects a phone number first.
        if (Hawk.contains("com.dianchou.dcpro.utils.Constants_USerInfo_Key") && Hawk.get("com.dianchou.dcpro.utils.Constants_USerInfo_Key") != null) {
            presenter.submitUpdatePwd(phone, "RESET_USER_PWD", null, null, null);
        }else
        {
            ARouter.getInstance().build("/login/RetrievePwdAct").greenChannel().navigation();
        }
    }

    @Override
    protected IMvpPresenter[] setupLayout() {
        // Registers the reset-code presenter with the base class. The presenter is created with
        // the activity, in its field initializer below.
        return new IMvpPresenter[]{presenter};
    }

    VerifyCodePresenter presenter = new VerifyCodePresenter();

    @Override
    public void getVerifyCodeError(String code, String msg)
    {
        // Code "1043" sends the user to the graphic code screen with the reset business type and
        // this phone. Other errors do nothing here.
        if (code.equals("1043"))
        {
            ARouter.getInstance().build("/login/GraphicVerifyCodeAct").withString("busType", "RESET_USER_PWD").withString("phone", phone).greenChannel().navigation();
        }
    }

    @Override
    public void getVerifyCodeSuccess()
    {
        // Success means the reset code was sent, so the SMS code screen opens for the same phone.
        ARouter.getInstance().build("/login/VerifyCodeAct").withString("busType", "RESET_USER_PWD").withString("phone", phone).greenChannel().navigation();
    }
}
