/*
 * Passes each debounced click on a bound view to UpdateLoginPwdAct.onClick, handing over the
 * clicked view so the activity can tell which view fired.
 */
package com.minovik.lib_login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdateLoginPwdClickListener2 extends DebouncingOnClickListener {
  final UpdateLoginPwdAct_ViewBinding binding;

  final UpdateLoginPwdAct activity;

  UpdateLoginPwdClickListener2(UpdateLoginPwdAct_ViewBinding binding, UpdateLoginPwdAct activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
