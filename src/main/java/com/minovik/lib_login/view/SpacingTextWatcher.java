/*
 * Formats a field's text as groups of 3, 4 and 4 characters separated by spaces while the user
 * types or deletes, and keeps the cursor in a sensible place.
 */
package com.minovik.lib_login.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * @Description 按3-4-4格式在输入内容中插入空格
 */

public class SpacingTextWatcher implements TextWatcher {
    /**
     * The watched field, rewritten whenever the formatted text differs.
     */
    private EditText editText;
    private int lastLength;
    private boolean selfChanging;

    public SpacingTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    //修改输入框text，同时把光标移到末尾
    private void setTextKeepCursor(StringBuffer sb) {
        editText.setText(sb.toString());
        editText.setSelection(sb.length());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s == null || s.length() == 0) {
            return;
        }
        //按3-4-4格式插入空格的StringBuilder
        StringBuilder stringBuilder = new StringBuilder();
        // Rebuilds the text from scratch on each change: stray spaces are dropped and spaces are
        // put back only where the grouping needs them.
        for (int i = 0; i < s.length(); i++) {
            //第3位、第8位的字符或非空格字符才做追加
            if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                stringBuilder.append(s.charAt(i));
                //在第4位或第9位添加空格
                if ((stringBuilder.length() == 4 || stringBuilder.length() == 9)) {
                    if (stringBuilder.charAt(stringBuilder.length() - 1) != ' ') {
                        stringBuilder.insert(stringBuilder.length() - 1, ' ');
                    }
                }
            }
        }
        //判断替换后的内容是否和之前一样，不一样则重新设置
        if (!stringBuilder.toString().equals(s.toString())) {
            // Starts with the cursor just after the edited position; for the "1381" example start
            // is 3, the formatted text has a space at 3 and nothing was deleted, so the cursor
            // moves to 5, after the new digit.
            int index = start + 1;
            // When the edit lands on a separator, typing skips past it and deleting steps back
            // over it.
            if (start <= (stringBuilder.length() - 1) && stringBuilder.charAt(start) == ' ') {
                if (before == 0) {//输入时
                    index++;
                } else {
                    index--;
                }
            }
            // 删除一个字符的情况
            else if (before == 1) {
                // A single deleted character leaves the cursor at start, where the removed
                // character was.
                index--;
            }
            editText.setText(stringBuilder.toString());
            // Guards setSelection, which throws if the index is past the end of the text.
            if (index <= stringBuilder.toString().length()) {
                editText.setSelection(index);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
