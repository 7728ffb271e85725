package com.minovik.module_mine.page;

import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.lib_common.util.ToastUtils;

class FeedBackSubscriber extends LoadingSubscriber {
  final FeedBackFragment fragment;

  FeedBackFragment getFragment() {
    return fragment;
  }

  FeedBackSubscriber(FeedBackFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * An error whose message is "200" is handled exactly like success: the same toast, then the host
   * activity finishes. Other errors fall through to the default handling.
   */
  @Override
  protected void _onError(String code, String message, boolean isShowToast) {//200回调会报错
    if ("200".equals(message)) {
      ToastUtils.showToast("反馈成功");
      fragment.getActivity().finish();
      return;
    }
    super._onError(code, message, isShowToast);
  }

  @Override
  public void _onNext(Object o) {
    ToastUtils.showToast("反馈成功");
    fragment.getActivity().finish();
  }
}
