/*
 * On each tap, calls FarmerGuard.requireFarmer with the host activity, the fragment's child
 * fragment manager and its homeProvider.
 */
package com.minovik.module_crowd.page;

import android.view.View;

import com.minovik.lib_common.base.BaseFragment;
import com.minovik.module_crowd.helper.FarmerGuard;

class CrowdDialogClickListener implements View.OnClickListener {
  final CrowdFragment fragment;

  CrowdDialogClickListener(CrowdFragment crowdFragment) {
    this.fragment = crowdFragment;
  }

  @Override
  public void onClick(View view) {
    // The cast reaches mActivity on BaseFragment; as a plain OnClickListener, taps here are not
    // debounced.
    FarmerGuard.requireFarmer(((BaseFragment) this.fragment).mActivity, this.fragment.getChildFragmentManager(), this.fragment.homeProvider);
  }
}
