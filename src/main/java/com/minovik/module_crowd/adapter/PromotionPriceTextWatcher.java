/*
 * Mirrors edits in a price field onto a FarmerBuyModelConfigDTOListBean's promotionPrice, parsing
 * in afterTextChanged only. Text that is just "." stores 0.0, and empty or whitespace-only text
 * stores null.
 */
package com.minovik.module_crowd.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.minovik.module_crowd.bean.FarmerBuyModelConfigDTOListBean;

class PromotionPriceTextWatcher implements TextWatcher {
    final GroupPromotionModelAdatper adapter;
    final FarmerBuyModelConfigDTOListBean item;

    PromotionPriceTextWatcher(GroupPromotionModelAdatper adapter,FarmerBuyModelConfigDTOListBean bean){
        this.adapter = adapter;
        item = bean;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        //只输入了小数点
        if (s.toString().trim().replaceAll(" ", "").length() == 1&&
                ".".equals(s.toString().trim().replaceAll(" ", ""))) {
            item.promotionPrice = 0.00d;
            return;
        }
        // For example "8." parses to 8.0. Text such as "-" makes Double.valueOf throw
        // NumberFormatException instead of storing a value.
        if (!TextUtils.isEmpty(s.toString().trim()))
            item.promotionPrice = Double.valueOf(s.toString());
        else
            item.promotionPrice = null;
    }
}
