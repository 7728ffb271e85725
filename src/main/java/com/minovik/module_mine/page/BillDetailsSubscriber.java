package com.minovik.module_mine.page;

import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.lib_common.net.rx.ErrorCode;

/**
 * Routes bill-page results to BillDetailsActivity.
 */
class BillDetailsSubscriber extends LoadingSubscriber {
    final BillDetailsActivity activity;

    BillDetailsSubscriber(BillDetailsActivity billDetailsActivity) {
        this.activity = billDetailsActivity;
    }

    @Override
    protected void _onError(String code, String msg, boolean b) {
        // The loading view is dismissed on both the error and the success path.
        this.activity.dismissLoadingView();
        this.activity.refreshLayout.finishRefresh();
        // A "101" result means no data. On page 1 it shows the empty view; on later pages it ends
        // load-more.
        if (ErrorCode.ERROR_101.equals(code)) {
            if (this.activity.page == 1) {
                this.activity.showNoData();
            } else {
                this.activity.adapter.loadMoreEnd();
            }
        } else {
            // Other errors go to the base handler; on page 1 they then show the error view.
            super._onError(code, msg, b);
            // A failed later page keeps the list and is asked for again on the next load-more.
            if (this.activity.page > 1) {
                this.activity.page--;
                this.activity.adapter.loadMoreFail();
            } else {
                this.activity.showLoadErrorView();
            }
        }
    }

    @Override
    public void _onNext(Object o) {
        this.activity.dismissLoadingView();
        this.activity.onBillsLoaded(o);
    }
}
