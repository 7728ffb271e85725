/*
 * Handles taps on the update dialog. The update button hands the whole CheckUpdate to the
 * listener, and the ignore button hands over only its lastVersion.
 */
package com.minovik.lib_common.util;

import android.view.View;

import com.minovik.lib_common.R;
import com.minovik.lib_common.bean.CheckUpdate;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

final class UpdateDialogClickListener implements OnViewClickListener {
    final DialogManager.UpdateListener listener;
    final CheckUpdate update;

    UpdateDialogClickListener(DialogManager.UpdateListener listener, CheckUpdate update) {
        this.listener = listener;
        this.update = update;
    }

    public void onViewClick(BindViewHolder holder, View view, TDialog dialog) {
        int viewId = view.getId();
        if (viewId == R.id.tv_update) {
            if (this.listener != null) {
                this.listener.onUpdate(this.update);
            }
        } else if (viewId == R.id.tv_ignore && this.listener != null) {
            this.listener.onCancel(this.update.lastVersion);
        }

        // Runs even when the listener is null, so the dialog closes after either registered button
        // is tapped.
        dialog.dismissAllowingStateLoss();
    }
}
