/*
 * Debounced click listener that passes every click accepted by the DebouncingOnClickListener base
 * to FeedBackFragment.onClick, with the clicked view unchanged.
 */
package com.minovik.module_mine.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedBackClickListener2 extends DebouncingOnClickListener {
  final FeedBackFragment_ViewBinding binding;
  final FeedBackFragment fragment;

  FeedBackClickListener2(FeedBackFragment_ViewBinding binding, FeedBackFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
      fragment.onClick(view);
  }

}
