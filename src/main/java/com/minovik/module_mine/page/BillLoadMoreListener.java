package com.minovik.module_mine.page;

import com.chad.library.adapter.base.BaseQuickAdapter;

class BillLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final BillDetailsActivity activity;

    BillLoadMoreListener(BillDetailsActivity billDetailsActivity) {
        this.activity = billDetailsActivity;
    }

    @Override
    public void onLoadMoreRequested() {
        // The page advances before loadBills, so the request fetches the next page.
        this.activity.page++;
        this.activity.loadBills();
    }
}
