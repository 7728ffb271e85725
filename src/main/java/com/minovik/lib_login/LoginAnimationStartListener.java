/*
 * Locks the login screen when the animation starts by making the container and both login-mode
 * tabs unclickable. LoginAnimationEndListener makes them clickable again when the animation ends.
 */
package com.minovik.lib_login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class LoginAnimationStartListener extends AnimatorListenerAdapter {
  final LoginActivity activity;

  LoginAnimationStartListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    super.onAnimationStart(animation);
    activity.mMainFlContainer.setClickable(false);
    activity.mTvVerifycodeLogin.setClickable(false);
    activity.mTvAccountLogin.setClickable(false);
  }
}
