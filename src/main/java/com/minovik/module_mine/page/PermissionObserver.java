/*
 * Handles a Boolean emission for the picture-select activity: true clears the picture library's
 * cache directory for that activity, false shows a toast asking the user to grant the needed
 * permissions. Subscription, error and completion callbacks do nothing.
 */
package com.minovik.module_mine.page;

import com.minovik.lib_common.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class PermissionObserver implements Observer<Boolean> {
  final CommonPictureSelectActivity activity;

  PermissionObserver(CommonPictureSelectActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSubscribe(Disposable d) {

  }

  @Override
  public void onNext(Boolean aBoolean) {
    if (aBoolean) {
      com.luck.picture.lib.tools.PictureFileUtils.deleteCacheDirFile(activity);
    } else {
      ToastUtils.showToast("请先获取必要的权限");
    }
  }

  @Override
  public void onError(Throwable e) {

  }

  @Override
  public void onComplete() {

  }
}
