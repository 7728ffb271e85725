/*
 * Relays each repeat of an animator to the LVBase view's onAnimatorEvent; start, end and cancel
 * fall through to the adapter's empty methods.
 */
package com.minovik.lib_common.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Passes each repeat of the animation to the view.
 */
final class LVBaseAnimatorListener extends AnimatorListenerAdapter {
    final LVBase view;

    LVBaseAnimatorListener(LVBase view) {
        this.view = view;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        view.onAnimatorEvent(animation);
    }
}
