/*
 * Debounced click handler that forwards each accepted click to the fragment's onClick. The binding
 * reference is stored alongside the fragment reference.
 */
package com.minovik.module_mine.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedBackClickListener extends DebouncingOnClickListener {
  final FeedBackFragment_ViewBinding binding;
  final FeedBackFragment fragment;

  FeedBackClickListener(FeedBackFragment_ViewBinding binding,FeedBackFragment fragment ) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The fragment's own onClick decides what to do, based on the clicked view's id.
    fragment.onClick(view);
  }
}
