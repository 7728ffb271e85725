/*
 * Owns one lazily built loading dialog for an activity: showDialog creates it on first use and
 * shows it if hidden, cancleDialog dismisses it, and isShow reports whether it is on screen.
 */
package com.pellavio.verifypaysdk.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pellavio.verifypaysdk.R;

/**
 * Loading dialog shown while the cashier page loads: the spinning "loading" image in the
 * loading_dialog style, not cancelable by the user.
 */
public class BaseDialog {
    private final Activity activity;
    private Dialog dialog;

    public BaseDialog(Activity activity) {
        this.activity = activity;
    }

    private void create() {
        dialog = new Dialog(activity, R.style.loading_dialog);
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(R.drawable.loading);
        // Pivots at 0.5 of the image's own size, so it spins about its centre; one turn takes 1000
        // ms, repeats forever, at constant speed.
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        imageView.startAnimation(rotate);
        layout.addView(imageView);
        dialog.setContentView(layout);
        // With both set, neither back nor a tap outside closes it; only cancleDialog does.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void showDialog() {
        // A dialog can't be shown on a finishing activity, so nothing is created or shown then.
        if (activity.isFinishing()) {
            return;
        }
        if (dialog == null) {
            create();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void cancleDialog() {
        // A call before any show, or while hidden, does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }
}
