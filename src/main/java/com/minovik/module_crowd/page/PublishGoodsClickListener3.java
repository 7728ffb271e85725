/*
 * Passes each debounced click straight to PublishGoodsFm.onClick together with the clicked view;
 * the stored binding is not read here.
 */
package com.minovik.module_crowd.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PublishGoodsClickListener3 extends DebouncingOnClickListener {
  final PublishGoodsFm_ViewBinding binding;

  final PublishGoodsFm fragment;

  PublishGoodsClickListener3(PublishGoodsFm_ViewBinding binding,
      PublishGoodsFm fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
