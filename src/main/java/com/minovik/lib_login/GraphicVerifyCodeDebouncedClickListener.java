/*
 * Forwards clicks the same way: ButterKnife's debouncing filters repeat taps first, then each
 * accepted click goes with its view to GraphicVerifyCodeAct.onClick, which picks the action by
 * view id.
 */
package com.minovik.lib_login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GraphicVerifyCodeDebouncedClickListener extends DebouncingOnClickListener {
  final GraphicVerifyCodeAct_ViewBinding binding;

  final GraphicVerifyCodeAct activity;

  GraphicVerifyCodeDebouncedClickListener(GraphicVerifyCodeAct_ViewBinding binding, GraphicVerifyCodeAct activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p) {
    this.activity.onClick(p);
  }
}
