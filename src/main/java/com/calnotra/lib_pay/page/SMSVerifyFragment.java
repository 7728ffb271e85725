/*
 * SMS verification screen for password and identity flows, selected by the "type" argument.
 * onViewReady loads the cached UserBean from Hawk and shows its phone number masked. Tapping
 * get_code asks CommonLoader for a code with a business type mapped from the page type, and
 * tapping next hands the typed code to handleVerifyCode. That method makes no network call: it
 * opens DealPwdFragment with the code for the forgotten trade-password flow, returns result 1010
 * for RESET_USER_PWD, and does nothing for the other types.
 */
package com.calnotra.lib_pay.page;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.base.BaseFragment;
import com.minovik.lib_common.bean.UserBean;
import com.minovik.lib_common.net.loader.CommonLoader;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.util.ToastUtils;
import com.minovik.lib_common.widget.VerifyCodeTimer;
import com.calnotra.lib_pay.R;
import com.calnotra.lib_pay.R2;
import com.orhanobut.hawk.Hawk;

import io.reactivex.disposables.Disposable;

@Route(path = "/pay/SMSVerifyFragment")
public class SMSVerifyFragment extends BaseFragment {

    /**
     * Page types read from the "type" argument; convertToBizType maps each one to the business
     * type sent with the code request.
     */
    public static final String HAND_PWD_TYPE = "HAND_PWD";
    public static final String HAND_FORGET_PWD_TYPE = "HAND_FORGET_PWD";
    public static final String DEAL_PWD_TYPE = "DEAL_PWD";
    public static final String DEAL_FORGET_PWD_TYPE = "DEAL_FORGET_PWD";
    public static final String USER_TYPE = "USER";//验证用户身份

    public static final String RESET_USER_PWD_TYPE = "RESET_USER_PWD";

    @BindView(R2.id.phone_num)
    TextView mPhoneNum;
    @BindView(R2.id.code)
    EditText mCode;
    @BindView(R2.id.get_code)
    TextView mGetCode;
    @BindView(R2.id.next)
    TextView mNext;

    private UserBean userBean;
    private String pageType;
    private VerifyCodeTimer dialog;
    /**
     * Disposed in onDestroy only when it is set and still active.
     */
    Disposable disposable;

    @Override
    public int getLayoutId() {
        return R.layout.fm_sms_verify;
    }

    @Override
    protected void afterToolbarInit() {
        super.afterToolbarInit();
        mTitle.setText("短信验证");
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // getArguments() must be non-null here; the type drives both convertToBizType and
        // handleVerifyCode.
        pageType = getArguments().getString("type");
        userBean = (UserBean) Hawk.get("com.dianchou.dcpro.utils.Constants_USerInfo_Key");

        // Without a cached user, the method stops before any text is set, and tryLoadData also
        // does nothing.
        if (userBean == null)
            return;
        if (TextUtils.isEmpty(userBean.userInfoDTO.phoneNo)) {
            ToastUtils.showToast("请先绑定手机号");
            getActivity().finish();
            return;
        }
        String phoneNo = userBean.userInfoDTO.phoneNo;
        try {
            // Masks digits 3 to 6, e.g. "12345678901" becomes "123****8901". A number shorter than
            // 11 characters throws, shows a toast and leaves phoneNo as it was.
            phoneNo = phoneNo.substring(0, 3).intern() + "****" + phoneNo.substring(7, 11).intern();
        } catch (StringIndexOutOfBoundsException e) {
            ToastUtils.showToast("电话号码有误");
        }

        mPhoneNum.setText("请用" + phoneNo + "接收验证码");
    }

    @Override
    public void loadData() {

    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    public void tryLoadData() {
        if (userBean == null)
            return;
        // Only a number that passes validatePhoneInput is sent; VerifyCodeSubscriber receives this
        // fragment along with the request result.
        if (CommonUtils.validatePhoneInput(userBean.userInfoDTO.phoneNo))
            RxHelper.toSubscribe(CommonLoader.getInstance().getVerifyCode(userBean.userInfoDTO.phoneNo, convertToBizType(pageType), null, null, null), new VerifyCodeSubscriber(this));
        else
            ToastUtils.showToast("手机号格式错误");
    }

    public void handleVerifyCode(String code) {
        // pageType must be non-null, because a switch on a null String throws
        // NullPointerException. Types with an empty case leave the screen unchanged.
        switch (pageType) {
            case DEAL_FORGET_PWD_TYPE:
                ARouter.getInstance().build("/common/SingleFragmentActivity").withString("FragmentPath",
                        "/pay/DealPwdFragment").withString("code", code).withBoolean("hasPwd", false).navigation();
                break;
            case HAND_PWD_TYPE:
            case HAND_FORGET_PWD_TYPE:
            case DEAL_PWD_TYPE:
            case USER_TYPE:
                break;

            case RESET_USER_PWD_TYPE:
                Intent intent = new Intent();
                intent.putExtra("isSetPwd", true);
                intent.putExtra("code", code);
                // Returns the typed code with isSetPwd true to whoever started the host activity,
                // using result code 1010, then finishes that activity.
                getActivity().setResult(1010, intent);
                getActivity().finish();
                break;
        }
    }

    /**
     * Plain and forgotten variants share a business type; e.g. both DEAL_PWD and DEAL_FORGET_PWD
     * send RESET_TRADE_PWD. An unlisted type yields an empty string.
     */
    public String convertToBizType(String pageType) {
        switch (pageType) {
            case HAND_FORGET_PWD_TYPE:
                return "RESET_HAND_PWD";
            case DEAL_FORGET_PWD_TYPE:
                return "RESET_TRADE_PWD";
            case DEAL_PWD_TYPE:
                return "RESET_TRADE_PWD";
            case HAND_PWD_TYPE:
                return "RESET_HAND_PWD";
            case USER_TYPE:
                return "PROOF_USER";

            case RESET_USER_PWD_TYPE:
                return RESET_USER_PWD_TYPE;
        }
        return "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * The code field is listed but has no branch here. next trims the input and rejects an empty
     * code with a toast.
     */
    @OnClick({R2.id.code, R2.id.get_code, R2.id.next})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.get_code) {
            tryLoadData();
        } else if (viewId == R.id.next) {
            if (!TextUtils.isEmpty(mCode.getText().toString().trim())) {
                handleVerifyCode(mCode.getText().toString().trim());
            } else {
                ToastUtils.showToast("验证码不能为空");
            }
        }
    }
}
