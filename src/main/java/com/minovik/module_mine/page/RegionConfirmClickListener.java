/*
 * Click listener that passes debounced taps from a ChooseRegionActivity binding to the activity's
 * onClick, the same handler used by RegionCancelClickListener.
 */
package com.minovik.module_mine.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegionConfirmClickListener extends DebouncingOnClickListener {
    final ChooseRegionActivity_ViewBinding binding;
    final ChooseRegionActivity activity;

    RegionConfirmClickListener(ChooseRegionActivity_ViewBinding binding, ChooseRegionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Repeat taps within the debounce window are dropped before they reach here.
        activity.onClick(view);
    }
}
