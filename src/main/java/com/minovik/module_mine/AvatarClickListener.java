/*
 * Listener the binding attaches to the avatar image; DebouncingOnClickListener drops rapid repeat
 * taps, and doClick hands the view to MineFragment.onClick for dispatch by id.
 */
package com.minovik.module_mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AvatarClickListener extends DebouncingOnClickListener
{
  final MineFragment_ViewBinding binding;
  final MineFragment fragment;

  AvatarClickListener(MineFragment_ViewBinding binding, MineFragment fragment)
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
