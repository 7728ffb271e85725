/*
 * Routes debounced clicks to the graphic verify code screen. The ButterKnife base class filters
 * rapid repeat taps and passes the view of each accepted click to GraphicVerifyCodeAct.onClick.
 */
package com.minovik.lib_login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GraphicVerifyCodeClickListener extends DebouncingOnClickListener {
  final GraphicVerifyCodeAct_ViewBinding binding;

  final GraphicVerifyCodeAct activity;

  GraphicVerifyCodeClickListener(GraphicVerifyCodeAct_ViewBinding binding, GraphicVerifyCodeAct activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p) {
    this.activity.onClick(p);
  }
}
