/*
 * Records the level-one goods type picked on the first wheel into the dialog and reports it to the
 * dialog's listener. The second and third wheels are hidden on every call, whichever branch runs.
 */
package com.minovik.module_crowd.page;

import android.view.View;

import com.contrarywind.listener.OnItemSelectedListener;

class FirstWheelSelectListener implements OnItemSelectedListener {
  final PublishGoodsTypeDialog dialog;

  FirstWheelSelectListener(PublishGoodsTypeDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onItemSelected(int position) {

    // An empty list or a position past its end clears the level-one id. When the dialog has no
    // listener, nothing is recorded.
    if (this.dialog.goodsTypesOne == null || this.dialog.goodsTypesOne.size() <= 0 || this.dialog.goodsTypesOne.size() <= position) {
      this.dialog.selectedIdOne = "";
    } else {
      if (this.dialog.listener != null) {
        this.dialog.selectedIdOne = "" + this.dialog.goodsTypesOne.get(position).commodityTypeId;
        this.dialog.selectedName = this.dialog.goodsTypesOne.get(position).commodityTypeName;
        // Example: picking an entry whose id is 15 sends level 1 with the path "0,15". The path
        // always starts with "0".
        this.dialog.listener.onGoodsTypeChanged(1, "0" + "," + this.dialog.selectedIdOne);
      }
    }

    //重置二级和三级选项
    this.dialog.wheelTwo.setVisibility(View.GONE);
    this.dialog.wheelThree.setVisibility(View.GONE);
  }
}
