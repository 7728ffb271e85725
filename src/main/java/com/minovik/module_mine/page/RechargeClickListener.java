package com.minovik.module_mine.page;

import android.view.View;

/**
 * Plain click listener that opens the recharge history through RechargeFragment, with no
 * debouncing of repeat taps.
 */
class RechargeClickListener implements View.OnClickListener {
    final RechargeFragment fragment;

    RechargeClickListener(RechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.openRechargeHistory();
    }
}
