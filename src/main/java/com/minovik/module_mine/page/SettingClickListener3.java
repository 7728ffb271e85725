/*
 * Debounced click handler that forwards each click accepted by butterknife's debounce to the
 * settings fragment's onClick, with the clicked view as argument.
 */
package com.minovik.module_mine.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingClickListener3 extends DebouncingOnClickListener {
  final SettingFragment_ViewBinding binding;

  final SettingFragment fragment;

  SettingClickListener3(SettingFragment_ViewBinding binding,
      SettingFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
