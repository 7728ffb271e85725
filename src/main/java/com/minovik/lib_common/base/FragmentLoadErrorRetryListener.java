/*
 * Retry tap for a fragment's load-error view. It does nothing while RetryHelper.canRetry() returns
 * false; otherwise it hides the error view first and then calls loadData again.
 */
package com.minovik.lib_common.base;

import android.view.View;

import com.minovik.lib_common.util.RetryHelper;

class FragmentLoadErrorRetryListener implements View.OnClickListener {
    final BaseFragment fragment;

    FragmentLoadErrorRetryListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!RetryHelper.canRetry()) return;
        fragment.hideLoadErrorView();
        fragment.loadData();
    }
}
