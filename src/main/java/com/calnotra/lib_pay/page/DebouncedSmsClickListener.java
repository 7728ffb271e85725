/*
 * Forwards a click on an SMSVerifyFragment view to its onClick, with DebouncingOnClickListener
 * first suppressing rapid repeat clicks.
 */
package com.calnotra.lib_pay.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DebouncedSmsClickListener extends DebouncingOnClickListener {
    final SMSVerifyFragment_ViewBinding binding;
    final SMSVerifyFragment fragment;

    DebouncedSmsClickListener(SMSVerifyFragment_ViewBinding binding, SMSVerifyFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed on unchanged so that onClick can branch on its id.
        fragment.onClick(view);
    }
}
