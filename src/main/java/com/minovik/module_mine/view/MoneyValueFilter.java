/*
 * Input filter for money amounts that accepts only digits and a decimal point, since the parent is
 * built unsigned with decimals. It limits the digits after the point to decimalDigits, 2 by
 * default. filter first lets the parent strip or reject characters, then rewrites a leading point
 * to "0.", blocks digits after a lone "0", and drops any insertion that would leave too many
 * decimals.
 */
package com.minovik.module_mine.view;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

/**
 * 根据需求设置保留小数位数
 */
public class MoneyValueFilter extends DigitsKeyListener {
    private static final String TAG = "MoneyValueFilter";
    /**
     * 小数位数
     */
    private int decimalDigits = 2;

    public MoneyValueFilter() {
        super(false, true);
    }

    /**
     * 设置保留小数位数
     *
     * @param value 小数位数
     */
    public MoneyValueFilter setDecimalDigits(int value) {
        decimalDigits = value;
        return this;
    }

    /*
     *source:新输入的字符串
     *start:新输入的字符串起始下标
     *end:新输入的字符串终点下标
     *dest:输入之前文本框内容
     *dstart:原内容中被替换部分的起始下标
     *dend:原内容中被替换部分的终点下标
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // When the parent changes the input, the remaining checks work on its result, indexed from
        // 0.
        CharSequence inputStr = super.filter(source, start, end, dest, dstart, dend);
        if (inputStr != null) {
            source = inputStr;
            start = 0;
            end = inputStr.length();
        }
        int newInputLen = end - start;
        //验证删除等按键（newInput为空）
        if (newInputLen == 0) {
            return source;
        }

        //首位输入小数点时，直接返回"0."
        if (source.toString().equals(".") && dstart == 0) {
            return "0.";
        }

        //首位输入0，只能输入小数点
        if (!source.toString().equals(".") && dest.toString().equals("0")) {
            return "";
        }

        //验证非删除状态下，总长度
        int destLen = dest.length();
        //遍历找到小数点位置
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') {
                // The point is already before the cursor; for example, dest "12.3" with 2 digits
                // accepts "4" at the end (4-3+1 = 2 decimals), but a further "5" gives 3 and is
                // rejected.
                return ((destLen - (i + 1) + newInputLen) <= decimalDigits) ?
                        new SpannableStringBuilder(source, start, end) : "";
            }
        }

        for (int i = start; i < end; i++) {
            if (source.charAt(i) == '.') {
                // The point is in the new text, so this counts the new characters after it plus
                // the old text after the replaced range; for example, typing "." at position 1 of
                // "1234" gives 0+3 = 3, rejected with 2 digits.
                int v = (end - (i + 1)) + (destLen - dend);
                return (v > decimalDigits) ? "" : new SpannableStringBuilder(source, start, end);
            }
        }

        return new SpannableStringBuilder(source, start, end);
    }
}
