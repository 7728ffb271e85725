/*
 * Full-screen ad screen that shows a locally stored image, runs a countdown of about three seconds
 * and then opens the main screen. The image path arrives as a router extra, and the banner stored
 * under "ADS_BANNER" decides whether tapping the image opens a link. Countdown end, countdown
 * error, skip taps and event code 16 all leave through skipToMain, which stops the countdown
 * before navigating and finishing. The countdown Disposable is the shared state: onBannerClick,
 * skipToMain and onDestroy each dispose it.
 */
package com.minovik.module_main;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.base.BaseAppConpatActivity;
import com.minovik.lib_common.bean.Banner;
import com.minovik.lib_common.token.ValueHolder;
import com.minovik.lib_common.util.BannerRouter;
import com.minovik.lib_common.widget.CircleProgressBar;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.concurrent.TimeUnit;

@Route(path = "/main/AdvertistActivity")
public class AdvertistActivity extends BaseAppConpatActivity {
    final static String TAG = AdvertistActivity.class.getSimpleName();
    /**
     * Used as a tick count, not a duration: startCountdown emits 100 ticks spaced 3000 / 100 = 30
     * ms apart.
     */
    private final static int TICK_INTERVAL = 100;
    @Autowired(name = "ADS_IMG_PATH")
    String imagePath = "";
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.circle_progress_bar)
    CircleProgressBar mCircleProgressBar;
    @BindView(R.id.tv_jump)
    TextView mTvJump;
    @BindView(R.id.fl_skip)
    FrameLayout mFlSkip;
    int retryCount = 0;
    /**
     * Assigned only in the initView branch that also starts the countdown, so disposable is
     * non-null whenever banner is non-null.
     */
    Banner banner;
    Disposable disposable;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected void initView() {
        //刘海屏全屏显示FLAG
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        //隐藏状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // No path means there is no ad to show, so the countdown is never started and the screen
        // closes immediately.
        if (TextUtils.isEmpty(imagePath)) {
            skipToMain();
        } else {
            com.bumptech.glide.Glide.with(this).load(Uri.fromFile(new File(imagePath))).into(mIvImg);
            // May be null; in that case image taps do nothing and only the countdown or a skip
            // leaves the screen.
            banner = (Banner) com.orhanobut.hawk.Hawk.get("ADS_BANNER");
            startCountdown();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public int onBindLayout() {
        return R.layout.act_advertist;
    }

    @Override
    public boolean isToolBarEnabled() {
        return false;
    }


    /**
     * The image opens the banner link; every other bound control skips the ad.
     */
    @OnClick({R.id.iv_img, R.id.tv_jump, R.id.fl_skip, R.id.circle_progress_bar,
            R.id.ll_jump})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_img:
                onBannerClick();
                break;
            case R.id.tv_jump:
                skipToMain();
                break;
            case R.id.fl_skip:
            case R.id.circle_progress_bar:
            case R.id.ll_jump:
                skipToMain();
                break;
        }
    }

    private void onBannerClick() {
        // Only banners whose type is "H5" react to taps.
        if (banner != null && banner.type.equals("H5")) {
            // Stopping the countdown keeps its completion from jumping to the main screen while
            // the link is open; this path does not finish the activity.
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
            BannerRouter.getInstance().openLink(banner);
        }
    }

    private void startCountdown() {
        // Ticks 0 to 99 start with no delay at 30 ms spacing, so the last arrives at 99 × 30 =
        // 2970 ms and completion then calls skipToMain. onBackpressureDrop discards ticks the main
        // thread cannot keep up with instead of raising a backpressure error.
        disposable = Flowable.intervalRange(0L, TICK_INTERVAL, 0, 3000L / TICK_INTERVAL, TimeUnit.MILLISECONDS)
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new AdCountdownConsumer(this))
                .doOnComplete(new SkipOnCompleteAction(this))
                .doOnError(new SkipOnErrorConsumer(this))
                .subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops callbacks into a destroyed activity when the screen closes before the countdown
        // ends.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    protected void handleEvent(ValueHolder event) {
        super.handleEvent(event);
        if (event != null) {
            switch (event.getCode()) {
                // Event code 16 leaves the ad the same way a skip tap does.
                case 16:
                    skipToMain();
                    break;
            }
        }
    }

    final void skipToMain() {
        // A skip tap before the countdown ends disposes it here, so the pending completion cannot
        // call this method a second time.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // greenChannel skips the router's interceptors for this jump; finish keeps the ad out of
        // the back stack.
        ARouter.getInstance().build("/main/MainActivity")
                .greenChannel()
                .navigation();
        finish();
    }

}
