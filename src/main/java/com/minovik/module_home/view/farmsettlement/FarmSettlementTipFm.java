/*
 * Shows the farm-owner settlement notes screen. It loads settlement info from HomeRepository,
 * renders its rich text in a WebView, and offers a submit button that leads to the application
 * screen. onViewReady hides the button and the WebView and reads the launch arguments. loadData
 * then starts the request, and SettleInfoSubscriber fills settleInfo and reveals both views. On
 * submit, certified users open the application for a result; others are first asked to certify,
 * and an event with code 7 marks certification as done locally.
 */
package com.minovik.module_home.view.farmsettlement;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.base.BaseMvpFragment;
import com.minovik.lib_common.net.root.IMvpPresenter;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.lib_common.token.ValueHolder;
import com.minovik.lib_common.util.BitmapUtils;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.util.DialogManager;
import com.minovik.module_home.R;
import com.minovik.module_home.R2;
import com.minovik.module_home.bean.SettleInfo;
import com.minovik.module_home.repository.HomeRepository;

//入驻说明
@Route(path = "/home/FarmSettlementTipFm")
public class FarmSettlementTipFm extends BaseMvpFragment {
    @BindView(R2.id.image)
    ImageView mImage;
    @BindView(R2.id.submit)
    TextView mSubmit;

    @BindView(R2.id.webView)
    WebView mWebView;
    @BindView(R2.id.ll_id_authenticatio)
    LinearLayout mLlIdAuthenticatio;

    /**
     * Null until SettleInfoSubscriber receives a SettleInfo; while it is null, the submit handler
     * does nothing.
     */
    SettleInfo settleInfo;

    /**
     * Request code used when opening the application screen. It has the same value as the result
     * code SettleSubmitSubscriber sets before finishing that screen.
     */
    final  int requestCode = 4097;


    /**
     * Read from the launch arguments and passed on unchanged to the application screen. Each stays
     * null, or false, when its key is absent.
     */
    private String deposit, agreementName, agreementUrl;
    private boolean haveAgreement;

    @Override
    public int getLayoutId() {
        return R.layout.fm_farm_settlement_tip;
    }


    @Override
    protected void afterToolbarInit() {
        super.afterToolbarInit();
        mTitle.setText("农场主入驻");
        mTitle.setTextColor(Color.parseColor("#333333"));
    }

    @Override
    protected IMvpPresenter[] createPresenters() {
        return new IMvpPresenter[0];
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The literal 4097 equals requestCode. When that result arrives here, the host activity
        // finishes as well.
        if (requestCode == 4097 && resultCode == 4097) {
            mActivity.finish();
        }
    }

    private void setupSubmitClick() {
        mSubmit.setOnClickListener(v -> {
            // A click before the settlement info has loaded is ignored.
            if (settleInfo == null) return;

            // Certified users go straight to the application screen. It is opened for a result
            // with code 4097 so that onActivityResult can react.
            if (settleInfo.haveCertification) {
                ARouter.getInstance().build("/common/SingleFragmentActivity")
                        .withString("FragmentPath", "/home/FarmSettlementApplyFm")
                        .withString("deposit", deposit)
                        .withString("agreementName", agreementName)
                        .withString("agreementUrl", agreementUrl)
                        .withBoolean("haveAgreement", haveAgreement)
                        .navigation(mActivity, 4097);
            } else {
                // Otherwise a confirm dialog offers certification. IdentityAuthCallback opens the
                // identity card screen on confirm and does nothing on cancel.
                DialogManager.showConfirmDialog(mActivity, mActivity.getSupportFragmentManager(),
                        "实名认证", "您未进行实名认证，请先进行实名认证？", "去认证", new IdentityAuthCallback(this));
            }


        });
    }

    private void loadSettleInfo() {
        // The loading view stays up until SettleInfoSubscriber dismisses it, on success or on
        // error.
        showLoadingView();
        RxHelper.toSubscribe(HomeRepository.getInstance().getSettleInfo(), this, new SettleInfoSubscriber(this));
    }

    @Override
    public void loadData() {
        loadSettleInfo();
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        mSubmit.setBackground(BitmapUtils.createStrokedDrawable(CommonUtils.dpToPx(getContext(), 4), CommonUtils.dpToPx(getContext(), 1), Color.parseColor("#734BD8")));

        setupSubmitClick();

        // Both views stay hidden until SettleInfoSubscriber shows them, so submit cannot be
        // pressed before settleInfo exists.
        mSubmit.setVisibility(View.GONE);
        mWebView.setVisibility(View.GONE);

        // getArguments() is dereferenced without a null check, so the fragment must be launched
        // with an arguments bundle.
        if (getArguments().containsKey("deposit"))
            deposit = getArguments().getString("deposit");
        if (getArguments().containsKey("agreementName"))
            agreementName = getArguments().getString("agreementName");
        if (getArguments().containsKey("agreementUrl"))
            agreementUrl = getArguments().getString("agreementUrl");
        if (getArguments().containsKey("haveAgreement"))
            haveAgreement = getArguments().getBoolean("haveAgreement");

    }




    @Override
    protected void onEvent(ValueHolder value) {
        super.onEvent(value);
        if(value != null){
            // Code 7 takes effect only after settleInfo has loaded. It sets the local
            // certification flag, so the next submit click opens the application without
            // refetching.
            if(value.getCode() == 7){
                if(settleInfo != null){
                    settleInfo.haveCertification = true;
                    mLlIdAuthenticatio.setVisibility(View.VISIBLE);
                    // HideIdAuthRunnable hides the certification banner again 1500 ms after it is
                    // shown.
                    mLlIdAuthenticatio.postDelayed(new HideIdAuthRunnable(this), 1500);
                }
            }
        }
    }


    @Override
    public boolean hasToolbar() {
        return true;
    }
}
