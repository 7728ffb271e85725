/*
 * Forwards debounced taps on a control bound by CrowdPromoteDetailsFragment_ViewBinding to the
 * fragment's onClick, which works out the action from the view it gets.
 */
package com.minovik.module_crowd.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CrowdPromoteDetailsClickListener extends DebouncingOnClickListener {
    final CrowdPromoteDetailsFragment_ViewBinding binding;

    final CrowdPromoteDetailsFragment fragment;

    CrowdPromoteDetailsClickListener(CrowdPromoteDetailsFragment_ViewBinding crowdPromoteDetailsFragment_ViewBinding, CrowdPromoteDetailsFragment crowdPromoteDetailsFragment) {
        this.binding = crowdPromoteDetailsFragment_ViewBinding;
        this.fragment = crowdPromoteDetailsFragment;
    }

    /**
     * The debouncing base invokes this, so quick repeat taps on the same control are dropped.
     */
    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
