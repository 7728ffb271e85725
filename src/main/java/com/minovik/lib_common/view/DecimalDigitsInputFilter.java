package com.minovik.lib_common.view;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

public class DecimalDigitsInputFilter implements InputFilter {

    int decimalDigits = 2;//保留小数点后的位数

    public DecimalDigitsInputFilter() {

    }

    public DecimalDigitsInputFilter(int decimalDigits) {
        // A count of zero or less keeps the default of 2.
        if (decimalDigits > 0) {
            this.decimalDigits = decimalDigits;
        }
    }

    /**
     * Returning "" rejects the inserted text, and returning null accepts it unchanged.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        String sourceText = source.toString(); //插入的字符串
        String destText = dest.toString();//之前输入框中的内容

        String result = "";

        //验证删除等按键,直接返回
        if (TextUtils.isEmpty(sourceText)) {
            return result;//不改之前的文本
        }

        //存在小数点
        if (destText.contains(".")) {
            int index = destText.indexOf("."); //查找小数点的位置
            if (destText.length() > 0) {
                int decimalLength = destText.length() - 1 - index;//获取已经输入了的长度
                // With 2 digits and "12.34", typing anywhere after the point is rejected because
                // it would give more than 2 decimal digits. Typing before the point is accepted.
                if (dstart > index && decimalLength - (dend - dstart) + (end - start) > decimalDigits) {
                    return result;
                }
            }
        }

        return null;//还是原来的内容
    }
}
