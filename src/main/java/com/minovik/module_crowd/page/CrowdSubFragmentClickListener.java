/*
 * Reloads the crowd home list from the start: page is set back to 1 before requestCrowdHome runs,
 * so the request asks for the first page.
 */
package com.minovik.module_crowd.page;

import android.view.View;

class CrowdSubFragmentClickListener implements View.OnClickListener {
  final CrowdSubFragment fragment;

  CrowdSubFragmentClickListener(CrowdSubFragment crowdSubFragment) {
    this.fragment = crowdSubFragment;
  }

  @Override
  public void onClick(View view) {
    this.fragment.page = 1;
    this.fragment.requestCrowdHome();
  }
}
