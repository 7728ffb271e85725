/*
 * Receives the withdraw-record pages requested by WithdrawHistoryFragment.tryLoadData and passes
 * each result or failure back to that fragment.
 */
package com.minovik.module_mine.page;

import com.minovik.lib_common.net.rx.LoadingSubscriber;

class WithdrawHistorySubscriber extends LoadingSubscriber {
    final WithdrawHistoryFragment fragment;

    WithdrawHistorySubscriber(WithdrawHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void _onError(String code, String msg, boolean b) {
        fragment.refreshLayout.finishRefresh();
        // The refresh is ended before the base error handler runs, and true is passed as the
        // refresh flag.
        super._onError(code, msg, true);
        fragment.onHistoryFailed();
    }

    @Override
    public void _onNext(Object o) {
        fragment.onHistoryLoaded(o);
    }
}
