/*
 * Passes each click on a bound view to LoginActivity.onClick, handing over the clicked view so the
 * activity can tell which view fired.
 */
package com.minovik.lib_login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginActivityClickListener1 extends DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;

  final LoginActivity activity;

  LoginActivityClickListener1(LoginActivity_ViewBinding binding, LoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
