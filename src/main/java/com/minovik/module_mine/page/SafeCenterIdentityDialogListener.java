/*
 * Confirm opens the identity-card page through ARouter inside the shared single-fragment activity,
 * with FragmentPath naming the page; dismiss and cancel leave the current screen untouched.
 */
package com.minovik.module_mine.page;

import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.util.DialogManager;

class SafeCenterIdentityDialogListener implements DialogManager.DialogListener {
    final SafeCenterFragment fragment;

    SafeCenterIdentityDialogListener(SafeCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        ARouter.getInstance().build("/common/SingleFragmentActivity").withString("FragmentPath", "/mine/IdentityCardFragment").navigation();
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onCancel() {
    }
}
