/*
 * Collects a new password twice and submits it, choosing by the routed isForgetPwd flag between a
 * change that sends the old password and an SMS-verified reset. The route arguments are injected
 * into the fields before use, and the presenter answers through the two success callbacks. Both
 * callbacks end by opening the main screen at position 2. A change rewrites the stored user's
 * password hash, while an SMS reset deletes the stored login data and posts an event.
 */
package com.minovik.lib_login;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.base.BaseMvpFragment;
import com.minovik.lib_common.bean.UserBean;
import com.minovik.lib_common.net.root.IMvpPresenter;
import com.minovik.lib_common.token.ValueHolder;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.util.EventBusHelper;
import com.minovik.lib_common.util.Md5Utils;
import com.minovik.lib_common.util.ToastUtils;
import com.minovik.lib_login.contract.ResetPwdContract;
import com.minovik.lib_login.presenter.SmsCodePresenter;
import com.orhanobut.hawk.Hawk;
import com.trello.rxlifecycle2.LifecycleProvider;

@Route(path = "/login/ResetPwdFragment")
public class ResetPwdFragment extends BaseMvpFragment implements ResetPwdContract.ResetPwdView {

    @BindView(R2.id.et_pwd)
    EditText mEtPwd;
    @BindView(R2.id.et_pwd_again)
    EditText mEtPwdAgain;

    @BindView(R2.id.btn_commit)
    Button mBtnCommit;

    /**
     * Filled by ARouter injection from the route arguments; false selects the path that sends the
     * hash of oldPwd.
     */
    @Autowired(name = "isForgetPwd")
    boolean isForgetPwd;
    @Autowired(name = "phone")
    String phone;
    @Autowired(name = "verifyCode")
    String verifyCode;
    @Autowired(name = "oldPwd")
    String oldPwd;
    /**
     * Set on each submit; onResetPwdSuccess hashes confirmPwd, which by then equals newPwd.
     */
    String newPwd;
    String confirmPwd;
    SmsCodePresenter presenter = new SmsCodePresenter();

    @Override
    protected void afterToolbarInit() {
        super.afterToolbarInit();
        // Hides the title once the base toolbar setup has run.
        super.mTitle.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_login_reset_pwd;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        mEtPwd.addTextChangedListener(new ResetPwdWatcher(this));
        mEtPwdAgain.addTextChangedListener(new ResetPwdAgainWatcher(this));
    }

    private void submitResetPwd() {
        // Any exception thrown in the steps below is caught and dropped, so the click then has no
        // effect.
        try {
            newPwd = mEtPwd.getText().toString();
            confirmPwd = mEtPwdAgain.getText().toString();
            // Hashes are computed before validation; oldPwdMd5 stays null when no old password was
            // routed in.
            String pwdMd5 = Md5Utils.md5(newPwd);
            String oldPwdMd5 = null;
            if (!TextUtils.isEmpty(oldPwd)) {
                oldPwdMd5 = Md5Utils.md5(oldPwd);
            }
            // The two checks differ only in their boolean flag. Both must pass and the entries
            // must match before anything is sent; a mismatch shows a toast instead.
            boolean newPwdValid = CommonUtils.validatePassword(newPwd, false);
            boolean confirmPwdValid = CommonUtils.validatePassword(confirmPwd, true);
            if (newPwdValid && confirmPwdValid) {
                if (newPwd.equals(confirmPwd)) {
                    if (!isForgetPwd) {
                        presenter.submitResetPwdByPassword(pwdMd5, verifyCode, oldPwdMd5, "USER_PWD");//修改密码
                    } else {
                        // The SMS path sends the phone and code, with the new hash in both
                        // password positions.
                        presenter.submitResetPwdBySms(phone, pwdMd5, pwdMd5, verifyCode);//忘记密码修改
                    }
                } else {
                    ToastUtils.showToast("您两次输入的密码不一致!");
                }
            }
        } catch (Exception ex) {

        }
    }

    @Override
    protected IMvpPresenter[] createPresenters() {
        return new IMvpPresenter[]{presenter};
    }

    @Override
    public void onResetPwdSuccess() {
        ToastUtils.showToast("修改登录密码成功!");
        // Reads the stored user, sets the password hash on its info (creating the info if absent)
        // and writes it back; a missing user is written back as null.
        UserBean author = (UserBean) Hawk.get("com.dianchou.dcpro.utils.Constants_USerInfo_Key");
        if (null != author) {
            String pwd = CommonUtils.md5(confirmPwd);
            UserBean.UserInfoDTOEntity userInfoDTO = author.userInfoDTO;
            if (null != userInfoDTO) {
                userInfoDTO.password = pwd;
            } else {
                UserBean.UserInfoDTOEntity info = new UserBean.UserInfoDTOEntity();
                info.password = pwd;
                author.setUserInfoDTO(info);
            }
        }
        Hawk.put
                ("com.dianchou.dcpro.utils.Constants_USerInfo_Key", author);
        // Same destination as the SMS path, with position 2 passed to the main screen.
        ARouter.getInstance().build("/main/MainActivity")
                .withInt("position", 2)
                .greenChannel()
                .navigation();
    }

    @Override
    public void onResetPwdBySmsSuccess() {
        ToastUtils.showToast("重设密码成功!");
        // Clearing runs before navigation, so the main screen opens with no stored user or token.
        clearLoginInfo();
        ARouter.getInstance().build("/main/MainActivity")
                .withInt("position", 2)
                .greenChannel()
                .navigation();
    }

    private void clearLoginInfo() {
        // Deletes the user, token and login type, plus two more stored values; the keys match the
        // strings LoginActivity writes.
        Hawk.delete("com.dianchou.dcpro.utils.Constants_USerInfo_Key");
        Hawk.delete("com.dianchou.dcpro.utils.Constants_Pri_TokenId_Key");
        Hawk.delete("dc.framework.utils.Constants_LOGIN_TYPE");
        Hawk.delete("dc.framework.utils.Constants_WX_OPENID");
        Hawk.delete("dc.framework.utils.Constants_SMS_CODE");

        // Posts an event holding 1, where a successful login in LoginActivity posts 0.
        ValueHolder holder = new ValueHolder(1);
        EventBusHelper.postEvent(holder);

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets a white status bar after the base setup.
        immersionBar.statusBarColor(R.color.color_white).init();
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        return this;
    }

    @Override
    public void loadData() {

    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @OnClick({R2.id.btn_commit})
    public void onClick(View view) {
        int id = view.getId();
        // Annotation uses R2 ids; the runtime comparison uses R.
        if (id == R.id.btn_commit) {
            submitResetPwd();
        }
    }
}
