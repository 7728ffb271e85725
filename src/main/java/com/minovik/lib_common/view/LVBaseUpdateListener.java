/*
 * Relays every frame of a ValueAnimator to the LVBase view's onAnimationUpdate, so the view
 * receives each animated value.
 */
package com.minovik.lib_common.view;

import android.animation.ValueAnimator;

final class LVBaseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final LVBase view;

    LVBaseUpdateListener(LVBase view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.onAnimationUpdate(animation);
    }
}
