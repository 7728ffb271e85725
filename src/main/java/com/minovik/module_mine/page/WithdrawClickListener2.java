/*
 * Forwards a debounced click, together with the clicked view, to WithdrawFragment's onClick. The
 * binding it was created with is stored next to the fragment.
 */
package com.minovik.module_mine.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WithdrawClickListener2 extends DebouncingOnClickListener {
  final WithdrawFragment_ViewBinding binding;

  final WithdrawFragment fragment;

  WithdrawClickListener2(WithdrawFragment_ViewBinding binding, WithdrawFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
