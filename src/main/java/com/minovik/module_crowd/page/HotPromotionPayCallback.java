/*
 * Relays payment results from the pay library to the promotion fragment. A success hands only the
 * trade number to the fragment, and a failure with code 6001 posts a runnable onto the fragment's
 * activity UI thread.
 */
package com.minovik.module_crowd.page;

import com.minovik.lib_common.base.BaseFragment;
import com.calnotra.lib_pay.util.PayCallback;

class HotPromotionPayCallback implements PayCallback {
    final HotPromotionFm fragment;

    HotPromotionPayCallback(HotPromotionFm fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPaySuccess(String tradeNo, String payType, String extraInfo) {
        this.fragment.handlePaySuccess(tradeNo);
    }

    @Override
    public void onPayFailure(String tradeNo, String errorCode, String errorMsg) {
        // Any other failure code is dropped here without further action.
        if ("6001".equals(errorCode)) {
            ((BaseFragment) this.fragment).mActivity.runOnUiThread(new PayIncompleteRunnable(this));
        }
    }
}
