/*
 * Restores the login screen when its switch animation finishes. It makes the container and both
 * login-mode tabs clickable again, then shows the card back for account login and the card front
 * otherwise.
 */
package com.minovik.lib_login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class LoginAnimationEndListener extends AnimatorListenerAdapter {
  final LoginActivity activity;

  LoginAnimationEndListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    // The container is null-checked here; the two tabs are not.
    if (activity.mMainFlContainer != null) {
      activity.mMainFlContainer.setClickable(true);
    }
    activity.mTvVerifycodeLogin.setClickable(true);
    activity.mTvAccountLogin.setClickable(true);
    if (!activity.isAccountLogin) {
      activity.mFlCartBack.setVisibility(View.GONE);
      activity.mFlCartFront.setVisibility(View.VISIBLE);
    } else {
      activity.mFlCartBack.setVisibility(View.VISIBLE);
      activity.mFlCartFront.setVisibility(View.GONE);
    }
  }
}
