/*
 * Retry tap for an activity's network-error view. It does nothing while RetryHelper.canRetry()
 * returns false; otherwise it hides that view first and then reruns initData.
 */
package com.minovik.lib_common.base;

import android.view.View;

import com.minovik.lib_common.util.RetryHelper;

class NetErrorRetryListener implements View.OnClickListener {
    final BaseAppConpatActivity activity;

    NetErrorRetryListener(BaseAppConpatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!RetryHelper.canRetry()) return;
        activity.hideNetWorkErrView();
        activity.initData();
    }
}
