/*
 * Closes the loading view and shows the upload failure toast. HTTP status 413 is reported as an
 * oversized image; any other code gets the general failure message.
 */
package com.minovik.module_home.view.farmsettlement;

class UploadErrorRunnable implements Runnable {
  final UploadCallback owner;

  final int code;

  UploadErrorRunnable(UploadCallback owner, int code) {
    this.owner = owner;
    this.code=code;
  }

  @Override
  public void run() {
    owner.fragment.dismissLoadingView();
    if (413 == code) {
      owner.fragment.showToast("上传的图片过大");
    } else {
      owner.fragment.showToast("图片上传失败");
    }
  }
}
