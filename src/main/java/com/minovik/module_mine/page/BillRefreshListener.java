/*
 * Handles pull-to-refresh on the bill list: it resets paging to the first page and clears
 * loadedMonths before loading bills again.
 */
package com.minovik.module_mine.page;

class BillRefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    final BillDetailsActivity activity;

    BillRefreshListener(BillDetailsActivity billDetailsActivity) {
        this.activity = billDetailsActivity;
    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // With page at 1, BillDetailsSubscriber shows the no-data view on an empty reply instead
        // of ending load-more.
        this.activity.page = 1;
        this.activity.loadedMonths.clear();
        this.activity.loadBills();
    }
}
