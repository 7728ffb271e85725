/*
 * Passes each debounced click on a bound view to ResetPwdFragment.onClick, handing over the
 * clicked view so the fragment can tell which view fired.
 */
package com.minovik.lib_login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetPwdClickListener extends DebouncingOnClickListener {
  final ResetPwdFragment_ViewBinding binding;

  final ResetPwdFragment fragment;

  ResetPwdClickListener(ResetPwdFragment_ViewBinding binding, ResetPwdFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
