/*
 * Receives the settlement info request for the notes screen. On success it stores the SettleInfo
 * on the fragment, loads its rich text into the WebView, sets the title and reveals the submit
 * button and the WebView. On error, or when the payload is not a SettleInfo, it closes the loading
 * view.
 */
package com.minovik.module_home.view.farmsettlement;

import android.view.View;

import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.lib_common.util.RichTextUtils;
import com.minovik.lib_common.net.rx.ErrorCode;
import com.minovik.module_home.bean.SettleInfo;

class SettleInfoSubscriber extends LoadingSubscriber {
  final FarmSettlementTipFm fragment;

  SettleInfoSubscriber(FarmSettlementTipFm fragment) {
    super();
    this.fragment=fragment;
  }

  @Override
  protected void _onError(String code, String msg, boolean toastErrMsg) {
    super._onError(code, msg, toastErrMsg);
    fragment.dismissLoadingView();
    // Only a network error shows the load-error view; other codes get only the base class
    // handling.
    if (ErrorCode.NET_ERROR.equals(code)) {
      fragment.showLoadErrorView();
    }
  }

  @Override
  public void _onNext(Object o) {
    fragment.dismissLoadingView();
    fragment.hideLoadErrorView();
    fragment.hideNetWorkErrView();
    // A null payload, or one that is not a SettleInfo, counts as a failed load, so the button
    // stays hidden.
    if (o != null && o instanceof SettleInfo) {
      this.fragment.settleInfo = (SettleInfo) o;
      // settleInfo is assigned before anything is shown, so the submit handler sees it as soon as
      // the button appears.
      RichTextUtils.loadRichText(this.fragment.mActivity, this.fragment.mWebView, this.fragment.settleInfo.richText);
      fragment.mTitle.setText(this.fragment.settleInfo.title);
      fragment.mSubmit.setVisibility(View.VISIBLE);
      fragment.mWebView.setVisibility(View.VISIBLE);
    } else {
      fragment.showLoadErrorView();
    }
  }
}
