/*
 * Passes the dialog's dismiss event on to DialogListener.onDismiss, and does nothing when no
 * listener was supplied.
 */
package com.minovik.lib_common.util;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnDismissListener {
    final DialogManager.DialogListener listener;

    DialogDismissListener(DialogManager.DialogListener listener) {
        this.listener = listener;
    }

    public void onDismiss(DialogInterface dialogInterface) {
        if (this.listener != null) {
            this.listener.onDismiss();
        }

    }
}
