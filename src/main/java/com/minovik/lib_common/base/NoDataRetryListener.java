/*
 * Retry tap for an activity's no-data view. It does nothing while RetryHelper.canRetry() returns
 * false; otherwise it hides that view first and then reruns initData.
 */
package com.minovik.lib_common.base;

import android.view.View;

import com.minovik.lib_common.util.RetryHelper;

class NoDataRetryListener implements View.OnClickListener {
    final BaseAppConpatActivity activity;

    NoDataRetryListener(BaseAppConpatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!RetryHelper.canRetry()) return;
        activity.hideNoDataView();
        activity.initData();
    }
}
