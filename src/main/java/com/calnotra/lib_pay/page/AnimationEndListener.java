/*
 * Listens to an animation and closes the input pay activity only when it ends, so the close
 * follows the full animation; start and repeat callbacks do nothing.
 */
package com.calnotra.lib_pay.page;

import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {
    final InputPayActivity activity;

    AnimationEndListener(InputPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.close();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
