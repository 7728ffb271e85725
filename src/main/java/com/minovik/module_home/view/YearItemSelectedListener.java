/*
 * When the year wheel settles, loads that year's week list into the week wheel and selects that
 * year's last week.
 */
package com.minovik.module_home.view;

import com.contrarywind.listener.OnItemSelectedListener;

import com.minovik.module_home.adapter.WeekDateWheelAdapter;

class YearItemSelectedListener implements OnItemSelectedListener {
  YearItemSelectedListener(WeekDateSelectDialog dialog) {
    this.dialog = dialog;
  }

  final WeekDateSelectDialog dialog;

  // 选中年份后，刷新周滚轮为该年的周列表
  @Override
  public void onItemSelected(int index) {
    // Does nothing until initWheelData has created a week adapter, or when there are no week
    // lists; index must be within weeksByYear.
    if (dialog.weekAdapter != null && dialog.weeksByYear != null && dialog.weeksByYear.size() > 0) {
      dialog.weekAdapter = new WeekDateWheelAdapter(dialog.weeksByYear.get(index));

      dialog.weekWheel.setAdapter(dialog.weekAdapter);
      dialog.weekWheel.setCurrentItem(dialog.weeksByYear.get(index).size() - 1);
    }
  }
}
