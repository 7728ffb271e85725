package com.minovik.module_crowd.page;

/**
 * When run, calls the fragment's setUpInputListeners() and does nothing else.
 */
class HotPromotionRefreshTask implements Runnable {
  final HotPromotionFm fragment;

  HotPromotionRefreshTask(HotPromotionFm fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.setUpInputListeners();
  }
}
