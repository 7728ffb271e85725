/*
 * Another debounced relay into PersonInfoFragment.onClick, passing the clicked view so the one
 * handler in the fragment covers this control together with the others.
 */
package com.minovik.module_mine.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonInfoDebouncedClickD extends DebouncingOnClickListener {
    final PersonInfoFragment_ViewBinding binding;
    final PersonInfoFragment fragment;

    PersonInfoDebouncedClickD(PersonInfoFragment_ViewBinding binding, PersonInfoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p0) {
        this.fragment.onClick(p0);
    }
}
