/*
 * Finishes the picture-select activity when the animation it listens to ends; start and repeat
 * callbacks do nothing, so the activity stays open until that end.
 */
package com.minovik.module_mine.page;

import android.view.animation.Animation;

class PictureSelectAnimationListener implements Animation.AnimationListener {
  final CommonPictureSelectActivity activity;

  PictureSelectAnimationListener(CommonPictureSelectActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationStart(Animation animation) {
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    activity.finish();
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }
}
