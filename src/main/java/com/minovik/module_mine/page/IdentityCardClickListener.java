/*
 * Forwards debounced clicks on the identity-card view to IdentityCardFragment.onClick(), which
 * takes no arguments.
 */
package com.minovik.module_mine.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IdentityCardClickListener extends DebouncingOnClickListener {
    final IdentityCardFragment_ViewBinding binding;
    final IdentityCardFragment fragment;

    IdentityCardClickListener(IdentityCardFragment_ViewBinding identityCardFragment_viewBinding, IdentityCardFragment identityCardFragment) {
        this.binding = identityCardFragment_viewBinding;
        this.fragment = identityCardFragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is dropped, so the fragment cannot tell which view fired.
        this.fragment.onClick();
    }
}
