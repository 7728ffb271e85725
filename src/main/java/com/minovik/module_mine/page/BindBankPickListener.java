/*
 * Writes the bank chosen in the options picker into the fragment's mBank field, looking the name
 * up in bankNames by the first wheel's index.
 */
package com.minovik.module_mine.page;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;

class BindBankPickListener implements OnOptionsSelectListener {
    final BindBankFragment fragment;
    final ArrayList bankNames;

    BindBankPickListener(BindBankFragment fragment, ArrayList bankNames) {
        this.fragment = fragment;
        this.bankNames = bankNames;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // The update is skipped when mBank is missing or the name list is null or empty.
        if (this.fragment.mBank != null && this.bankNames != null && this.bankNames.size() > 0) {
            this.fragment.mBank.setText((CharSequence) this.bankNames.get(options1));
        }
    }
}
