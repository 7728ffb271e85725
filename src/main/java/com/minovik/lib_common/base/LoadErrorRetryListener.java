/*
 * Retry tap for an activity's load-error view. It does nothing while RetryHelper.canRetry()
 * returns false; otherwise it hides the error view first and then reruns initData.
 */
package com.minovik.lib_common.base;

import android.view.View;

import com.minovik.lib_common.util.RetryHelper;

class LoadErrorRetryListener implements View.OnClickListener {
    final BaseAppConpatActivity activity;

    LoadErrorRetryListener(BaseAppConpatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!RetryHelper.canRetry()) return;
        activity.hideLoadErrorView();
        activity.initData();
    }
}
