/*
 * On each click, runs FarmerGuard.requireFarmer with the fragment's activity, child fragment
 * manager and homeProvider, read from the fragment at click time.
 */
package com.minovik.module_crowd.page;

import android.view.View;

import com.minovik.module_crowd.helper.FarmerGuard;

class CrowdSubFragmentOnClickListener implements View.OnClickListener {
    final CrowdSubFragment fragment;

    CrowdSubFragmentOnClickListener(CrowdSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FarmerGuard.requireFarmer(this.fragment.mActivity, this.fragment.getChildFragmentManager(), this.fragment.homeProvider);
    }
}
