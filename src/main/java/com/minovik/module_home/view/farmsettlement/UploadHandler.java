/*
 * Drives the application fragment's image upload. Message 4096 compresses the picked image and
 * starts the upload, 4097 handles a finished upload, and 4098 reports failure. arg1 carries the
 * image slot from the start of the upload to its end. The fragment's uploadResponse field links
 * UploadCallback to the 4097 case.
 */
package com.minovik.module_home.view.farmsettlement;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.minovik.lib_common.util.BitmapUtils;
import com.minovik.lib_interface.upload.ImageUploader;

class UploadHandler extends Handler {
  final FarmSettlementApplyFm fragment;

  /**
   * The no-argument Handler constructor binds to the creating thread's Looper. This must therefore
   * be built on a thread that has one, and messages are handled on that thread.
   */
  UploadHandler(FarmSettlementApplyFm fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    switch (msg.what) {
      case 4096: {
        // The picked file is decoded, compressed with limit 900 and written back to the same path
        // before ImageUploader uploads it.
        Bitmap bitmap = BitmapUtils.decodeFileSafely(fragment.pickedImagePath);
        bitmap = BitmapUtils.compressBitmapToSize(bitmap, 900);
        BitmapUtils.saveBitmapToFile(fragment.pickedImagePath, bitmap);
        //压缩、上传
        fragment.showLoadingView();
        ImageUploader.compressAndUpload(
            fragment.getContext(),
            900,
            fragment.pickedImagePath,
            msg.arg1,
            null,
            fragment.qiniuToken.token,
            fragment.uploadListener);
        break;
      }
      // For slots 2 and 4, loading stays visible because fetchIdCardInfo continues the flow.
      case 4097: {
        // A null response or an empty uri counts as a failed upload.
        if (fragment.uploadResponse != null && !TextUtils.isEmpty(fragment.uploadResponse.uri)) {
          //上传成功，如果是证件照，调用oc接口
          if (msg.arg1 == 2 || msg.arg1 == 4) {
            fragment.fetchIdCardInfo(fragment.uploadResponse.uri);
          }else {
            fragment.dismissLoadingView();
          }
          // The uri is stored for the slot whether or not ID card recognition follows.
          fragment.setImageUrl(fragment.uploadResponse.uri, msg.arg1);
        } else {
          fragment.dismissLoadingView();
          fragment.showToast("图片上传失败");
        }
        break;
      }
      case 4098: {
        fragment.dismissLoadingView();
        fragment.showToast("图片上传失败");
        break;
      }
      default:
        break;
    }

  }
}
