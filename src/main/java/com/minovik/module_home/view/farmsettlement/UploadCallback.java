/*
 * Upload listener for the application fragment. It passes finished uploads to the fragment's
 * handler and reports problems on the UI thread.
 */
package com.minovik.module_home.view.farmsettlement;

import android.os.Message;

import com.minovik.lib_interface.bean.QiniuUploadFileResponse;
import com.minovik.lib_interface.listener.OnUploadListener;

class UploadCallback implements OnUploadListener {
  final FarmSettlementApplyFm fragment;

  UploadCallback(FarmSettlementApplyFm fragment) {
    this.fragment=fragment;
  }

  @Override
  public void onSuccess(int efficacy, QiniuUploadFileResponse data) {
    // The response is stored on the fragment before message 4097 is posted, because UploadHandler
    // reads it there. arg1 carries efficacy, which the handler uses as the image slot.
    this.fragment.uploadResponse = data;
    if (this.fragment.handler != null) {
      Message m = new Message();
      m.what = 4097;
      m.arg1 = efficacy;
      this.fragment.handler.sendMessage(m);
    }
  }

  @Override
  public void onProgress(int index, int code) {
    // Every onProgress call is shown as an upload failure toast on the UI thread.
    fragment.mActivity.runOnUiThread(new UploadErrorRunnable(this, code));
  }
}
