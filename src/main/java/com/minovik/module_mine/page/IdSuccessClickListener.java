/*
 * Adapts a debounced view click into a call to the fragment's no-argument onClick, so which view
 * was tapped is dropped; the view binding it was created with is kept next to the fragment.
 */
package com.minovik.module_mine.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IdSuccessClickListener extends DebouncingOnClickListener {
  final IdSuccessFragment_ViewBinding binding;

  final IdSuccessFragment fragment;

  IdSuccessClickListener(IdSuccessFragment_ViewBinding binding,
      IdSuccessFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick();
  }
}
