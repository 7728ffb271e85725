/*
 * Handles clicks on the result page's go-back view and calls the fragment's no-argument onClick.
 * Butter Knife's debouncing base drops rapid repeat clicks before doClick runs.
 */
package com.minovik.module_crowd.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PublishResultBackClickListener extends DebouncingOnClickListener {
  final PublishResultFm_ViewBinding binding;
  final PublishResultFm fragment;

  PublishResultBackClickListener(PublishResultFm_ViewBinding _binding, PublishResultFm fm) {
    this.binding = _binding;
    this.fragment = fm;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick();
  }
}
