/*
 * Shows an image code and, once the user types it, asks the server to send a verification code for
 * the phone and business type passed in through ARouter. initData has GraphicCodePresenter fetch
 * an image. The success callback decodes the Base64 text into the ImageView and keeps checkKey,
 * which submitGraphicCode sends back with the typed text through VerifyCodePresenter. Tapping the
 * refresh area spins its icon and disables it until a fetch result arrives. After the code is sent
 * the screen closes, and for REGISTER or RESET_USER_PWD it opens the verify-code screen with the
 * same phone and type.
 */
package com.minovik.lib_login;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.minovik.lib_common.base.BaseMvpAppCompatActivity;
import com.minovik.lib_common.net.root.IMvpPresenter;
import com.minovik.lib_common.util.ToastUtils;
import com.minovik.lib_login.bean.GraphicVerificationCodeBean;
import com.minovik.lib_login.contract.GraphicCodeContract;
import com.minovik.lib_login.contract.UpdatePwdContract;
import com.minovik.lib_login.presenter.GraphicCodePresenter;
import com.minovik.lib_login.presenter.VerifyCodePresenter;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * Implements both view contracts, so this one screen receives the image-code results and the
 * verify-code results.
 */
@Route(path = "/login/GraphicVerifyCodeAct")
public class GraphicVerifyCodeAct extends BaseMvpAppCompatActivity implements GraphicCodeContract.GraphicCodeView, UpdatePwdContract.UpdatePwdView {

    public static final String TAG = "GraphicVerifyCodeAct";
    @BindView(R.id.edt_code)
    EditText mEdtCode;
    @BindView(R.id.iv_code)
    ImageView mIvCode;
    @BindView(R.id.iv_switch_code)
    ImageView mIvSwitchCode;
    @BindView(R.id.ll_switch_code)
    LinearLayout mLlSwitchCode;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    /**
     * Both presenters are handed to the base class through setupLayout.
     */
    GraphicCodePresenter imageCodePresenter = new GraphicCodePresenter();
    VerifyCodePresenter verifyCodePresenter = new VerifyCodePresenter();
    RotateAnimation rotateAnimation;
    /**
     * Filled from the busType extra by the generated injector; it is compared with REGISTER and
     * RESET_USER_PWD after a code is sent.
     */
    @Autowired(name = "busType")
    public String mBusType = "";//业务类型
    @Autowired(name = "phone")
    public String mPhone = "";

    /**
     * checkImage holds the latest image payload and checkKey identifies it. Both are replaced
     * together on each successful fetch, so the submitted key always matches the image on screen.
     */
    String checkImage = "";
    String checkKey = "";
    String codeType = "IMAGE_CODE";


    @Override
    public int onBindLayout() {
        return R.layout.fm_graphic_verification_code;
    }


    @Override
    protected void onToolbarReady() {
        super.onToolbarReady();
        // The base toolbar setup runs first, and then its title view is hidden.
        super.titleView.setVisibility(View.GONE);
    }

    @Override
    protected IMvpPresenter[] setupLayout() {
        return new IMvpPresenter[]{imageCodePresenter, verifyCodePresenter};
    }

    @Override
    protected void initData() {
        // The first image is fetched without the spinner, since startRefreshAnimation runs only on
        // taps.
        loadGraphicCode();
    }

    @Override
    protected void initView() {
        mEdtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.ll_switch_code, R.id.tv_confirm})
    public void onClick(View view) {
        int id = view.getId();
        // The spinner starts and the switch is disabled before the request. Repeated taps
        // therefore cannot stack requests until a success or failure callback enables it again.
        if (id == R.id.ll_switch_code) {
            startRefreshAnimation();
            loadGraphicCode();
        } else if (id == R.id.tv_confirm) {
            submitGraphicCode();
        }
    }

    //获取图形验证码
    private void loadGraphicCode() {
        imageCodePresenter.requestGraphicCode();
    }


    //获取验证码
    private void submitGraphicCode() {
        // The input is trimmed, so a whitespace-only entry counts as empty and shows the toast
        // without sending a request.
        String editCode = mEdtCode.getText().toString().trim();
        if (TextUtils.isEmpty(editCode)) {
            ToastUtils.showToast("请输入图片中的字符!");
            return;
        }
        // checkKey from the latest fetch ties the typed characters to the image that was shown.
        verifyCodePresenter.submitUpdatePwd(mPhone, mBusType, editCode, checkKey, "IMAGE_CODE");
    }

    //开始刷新动画并禁用切换
    private void startRefreshAnimation() {
        // The animation object is created once and reused. Each tap resets its settings and
        // restarts it: a 1000 ms turn from 0 to 359 degrees about the icon's centre, repeated
        // without end at constant speed.
        if (rotateAnimation == null) {
            rotateAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        LinearInterpolator interpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(interpolator);
        mIvSwitchCode.startAnimation(rotateAnimation);
        // Stays disabled until getGraphicVailCodeSuccess or getGraphicVailCodeFailure calls
        // setRelocationEnable(true).
        setRelocationEnable(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the endless rotation when the activity is destroyed.
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
    }

    /**
     * Both the icon and the layout around it are toggled, because the click handler is bound to
     * the layout.
     */
    public void setRelocationEnable(Boolean relocationEnable) {
        mIvSwitchCode.setEnabled(relocationEnable);
        mLlSwitchCode.setEnabled(relocationEnable);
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
    public void getGraphicVailCodeFailure() {
        // A failure still stops the spinner and re-enables refresh so the user can retry, and the
        // old image stays.
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
        setRelocationEnable(true);
    }

    @Override
    public void getGraphicVailCodeSuccess(GraphicVerificationCodeBean graphicVailCodeBean) {
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
        setRelocationEnable(true);
        // A null bean leaves the previous image and checkKey in place. If decoding fails,
        // stringToBitmap returns null and the ImageView is cleared.
        if (graphicVailCodeBean != null) {
            checkImage = graphicVailCodeBean.checkImage;
            mIvCode.setImageBitmap(stringToBitmap(checkImage));
            checkKey = graphicVailCodeBean.checkKey;
        }
    }

    @Override
    public void getVerifyCodeSuccess() {
        ToastUtils.showToast("验证码已发送!");
        // finish() runs before navigating, so this screen leaves the back stack. Only REGISTER and
        // RESET_USER_PWD open VerifyCodeAct, with the same extras; any other type just closes.
        finish();
        if (mBusType.equals("REGISTER")) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/login/VerifyCodeAct")
                    .withString("busType", mBusType)
                    .withString("phone", mPhone)
                    .greenChannel().navigation();
        } else if (mBusType.equals("RESET_USER_PWD")) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/login/VerifyCodeAct")
                    .withString("busType", mBusType)
                    .withString("phone", mPhone)
                    .greenChannel().navigation();
        }
    }

    @Override
    public void getVerifyCodeError(String errCode, String message) {

    }

    /**
     * Decodes the second comma-separated segment as Base64. A string with no comma, a null string
     * or bad Base64 throws inside the try, and the result is then null. decodeByteArray also
     * returns null for bytes it cannot read as an image.
     */
    public static Bitmap stringToBitmap(String string) {
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray = Base64.decode(string.split(",")[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

}
