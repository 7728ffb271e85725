/*
 * Pull-to-refresh header for SmartRefreshLayout that centres a LoadingInitView in a padded frame,
 * starts it when the refresh animation begins and stops it when refreshing finishes.
 */
package com.minovik.lib_common.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.minovik.lib_common.view.LoadingInitView;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Pull-to-refresh header with a spinning animation while refreshing. setAnimationViewJson names
 * a Lottie animation asset; the app bundles no Lottie player or asset, so the app's own loading
 * spinner (LoadingInitView) plays instead.
 */
public class RefreshLottieHeader extends FrameLayout implements RefreshHeader {
    private final LoadingInitView animationView;
    private String animationJson;

    public RefreshLottieHeader(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // 12dp of padding above and below the 32dp spinner.
        int padding = (int) (12 * density);
        setPadding(0, padding, 0, padding);
        animationView = new LoadingInitView(context);
        int size = (int) (32 * density);
        addView(animationView, new LayoutParams(size, size, Gravity.CENTER));
    }

    public void setAnimationViewJson(String animationJson) {
        // The value is only stored; the spinner plays whatever is set.
        this.animationJson = animationJson;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        // Only the first of the given colors is used, as the background; an empty call changes
        // nothing.
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        animationView.start();
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        animationView.stop();
        // A zero delay lets the layout close the header as soon as the spinner stops.
        return 0;
    }
}
