/*
 * Handles the become-a-farmer tip: confirming asks the home provider to load home data with false
 * and null, while cancel and dismiss do nothing.
 */
package com.minovik.module_crowd.helper;

import com.minovik.lib_common.provider.IHomeProvider;
import com.minovik.lib_common.util.DialogManager;

final class FarmerTipCallback implements DialogManager.DialogListener {

    final IHomeProvider provider;

    FarmerTipCallback(IHomeProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onConfirm() {
        provider.loadHomeData(false, null);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onDismiss() {
    }
}
