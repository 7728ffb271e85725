/*
 * Relays taps on a further control of CrowdPromoteDetailsFragment to its common onClick, after
 * Butter Knife's debouncing has filtered rapid repeats.
 */
package com.minovik.module_crowd.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CrowdPromoteDetailsFourthClickListener extends DebouncingOnClickListener {
    final CrowdPromoteDetailsFragment_ViewBinding binding;

    final CrowdPromoteDetailsFragment fragment;

    CrowdPromoteDetailsFourthClickListener(CrowdPromoteDetailsFragment_ViewBinding crowdPromoteDetailsFragment_ViewBinding, CrowdPromoteDetailsFragment crowdPromoteDetailsFragment) {
        this.binding = crowdPromoteDetailsFragment_ViewBinding;
        this.fragment = crowdPromoteDetailsFragment;
    }

    /**
     * Called by the base class in place of onClick; the tapped view goes straight to the fragment.
     */
    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
