/*
 * Relays debounced taps on a PromoteWayFragment control to the fragment's onClick, passing the
 * tapped view along.
 */
package com.minovik.module_crowd.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PromoteWayClickListener extends DebouncingOnClickListener {
  final PromoteWayFragment_ViewBinding binding;

  final PromoteWayFragment fragment;

  PromoteWayClickListener(PromoteWayFragment_ViewBinding binding,
      PromoteWayFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * The base class drops quick repeat taps before this runs.
   */
  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
