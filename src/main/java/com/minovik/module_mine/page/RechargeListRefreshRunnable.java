/*
 * Refreshes the recharge list after a pay-type check change by calling notifyDataSetChanged on the
 * fragment's adapter.
 */
package com.minovik.module_mine.page;

class RechargeListRefreshRunnable implements Runnable {
    final RechargePayTypeCheckListener holder;

    RechargeListRefreshRunnable(RechargePayTypeCheckListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        this.holder.fragment.adapter.notifyDataSetChanged();
    }
}
