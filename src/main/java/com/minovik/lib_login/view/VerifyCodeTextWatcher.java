/*
 * Listens to VerifyCodeView's hidden input field and mirrors its content into the row of digit
 * boxes. After each change it copies the text into the owner's editContent, moves the cursor to
 * the end, tells the owner's listener whether the code is complete, then refreshes each box's text
 * and background. It reads and writes the owner's package-private fields directly, so it relies on
 * the owner's constructor having filled codeViews and editText before any text change.
 */
package com.minovik.lib_login.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.minovik.lib_login.R;

/**
 * @Description 验证码输入框
 */

class VerifyCodeTextWatcher implements TextWatcher {


        /**
         * The view whose state this watcher updates; set once in the constructor.
         */
        final VerifyCodeView owner;

        VerifyCodeTextWatcher(VerifyCodeView owner) {
            this.owner = owner;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            //从EditText中获取内容判断输入是否完成
            owner.editContent = owner.editText.getText().toString();
            //设置光标
            owner.editText.setSelection(owner.editContent.length());

            // No listener means no notification, but the boxes below are still refreshed.
            if (owner.inputListener != null) {
                // Complete means at least codeLength characters, so with length 6 the sixth digit
                // fires onInputComplete and deleting one fires onInputIncomplete.
                if (owner.editContent.length() >= VerifyCodeView.codeLength) {
                    owner.inputListener.onInputComplete();
                } else {
                    owner.inputListener.onInputIncomplete();
                }
            }

            //逐位刷新验证码显示
            for (int i = 0; i < VerifyCodeView.codeLength; i++) {
                // Only the first codeLength characters are shown; anything typed beyond them has
                // no box.
                if (i < owner.editContent.length()) {
                    //显示输入的验证码
                    owner.codeViews[i].setText(String.valueOf(owner.editContent.charAt(i)));
                    owner.codeViews[i].setBackgroundResource(R.drawable.shape_input_verifycode_select);
                } else {
                    //不显示验证码
                    owner.codeViews[i].setText("");
                    owner.codeViews[i].setBackgroundResource(R.drawable.shape_input_verifycode_default);
                }
            }
        }
    }
