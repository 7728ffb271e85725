/*
 * Listener the binding attaches to the amount visibility row; DebouncingOnClickListener drops
 * rapid repeat taps, and doClick hands the view to MineFragment.onClick for dispatch by id.
 */
package com.minovik.module_mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AmountVisibleClickListener extends DebouncingOnClickListener
{
  final MineFragment_ViewBinding binding;
  final MineFragment fragment;

  AmountVisibleClickListener(MineFragment_ViewBinding binding, MineFragment fragment)
  {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view)
  {
    fragment.onClick(view);
  }
}
