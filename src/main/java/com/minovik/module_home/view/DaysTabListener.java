/*
 * Copies the entry of bean.daysList at the selected tab's position into the fragment's
 * selectedDays, then requests the sales list again.
 */
package com.minovik.module_home.view;

import android.support.design.widget.TabLayout;

import com.minovik.module_home.bean.SalesCommodityListBean;

class DaysTabListener implements TabLayout.OnTabSelectedListener {
  DaysTabListener(SalesAnalysisFm fragment, SalesCommodityListBean bean) {
    this.fragment = fragment;
    this.bean = bean;
  }

  final SalesAnalysisFm fragment;

  final SalesCommodityListBean bean;

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    // The tab position indexes daysList directly, so tabs must be added in daysList order;
    // reselecting the current tab triggers no refresh.
    fragment.selectedDays = bean.daysList.get(tab.getPosition());
    fragment.requestSalesList();
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {

  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {

  }
}
