/*
 * Records the level-two goods type picked on the second wheel and reports the level-one and
 * level-two ids to the dialog's listener. The third wheel is hidden on every call.
 */
package com.minovik.module_crowd.page;

import android.view.View;

import com.contrarywind.listener.OnItemSelectedListener;

class SecondWheelSelectListener implements OnItemSelectedListener {
  final PublishGoodsTypeDialog dialog;

  SecondWheelSelectListener(PublishGoodsTypeDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onItemSelected(int position) {
    // Unlike the first wheel, an out-of-range position keeps the previous level-two id instead of
    // clearing it.
    if (this.dialog.goodsTypesTwo == null || this.dialog.goodsTypesTwo.size() <= 0 || this.dialog.goodsTypesTwo.size() <= position) {

    } else {
      if (this.dialog.listener != null) {
        this.dialog.selectedIdTwo = this.dialog.goodsTypesTwo.get(position).commodityTypeId;

        this.dialog.selectedName = this.dialog.goodsTypesTwo.get(position).commodityTypeName;

        // Example: ids "3" and "12" give the path "0,3,12".
        this.dialog.listener.onGoodsTypeChanged(2, "0" + "," + this.dialog.selectedIdOne + "," + this.dialog.selectedIdTwo);
      }
    }

    //重置三级选项
    this.dialog.wheelThree.setVisibility(View.GONE);
  }
}
