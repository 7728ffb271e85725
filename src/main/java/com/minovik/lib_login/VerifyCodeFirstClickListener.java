/*
 * Debounced click listener that passes each accepted click to VerifyCodeAct.onClick, which tells
 * the views apart by id. It keeps the binding and activity given at construction.
 */
package com.minovik.lib_login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VerifyCodeFirstClickListener extends DebouncingOnClickListener {
    final VerifyCodeAct_ViewBinding binding;
    final VerifyCodeAct activity;

    VerifyCodeFirstClickListener(VerifyCodeAct_ViewBinding verifyCodeAct_ViewBinding, VerifyCodeAct verifyCodeAct) {
        this.binding = verifyCodeAct_ViewBinding;
        this.activity = verifyCodeAct;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
