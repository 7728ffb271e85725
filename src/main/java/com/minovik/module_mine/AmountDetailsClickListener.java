/*
 * Listener the binding attaches to the amount details row; DebouncingOnClickListener drops taps
 * that arrive before clicks are re-enabled, and doClick passes the view to MineFragment.onClick.
 */
package com.minovik.module_mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AmountDetailsClickListener extends DebouncingOnClickListener
{
  final MineFragment_ViewBinding binding;
  final MineFragment fragment;

  AmountDetailsClickListener(MineFragment_ViewBinding binding, MineFragment fragment)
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
