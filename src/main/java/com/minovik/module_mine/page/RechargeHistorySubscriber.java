package com.minovik.module_mine.page;

import com.minovik.lib_common.net.rx.LoadingSubscriber;

/**
 * Handles the recharge-record page for WithdrawHistoryFragment. It differs from
 * WithdrawHistorySubscriber only in the flag passed to the base error handler.
 */
class RechargeHistorySubscriber extends LoadingSubscriber {
    final WithdrawHistoryFragment fragment;

    RechargeHistorySubscriber(WithdrawHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void _onError(String code, String msg, boolean b) {
        fragment.refreshLayout.finishRefresh();
        // Always passes false, whatever value arrived. WithdrawHistorySubscriber passes true here.
        super._onError(code, msg, false);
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
