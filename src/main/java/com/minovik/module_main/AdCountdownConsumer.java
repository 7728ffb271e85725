/*
 * Handles each Long tick for AdvertistActivity: it logs the tick, updates the countdown text in
 * mTvJump, and moves the circular progress bar by raising the activity's shared retryCount.
 */
package com.minovik.module_main;

import android.util.Log;

class AdCountdownConsumer implements io.reactivex.functions.Consumer<Long> {
   final AdvertistActivity activity;

   AdCountdownConsumer(AdvertistActivity activity) {
      this.activity = activity;
   }

   @Override
   public void accept(Long tick) throws Exception {
      Log.e(AdvertistActivity.TAG, "" + tick);
      // every 33 ticks, show the remaining whole seconds
      if(tick.longValue() % 33L == 0L) {
         // Integer division turns ticks 0, 33 and 66 into labels 3, 2 and 1.
         this.activity.mTvJump.setText(String.format("%s", new Object[]{String.valueOf(3L - tick.longValue() / 33L)}));
      }

      AdvertistActivity target = this.activity;
      target.retryCount = target.retryCount + 1;
      if(this.activity.mCircleProgressBar != null) {
         this.activity.mCircleProgressBar.setProgress(this.activity.retryCount);
      }

   }
}
