package com.minovik.module_crowd.page;

import android.view.View;

import com.bigkoo.pickerview.d.e_2;

class GoodsSpecPickerListener implements e_2 {

    final PublishGoodsFm fragment;

    GoodsSpecPickerListener(PublishGoodsFm fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int options1, int option2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        if (fragment.specUnitList.size() > options1) {
            fragment.mGoodsSpec.setText(fragment.specUnitList.get(options1));
        }
    }

}
