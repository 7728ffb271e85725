package com.minovik.module_mine.page;

class BillRefreshListener implements com.scwang.smartrefresh.layout.c.d_2 {
    final BillDetailsActivity activity;

    BillRefreshListener(BillDetailsActivity billDetailsActivity) {
        this.activity = billDetailsActivity;
    }

    /**
     * Pull-to-refresh restarts from page 1 and clears loadedMonths, so the bill list is rebuilt
     * from scratch.
     */
    @Override
    public void a(com.scwang.smartrefresh.layout.a.i_2 refreshLayout) {
        this.activity.page = 1;
        this.activity.loadedMonths.clear();
        this.activity.setupLayout();
    }
}
