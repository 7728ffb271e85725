/*
 * Passes debounced clicks to UpdateLoginPwdAct.onClick. DebouncingOnClickListener drops rapid
 * repeat clicks before doClick runs. It holds the view binding and activity it was built with.
 */
package com.minovik.lib_login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdateLoginPwdClickListener extends DebouncingOnClickListener {
    final UpdateLoginPwdAct_ViewBinding binding;
    final UpdateLoginPwdAct activity;

    UpdateLoginPwdClickListener(UpdateLoginPwdAct_ViewBinding updateLoginPwdAct_ViewBinding, UpdateLoginPwdAct updateLoginPwdAct) {
        this.binding = updateLoginPwdAct_ViewBinding;
        this.activity = updateLoginPwdAct;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
