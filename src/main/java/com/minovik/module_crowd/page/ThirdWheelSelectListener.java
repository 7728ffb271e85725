/*
 * Records the level-three goods type picked on the third wheel; no listener is told, and confirm
 * later reads the stored id and name.
 */
package com.minovik.module_crowd.page;

import com.contrarywind.listener.OnItemSelectedListener;

class ThirdWheelSelectListener implements OnItemSelectedListener {
  final PublishGoodsTypeDialog dialog;

  ThirdWheelSelectListener(PublishGoodsTypeDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onItemSelected(int position) {
    // An empty list or out-of-range position returns early, leaving the previous third-level id
    // and name as they were.
    if (this.dialog.goodsTypesThree == null || this.dialog.goodsTypesThree.size() <= 0 || this.dialog.goodsTypesThree.size() <= position) {
      return;
    }
    this.dialog.selectedIdThree = "" + this.dialog.goodsTypesThree.get(position).commodityTypeId;
    this.dialog.selectedName = this.dialog.goodsTypesThree.get(position).commodityTypeName;
  }
}
