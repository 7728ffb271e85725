/*
 * Passes each click on the location-refresh view to ChooseAddressFragment.onClick. Its ButterKnife
 * debouncing base ignores rapid repeat taps.
 */
package com.minovik.module_mine.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressRefreshClickListener extends DebouncingOnClickListener {
    final ChooseAddressFragment_ViewBinding binding;
    final ChooseAddressFragment fragment;

    AddressRefreshClickListener(ChooseAddressFragment_ViewBinding binding,
        ChooseAddressFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
