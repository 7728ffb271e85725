/*
 * Routes taps on a TDialog's confirm and cancel views to the matching DialogListener callback,
 * skipping the callback when no listener was given.
 */
package com.minovik.lib_common.util;

import android.view.View;

import com.minovik.lib_common.R;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

final class ConfirmCancelClickListener implements OnViewClickListener {
    final DialogManager.DialogListener listener;

    ConfirmCancelClickListener(DialogManager.DialogListener listener) {
        this.listener = listener;
    }

    public void onViewClick(BindViewHolder holder, View view, TDialog dialog) {
        int viewId = view.getId();
        if (viewId == R.id.tv_confirm) {
            if (this.listener != null) {
                this.listener.onConfirm();
            }
        } else if (viewId == R.id.tv_cancel && this.listener != null) {
            this.listener.onCancel();
        }

        // Runs after every routed tap, even with a null listener, so the dialog always closes; the
        // state-loss variant still dismisses after the host has saved its state.
        dialog.dismissAllowingStateLoss();
    }
}
