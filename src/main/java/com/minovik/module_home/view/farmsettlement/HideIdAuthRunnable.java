/*
 * Hides the notes fragment's certification banner. FarmSettlementTipFm posts this runnable 1500 ms
 * after showing the banner for a code 7 event.
 */
package com.minovik.module_home.view.farmsettlement;

import android.view.View;

class HideIdAuthRunnable implements Runnable {
  final FarmSettlementTipFm fragment;

  HideIdAuthRunnable(FarmSettlementTipFm fragment) {
    this.fragment=fragment;
  }

  @Override
  public void run() {
    this.fragment.mLlIdAuthenticatio.setVisibility(View.GONE);
  }
}
