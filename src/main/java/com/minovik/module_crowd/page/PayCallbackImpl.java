/*
 * Receives payment results for LivePromotionFm: a success passes the request code to
 * handlePaySuccess, while a failure acts only when resultStatus is "6001", posting a
 * PayIncompleteRunnable to the fragment's activity UI thread.
 */
package com.minovik.module_crowd.page;

import com.minovik.lib_common.base.BaseFragment;
import com.calnotra.lib_pay.util.PayCallback;

final class PayCallbackImpl implements PayCallback {
    final LivePromotionFm fragment;

    PayCallbackImpl(LivePromotionFm fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPaySuccess(String requestCode, String resultStatus, String memo) {
        fragment.handlePaySuccess(requestCode);
    }

    @Override
    public void onPayFailure(String requestCode, final String resultStatus, String memo) {
        // Any other failure status is ignored here.
        if ("6001".equals(resultStatus)) {
            ((BaseFragment) fragment).mActivity.runOnUiThread(new PayIncompleteRunnable(this));
        }
    }
}
