/*
 * One more debounced listener. It forwards accepted clicks to the fragment and keeps the binding
 * and the fragment as final fields.
 */
package com.minovik.module_mine.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedBackClickListenerTwo extends DebouncingOnClickListener {
  final FeedBackFragment_ViewBinding binding;
  final FeedBackFragment fragment;

  FeedBackClickListenerTwo(FeedBackFragment_ViewBinding binding,FeedBackFragment fragment ) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The fragment's onClick decides what happens, based on the view id.
    fragment.onClick(view);
  }
}
