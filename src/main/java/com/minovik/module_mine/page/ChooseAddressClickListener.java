/*
 * Debounced click handler that holds a ChooseAddressFragment_ViewBinding and its fragment. Each
 * click that passes DebouncingOnClickListener's repeat filter goes to
 * ChooseAddressFragment.onClick; the binding is only stored.
 */
package com.minovik.module_mine.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseAddressClickListener extends DebouncingOnClickListener {
    final ChooseAddressFragment fragment;
    final ChooseAddressFragment_ViewBinding binding;


    ChooseAddressClickListener(ChooseAddressFragment_ViewBinding fragment_viewbinding, ChooseAddressFragment fragment) {
        super();
        this.binding = fragment_viewbinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
