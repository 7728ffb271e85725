/*
 * Debounced click handler that forwards each click passing butterknife's debounce to the
 * choose-way activity's onClick, handing over the clicked view unchanged.
 */
package com.minovik.module_mine.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseWayClickListener extends DebouncingOnClickListener {
  final ChooseWayActivity_ViewBinding binding;

  final ChooseWayActivity activity;

  ChooseWayClickListener(ChooseWayActivity_ViewBinding binding,
      ChooseWayActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
