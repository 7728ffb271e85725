/*
 * Hands each click that passes ButterKnife's debouncing to the fragment's onClick with the clicked
 * view, so the fragment tells the buttons apart by view.
 */
package com.minovik.module_mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineBindingClickListener extends DebouncingOnClickListener {
  final MineFragment_ViewBinding binding;
  final MineFragment fragment;

  MineBindingClickListener(MineFragment_ViewBinding binding, MineFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // doClick runs only for clicks the debouncing base class lets through, so quickly repeated
    // taps reach the fragment once.
    fragment.onClick(view);
  }
}
