/*
 * Listener the binding attaches to the sales back row; DebouncingOnClickListener drops rapid
 * repeat taps, and doClick hands the view to MineFragment.onClick for dispatch by id.
 */
package com.minovik.module_mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SalesBackClickListener extends DebouncingOnClickListener
{
  final MineFragment_ViewBinding binding;
  final MineFragment fragment;

  SalesBackClickListener(MineFragment_ViewBinding binding, MineFragment fragment)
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
