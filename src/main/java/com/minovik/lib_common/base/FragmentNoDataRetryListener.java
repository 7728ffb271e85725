/*
 * Retry tap for a fragment's no-data view. It does nothing while RetryHelper.canRetry() returns
 * false; otherwise it hides that view first and then calls loadData again.
 */
package com.minovik.lib_common.base;

import android.view.View;

import com.minovik.lib_common.util.RetryHelper;

class FragmentNoDataRetryListener implements View.OnClickListener {
    final BaseFragment fragment;

    FragmentNoDataRetryListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!RetryHelper.canRetry()) return;
        fragment.hideNoDataView();
        fragment.loadData();
    }
}
