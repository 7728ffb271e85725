/*
 * Handler that, on a message whose what is -1, passes the activity's resultPath to its
 * returnResult; other messages are ignored.
 */
package com.minovik.module_mine.page;

import android.os.Handler;
import android.os.Message;

class PictureSelectHandler extends Handler {
  final CommonPictureSelectActivity activity;

  PictureSelectHandler(CommonPictureSelectActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    if (msg.what == -1) {
      activity.returnResult(activity.resultPath);
    }
  }
}
