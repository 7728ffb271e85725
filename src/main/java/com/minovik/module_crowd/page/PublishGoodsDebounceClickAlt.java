/*
 * Second debounced listener that sends the clicks of another view to the same
 * PublishGoodsFm.onClick, which tells the views apart by their id.
 */
package com.minovik.module_crowd.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/*package*/ class PublishGoodsDebounceClickAlt extends DebouncingOnClickListener {
    final PublishGoodsFm_ViewBinding binding;
    final PublishGoodsFm fm;

    PublishGoodsDebounceClickAlt(PublishGoodsFm_ViewBinding viewBinding, PublishGoodsFm target) {
        this.binding = viewBinding;
        this.fm = target;
    }

    @Override
    public void doClick(View view) {
        fm.onClick(view);
    }
}
