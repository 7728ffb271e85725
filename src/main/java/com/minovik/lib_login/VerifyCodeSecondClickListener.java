/*
 * Sends each click that survives DebouncingOnClickListener's repeat filter to
 * VerifyCodeAct.onClick. It stores the binding and activity passed to its constructor.
 */
package com.minovik.lib_login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VerifyCodeSecondClickListener extends DebouncingOnClickListener {
    final VerifyCodeAct_ViewBinding binding;
    final VerifyCodeAct activity;

    VerifyCodeSecondClickListener(VerifyCodeAct_ViewBinding verifyCodeAct_ViewBinding, VerifyCodeAct verifyCodeAct) {
        this.binding = verifyCodeAct_ViewBinding;
        this.activity = verifyCodeAct;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
