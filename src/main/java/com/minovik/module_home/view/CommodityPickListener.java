/*
 * Reacts to a picker choice by saving the chosen commodity's main id on the fragment, showing its
 * name, and requesting the sales list again.
 */
package com.minovik.module_home.view;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

class CommodityPickListener implements OnOptionsSelectListener {
  CommodityPickListener(SalesAnalysisFm fragment) {
    this.fragment = fragment;
  }

  final SalesAnalysisFm fragment;

  @Override
  public void onOptionsSelect(int option1, int option2, int option3, View view) {
    // option1 indexes both commodityList and commodityNames, so the two lists must keep the same
    // order.
    fragment.commodityId = fragment.commodityList.get(option1).commodityMainId;
    fragment.mTvGoodName.setText(fragment.commodityNames.get(option1));
    fragment.requestSalesList();
  }
}
