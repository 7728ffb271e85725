/*
 * Passes each debounced click on a bound view to RetrievePwdAct.onClick, handing over the clicked
 * view so the activity can tell which view fired.
 */
package com.minovik.lib_login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RetrievePwdClickListener extends DebouncingOnClickListener {
  final RetrievePwdAct_ViewBinding binding;

  final RetrievePwdAct activity;

  RetrievePwdClickListener(RetrievePwdAct_ViewBinding binding, RetrievePwdAct activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
