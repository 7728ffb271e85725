/*
 * Collects a phone number for a password reset and asks VerifyCodePresenter to send a code. A next
 * tap cleans and validates the input before submitUpdatePwd runs with the reset business type. The
 * presenter answers through this view: success opens VerifyCodeAct, and error code "1043" opens
 * GraphicVerifyCodeAct. Both carry the cleaned phone.
 */
package com.minovik.lib_login;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.base.BaseMvpAppCompatActivity;
import com.minovik.lib_common.net.root.IMvpPresenter;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_login.contract.UpdatePwdContract;
import com.minovik.lib_login.presenter.VerifyCodePresenter;
import com.trello.rxlifecycle2.LifecycleProvider;

@Route(path = "/login/RetrievePwdAct")
public class RetrievePwdAct extends BaseMvpAppCompatActivity implements UpdatePwdContract.UpdatePwdView {

    @BindView(R2.id.et_phone)
    EditText mEtPhone;
    @BindView(R2.id.tv_next)
    TextView mTvNext;

    /**
     * Set on each accepted next tap. Both navigation callbacks read it, so it holds the number
     * that was submitted.
     */
    String phone;

    @Override
    public int onBindLayout()
    {
        return R.layout.fm_login_forget_pwd;
    }

    @Override
    protected void initData()
    {

    }

    @Override
    public boolean isToolBarEnabled()
    {
        return super.isToolBarEnabled();
    }

    @Override
    protected void initView()
    {
        mEtPhone.addTextChangedListener(new RetrievePwdPhoneWatcher(this, mEtPhone));
    }

    @Override
    public Activity getActivity()
    {
        return this;
    }


    @Override
    public LifecycleProvider getRxLifecycle()
    {
        return this;
    }


    @OnClick({R2.id.tv_next})
    public void onClick(View view)
    {
        int id = view.getId();
        if (id == R.id.tv_next)
        {
            if (mEtPhone != null)
            {
                // Spaces inside the number are removed as well, so "138 1234 5678" becomes
                // "13812345678".
                phone = mEtPhone.getText().toString().trim().replaceAll(" ", "");

                // If validation fails, nothing is submitted and the field is left as typed.
                if (!CommonUtils.validatePhoneInput(phone))
                {
                    return;
                }

                // The three trailing arguments are null for this request.
                presenter.submitUpdatePwd(phone, "RESET_USER_PWD", null, null, null);
            }
        }

    }

    @Override
    protected IMvpPresenter[] setupLayout()
    {
        // Hands the presenter to the base class. The presenter is created with the activity, in
        // its field initializer below.
        return new IMvpPresenter[]{presenter};
    }

    VerifyCodePresenter presenter = new VerifyCodePresenter();

    @Override
    public void getVerifyCodeError(String code, String msg)
    {
        // Any other error code is ignored on this screen.
        if (code.equals("1043"))
        {
            ARouter.getInstance().build("/login/GraphicVerifyCodeAct").withString("busType", "RESET_USER_PWD").withString("phone", phone).greenChannel().navigation();
        }
    }

    @Override
    public void getVerifyCodeSuccess()
    {
        // Success means a code was sent, so the SMS code screen opens with the same business type
        // and phone.
        ARouter.getInstance().build("/login/VerifyCodeAct").withString("busType", "RESET_USER_PWD").withString("phone", phone).greenChannel().navigation();
    }
}
