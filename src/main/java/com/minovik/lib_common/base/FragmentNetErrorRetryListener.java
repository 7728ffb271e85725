/*
 * Retry tap for a fragment's network-error view. It does nothing while RetryHelper.canRetry()
 * returns false; otherwise it hides that view first and then calls loadData again.
 */
package com.minovik.lib_common.base;

import android.view.View;

import com.minovik.lib_common.util.RetryHelper;

class FragmentNetErrorRetryListener implements View.OnClickListener {
    final BaseFragment fragment;

    FragmentNetErrorRetryListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!RetryHelper.canRetry()) return;
        fragment.hideNetWorkErrView();
        fragment.loadData();
    }
}
