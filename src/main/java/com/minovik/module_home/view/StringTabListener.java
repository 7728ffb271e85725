/*
 * Passes a tab selection to the fragment's selectPeriod with this listener's key, the tab's
 * position and false; unselect and reselect are ignored.
 */
package com.minovik.module_home.view;

import android.support.design.widget.TabLayout;

class StringTabListener implements TabLayout.OnTabSelectedListener {
  StringTabListener(SalesAnalysisFm fragment, String key) {
    this.fragment = fragment;
    this.key = key;
  }

  final SalesAnalysisFm fragment;

  /**
   * Passed unchanged on every selection, so one class can report for different tab bars.
   */
  final String key;

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    fragment.selectPeriod(key,tab.getPosition(),false);
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {

  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {

  }
}
