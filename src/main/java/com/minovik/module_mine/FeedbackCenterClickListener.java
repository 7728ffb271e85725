/*
 * Listener the binding attaches to the feedback center text; DebouncingOnClickListener drops rapid
 * repeat taps, and doClick hands the view to MineFragment.onClick for dispatch by id.
 */
package com.minovik.module_mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackCenterClickListener extends DebouncingOnClickListener
{
  final MineFragment_ViewBinding binding;
  final MineFragment fragment;

  FeedbackCenterClickListener(MineFragment_ViewBinding binding, MineFragment fragment)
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
