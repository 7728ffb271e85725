/*
 * Callback for a model request made by SettingFragment. When the request succeeds, it shows the
 * update dialog for the CheckUpdate object given at construction, and errors are ignored.
 */
package com.minovik.module_mine.page;

import com.minovik.lib_common.base.BaseFragment;
import com.minovik.lib_common.bean.CheckUpdate;
import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.widget.dialog.UpdateDialog;

class UpdateCheckCallback implements ModelCallback {
    final SettingFragment fragment;
    /**
     * Update details captured when the callback is made; the dialog shows these, not the object
     * passed to onSuccess.
     */
    final CheckUpdate update;

    UpdateCheckCallback(SettingFragment fragment, CheckUpdate update) {
        this.fragment = fragment;
        this.update = update;
    }

    @Override
    public void onSuccess(Object o) {

        // The dialog is anchored to the fragment's host activity, and the payload of the success
        // response is ignored.
        UpdateDialog.show(((BaseFragment) fragment).mActivity, update, null);
    }

    /**
     * Errors are dropped silently, so a failed request shows nothing to the user.
     */
    @Override
    public void onError(String code, String msg) {

    }
}
