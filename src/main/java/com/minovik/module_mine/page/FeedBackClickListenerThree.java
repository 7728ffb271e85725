/*
 * Debounced click listener that delegates to the fragment's onClick. It holds both the generated
 * binding and the fragment it was created with.
 */
package com.minovik.module_mine.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedBackClickListenerThree extends DebouncingOnClickListener {
  final FeedBackFragment_ViewBinding binding;
  final FeedBackFragment fragment;

  FeedBackClickListenerThree(FeedBackFragment_ViewBinding binding,FeedBackFragment fragment ) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // All click routing is left to the fragment.
    fragment.onClick(view);
  }
}
