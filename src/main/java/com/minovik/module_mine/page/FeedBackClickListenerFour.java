/*
 * A second debounced listener of the same shape. It sends every click that passes the debounce
 * straight to the fragment's onClick.
 */
package com.minovik.module_mine.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedBackClickListenerFour extends DebouncingOnClickListener {
  final FeedBackFragment_ViewBinding binding;
  final FeedBackFragment fragment;

  FeedBackClickListenerFour(FeedBackFragment_ViewBinding binding,FeedBackFragment fragment ) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // No id check happens here; the fragment's onClick branches on view.getId().
    fragment.onClick(view);
  }
}
