/*
 * Writes the spec name chosen in the picker's first column into the publish form's spec field. An
 * index outside the fragment's list of spec names leaves the field unchanged.
 */
package com.minovik.module_crowd.page;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

class GoodsSpecPickerListener implements OnOptionsSelectListener {

    final PublishGoodsFm fragment;

    GoodsSpecPickerListener(PublishGoodsFm fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        if (fragment.goodsSpaceNames.size() > options1) {
            fragment.mGoodsSpec.setText(fragment.goodsSpaceNames.get(options1));
        }
    }

}
