package com.minovik.module_mine.page;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Date;

class BillDetailsDateListener implements OnTimeSelectListener {
    final BillDetailsActivity activity;

    BillDetailsDateListener(BillDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * A picked date becomes the new keyword and restarts the list from its first page.
     */
    @Override
    public void onTimeSelect(Date date, View v) {
        this.activity.keyword = BillDetailsActivity.formatMonthOf(this.activity, date);
        // Clearing the loaded months and resetting the page before loadBills keeps rows from the
        // old date out of the new list.
        this.activity.loadedMonths.clear();
        this.activity.page = 1;
        this.activity.loadBills();
    }
}
