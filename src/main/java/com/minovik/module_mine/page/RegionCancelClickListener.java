/*
 * Click listener that a ChooseRegionActivity binding uses to pass debounced taps on to the
 * activity's onClick, which tells views apart by id.
 */
package com.minovik.module_mine.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegionCancelClickListener extends DebouncingOnClickListener {
    final ChooseRegionActivity_ViewBinding binding;
    final ChooseRegionActivity activity;

    RegionCancelClickListener(ChooseRegionActivity_ViewBinding binding, ChooseRegionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The binding reference is stored but not read here, so all behaviour is in the activity's
     * onClick.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
