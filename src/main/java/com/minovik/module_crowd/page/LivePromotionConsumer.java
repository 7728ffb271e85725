/*
 * Each emitted item, whatever its value, triggers the fragment's submitPromote.
 */
package com.minovik.module_crowd.page;

import io.reactivex.functions.Consumer;

class LivePromotionConsumer implements Consumer<Object> {
  final LivePromotionFm fragment;

  LivePromotionConsumer(LivePromotionFm fm) {
    this.fragment = fm;
  }

  @Override
  public void accept(Object o) throws Exception {
    fragment.submitPromote();
  }
}
