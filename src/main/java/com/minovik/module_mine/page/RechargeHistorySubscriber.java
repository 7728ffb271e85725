/*
 * Receives the recharge-record pages requested by WithdrawHistoryFragment.tryLoadData and passes
 * each result or failure back to that fragment.
 */
package com.minovik.module_mine.page;

import com.minovik.lib_common.net.rx.LoadingSubscriber;

class RechargeHistorySubscriber extends LoadingSubscriber {
    final WithdrawHistoryFragment fragment;

    RechargeHistorySubscriber(WithdrawHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void _onError(String code, String msg, boolean b) {
        fragment.refreshLayout.finishRefresh();
        // Passes false as the refresh flag, while WithdrawHistorySubscriber passes true.
        super._onError(code, msg, false);
        fragment.onHistoryFailed();
    }

    @Override
    public void _onNext(Object o) {
        fragment.onHistoryLoaded(o);
    }
}
