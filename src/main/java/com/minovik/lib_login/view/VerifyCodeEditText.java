/*
 * Text field used for verification code entry that pins the cursor to the end of its text and
 * swallows rapid repeated presses. Only ACTION_DOWN is filtered; every other touch action still
 * reaches the normal handling.
 */
package com.minovik.lib_login.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * @Description 验证码输入框
 */

public class VerifyCodeEditText extends AppCompatEditText {

    /**
     * Time of the most recent press, consumed or not, in milliseconds.
     */
    private long lastTouchTime = 0L;

    public VerifyCodeEditText(Context context) {
        super(context);
    }

    public VerifyCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerifyCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 光标始终保持在文本末尾
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Any selection the user or the system sets is replaced, so edits can only happen at the
        // end.
        this.setSelection(getText().length());
    }

    /**
     * 防止重复点击：500毫秒内的再次按下直接消费掉
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long nowTime = System.currentTimeMillis();
            // The time is updated even when a press is consumed, so a steady run of taps stays
            // blocked: presses at 0, 300 and 600 ms give pass, blocked, blocked, and one at 1200
            // ms passes again.
            if (nowTime - lastTouchTime < 500) {
                lastTouchTime = nowTime;
                return true;
            }
            lastTouchTime = nowTime;
        }
        return super.onTouchEvent(event);

    }

}
