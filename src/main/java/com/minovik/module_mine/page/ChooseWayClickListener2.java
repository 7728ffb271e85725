/*
 * Debounced click handler that passes each click surviving butterknife's debounce straight to the
 * choose-way activity's onClick, along with the view that was clicked.
 */
package com.minovik.module_mine.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseWayClickListener2 extends DebouncingOnClickListener {
  final ChooseWayActivity_ViewBinding binding;

  final ChooseWayActivity activity;

  ChooseWayClickListener2(ChooseWayActivity_ViewBinding binding,
      ChooseWayActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
