/*
 * Launch screen that runs a two-tick countdown and holds the helpers for the next step: opening
 * the ad screen with a stored image path or going straight to the main screen. It also builds the
 * privacy-agreement dialog and manages the ad cache. The stored keys "ADS_IMG_PATH" and
 * "ADS_BANNER" are shared with AdvertistActivity: checkAdAndNavigate reads the path and
 * clearAdCache removes both. Helper objects receive this activity, and its final non-private
 * methods are the ones they can reach within the package.
 */
package com.minovik.module_main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.base.BaseAppConpatActivity;
import com.minovik.lib_common.net.api.ApiConfig;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.lib_common.widget.LinkClickableSpan;
import com.minovik.module_main.repository.BannerRepository;
import com.timmy.tdialog.TDialog;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseAppConpatActivity {
    Disposable disposable;
    TDialog agreeDialog;
    private final static String FIRST_INSTALL_KEY = "IS_FIRST_INSTALL";
    /**
     * Tick count: intervalRange emits 0 at once and 1 after one second, then completes.
     */
    private final static int COUNTDOWN_SECONDS = 2;

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // A launcher start on top of an already running task just closes this screen
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                        && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                }
            }
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The countdown starts from initData; initView does nothing here.
        setupLayout();
    }

    @Override
    public int onBindLayout() {
        return R.layout.ac_splash;
    }

    @Override
    public boolean isToolBarEnabled() {
        return false;
    }

    /**
     * Ticks, completion and error each get their own handler; the Disposable is stored so
     * onDestroy can stop the countdown.
     */
    private void setupLayout() {
        //启动倒计时
       disposable = Flowable.intervalRange(0L, (long) COUNTDOWN_SECONDS, 0, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new SplashTimerConsumer(this))
                .doOnComplete(new SplashNavigationAction(this))
                .doOnError(new SplashErrorConsumer(this))
                .subscribe();
    }

    /**
     * Runs the download on the io scheduler and delivers the result to the path consumer on the
     * main thread.
     */
    final void cacheImage(String url) {
        Observable.create(new ImageDownloadSubscriber(this, url))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SplashImagePathConsumer(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its completion cannot navigate after this screen is gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Removes both stored ad entries, so the next checkAdAndNavigate goes straight to the main
     * screen.
     */
    final void clearAdCache() {
        com.orhanobut.hawk.Hawk.delete("ADS_BANNER");
        com.orhanobut.hawk.Hawk.delete("ADS_IMG_PATH");
    }

    final void toMain() {
        ARouter.getInstance().build("/main/MainActivity")
                .greenChannel()
                .navigation();
        finish();
    }

    private void loadSplashConfig() {
        RxHelper.toSubscribe(BannerRepository.getInstance().getBanners(), new SplashBannerSubscriber(this));
    }

    final void checkAdAndNavigate() {
        // Needs the key to be present and to hold a non-empty string; a stored empty path counts
        // as no ad.
        if (com.orhanobut.hawk.Hawk.contains("ADS_IMG_PATH")
                && !TextUtils.isEmpty((String) com.orhanobut.hawk.Hawk.get("ADS_IMG_PATH"))) {
            String path = (String) com.orhanobut.hawk.Hawk.get("ADS_IMG_PATH");
            ARouter.getInstance()
                    .build("/main/AdvertistActivity")
                    .withTransition(R.anim.login_enter, R.anim.login_exit)
                    .withString("ADS_IMG_PATH", path)
                    .greenChannel()
                    .navigation();
            // finish keeps the splash screen out of the back stack behind the ad.
            finish();
        } else {
            toMain();
        }
        // Runs after navigating in both branches, so the banner request never holds up the next
        // screen.
        loadSplashConfig();
    }

    final void showAgreeDialog() {
        // Built once and reused; later calls only show it again.
        if (agreeDialog == null) {
           agreeDialog = new TDialog.Builder(getSupportFragmentManager())
                    .setLayoutRes(R.layout.dialog_agree_secret)
                    .setScreenWidthAspect(this, 0.8f)
                    .setScreenHeightAspect(this, 0.7f)
                    .setCancelableOutside(false)
                    .setGravity(Gravity.CENTER)
                    .setDimAmount(0.8f)
                   .setOnBindViewListener(new SplashDialogViewBinder(this))
                   .addOnClickListener(new int[]{R.id.tv_cancel, R.id.tv_confirm})
                   .setOnViewClickListener(new SplashDialogListener(this))
                    .create();
        }
        // Together with setCancelableOutside(false), this also blocks the back key, so the dialog
        // waits for tv_cancel or tv_confirm, whose clicks go to SplashDialogListener.
        agreeDialog.setCancelable(false);
        agreeDialog.show();
    }

    // Lets the dialog binder fill in the privacy policy text
    static void bindPrivacyPolicy(SplashActivity activity, TextView view) {
        activity.setupPrivacyPolicy(view);
    }

    /**
     * The string must contain both 《 and 》: with neither, indexOf returns -1 and setSpan rejects
     * the range. End indexes add 1 because span ends are exclusive, so with 《 at 3 and 》 at 8 the
     * span covers 3 to 9, brackets included. With a single pair, both spans cover the same text.
     */
    private void setupPrivacyPolicy(TextView view) {
        String policyText = getResources().getString(R.string.secret_privacy_policy);
        SpannableString spannable = new SpannableString(policyText);
        // First 《...》 links to the user agreement, the last one to the terms of service
        spannable.setSpan(new LinkClickableSpan(this,
                String.format("%s%s", ApiConfig.HttpUrlConfig.server_H5_url, ApiConfig.protocol.userProtocol),
                "用户协议"), policyText.indexOf("《"), policyText.indexOf("》") + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Each link URL is the H5 server base joined with the protocol path.
        spannable.setSpan(new LinkClickableSpan(this,
                String.format("%s%s", ApiConfig.HttpUrlConfig.server_H5_url, ApiConfig.protocol.serviceProtocol),
                "服务条款"), policyText.lastIndexOf("《"), policyText.lastIndexOf("》") + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        view.setText(spannable);
        // LinkMovementMethod lets taps reach the clickable spans.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
