/*
 * Ties the fragment's next button to a checkbox: checking it enables mNext and unchecking disables
 * it, so the form cannot move on while unchecked.
 */
package com.minovik.module_mine.page;

import android.widget.CompoundButton;

class BindBankCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final BindBankFragment fragment;

    BindBankCheckedListener(BindBankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.fragment.mNext.setEnabled(isChecked);
    }
}
