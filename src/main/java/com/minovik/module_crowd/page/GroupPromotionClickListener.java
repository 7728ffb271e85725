/*
 * Forwards each click that the debouncing base class lets through to GroupPromotionFm.onClick,
 * which takes no view argument.
 */
package com.minovik.module_crowd.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GroupPromotionClickListener extends DebouncingOnClickListener {
  final GroupPromotionFm_ViewBinding binding;

  final GroupPromotionFm fragment;

  GroupPromotionClickListener(GroupPromotionFm_ViewBinding binding,
      GroupPromotionFm fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick();
  }
}
