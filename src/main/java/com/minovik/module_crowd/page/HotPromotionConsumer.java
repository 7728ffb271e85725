/*
 * Keeps a reference to HotPromotionFm; accept receives a Boolean and takes no action on it.
 */
package com.minovik.module_crowd.page;

import io.reactivex.functions.Consumer;

class HotPromotionConsumer implements Consumer<Boolean> {
  final HotPromotionFm fragment;

  HotPromotionConsumer(HotPromotionFm fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(Boolean result) throws Exception {
  }
}
