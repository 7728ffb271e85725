/*
 * Opens the application fragment's image chooser when the preceding step succeeds. On error the
 * chooser does not appear.
 */
package com.minovik.module_home.view.farmsettlement;

import com.minovik.lib_common.net.callback.ModelCallback;

class SubmitCallback implements ModelCallback {
  final FarmSettlementApplyFm fragment;

  SubmitCallback(FarmSettlementApplyFm fragment) {
    this.fragment=fragment;
  }

  @Override
  public void onSuccess(Object data) {
    fragment.showChooseImageDialog();
  }

  @Override
  public void onError(String code, String msg) {
  }
}
