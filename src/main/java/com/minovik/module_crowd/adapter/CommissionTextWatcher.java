/*
 * Keeps a FarmerBuyModelConfigDTOListBean's commission in step with an edit field. After each edit
 * the text is parsed to a Double. A lone decimal point counts as 0.0, and blank text sets the
 * value to null. The other two callbacks do nothing.
 */
package com.minovik.module_crowd.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.minovik.module_crowd.bean.FarmerBuyModelConfigDTOListBean;

 class CommissionTextWatcher implements TextWatcher {
    final GroupPromotionModelAdatper adapter;
    final FarmerBuyModelConfigDTOListBean item;

    CommissionTextWatcher(GroupPromotionModelAdatper adapter,FarmerBuyModelConfigDTOListBean bean){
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
            item.commission = 0.00d;
            return;
        }
        // For example "12.50" stores 12.5. Text that is not a number, such as "-", makes
        // Double.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(s.toString().trim()))
            item.commission = Double.valueOf(s.toString());
        else
            item.commission = null;
    }
}
