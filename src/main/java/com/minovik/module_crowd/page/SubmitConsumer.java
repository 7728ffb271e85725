/*
 * Rx consumer that turns each throttled submit click from setUpInputListeners into a call to
 * HotPromotionFm.submitBuyModel.
 */
package com.minovik.module_crowd.page;

import io.reactivex.functions.Consumer;

/*package*/ class SubmitConsumer implements Consumer<Object> {
    final HotPromotionFm fm;

    SubmitConsumer(HotPromotionFm fm) {
        this.fm = fm;
    }

    @Override
    public void accept(Object o) throws Exception {
        fm.submitBuyModel();
    }
}
