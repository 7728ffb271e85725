/*
 * On touch, clears the code input if it already holds six characters, so a new entry starts fresh.
 * Returning false leaves the touch to the view's normal handling.
 */
package com.minovik.lib_login;

import android.view.MotionEvent;
import android.view.View;

class VerifyCodeTouchListener implements View.OnTouchListener {
    final VerifyCodeAct activity;

    VerifyCodeTouchListener(VerifyCodeAct verifyCodeAct) {
        this.activity = verifyCodeAct;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (this.activity.mVerifycodeview.editText.getText().toString().length() == 6) {
            this.activity.mVerifycodeview.clear();
        }
        return false;
    }
}
