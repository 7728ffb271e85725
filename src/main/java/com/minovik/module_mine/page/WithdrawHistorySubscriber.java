package com.minovik.module_mine.page;

import com.minovik.lib_common.net.rx.LoadingSubscriber;

/**
 * Handles the withdraw-record page for WithdrawHistoryFragment.
 */
class WithdrawHistorySubscriber extends LoadingSubscriber {
    final WithdrawHistoryFragment fragment;

    WithdrawHistorySubscriber(WithdrawHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void _onError(String code, String msg, boolean b) {
        fragment.refreshLayout.finishRefresh();
        // Always passes true, whatever value arrived. RechargeHistorySubscriber passes false here.
        super._onError(code, msg, true);
        // A failed later page is asked for again on the next load-more.
        if (fragment.pageIndex > 1) {
            fragment.pageIndex--;
            fragment.adapter.loadMoreFail();
        }
    }

    @Override
    public void _onNext(Object o) {
        fragment.onHistoryLoaded(o);
    }
}
