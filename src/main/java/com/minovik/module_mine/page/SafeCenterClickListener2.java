/*
 * Debounced click listener that forwards each click it lets through to SafeCenterFragment.onClick,
 * where the clicked view decides the action.
 */
package com.minovik.module_mine.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SafeCenterClickListener2 extends DebouncingOnClickListener {
  final SafeCenterFragment_ViewBinding binding;

  final SafeCenterFragment fragment;

  SafeCenterClickListener2(SafeCenterFragment_ViewBinding binding,
      SafeCenterFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
