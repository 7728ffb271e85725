/*
 * Dialog listener for logging out: confirming deletes four keys from Hawk storage, posts a
 * ValueHolder(1) event and finishes the host activity, while dismissing or cancelling does
 * nothing.
 */
package com.minovik.module_mine.page;

import com.minovik.lib_common.base.BaseFragment;
import com.minovik.lib_common.token.ValueHolder;
import com.minovik.lib_common.util.DialogManager;
import com.minovik.lib_common.util.EventBusHelper;

import com.orhanobut.hawk.Hawk;

class PersonInfoLogoutListener implements DialogManager.DialogListener {
    final PersonInfoFragment fragment;

    PersonInfoLogoutListener(PersonInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        // All four stored keys go through Hawk.delete before the event is posted, so listeners never see
        // them half removed.
        Hawk.delete("com.dianchou.dcpro.utils.Constants_USerInfo_Key");
        Hawk.delete("com.dianchou.dcpro.utils.Constants_Pri_TokenId_Key");
        Hawk.delete("dc.framework.utils.Constants_LOGIN_TYPE");
        Hawk.delete("dc.framework.utils.Constants_SMS_CODE");
        EventBusHelper.postEvent(new ValueHolder(1));
        ((BaseFragment) this.fragment).mActivity.finish();
    }

    /**
     * Closing the dialog without confirming leaves storage and the screen as they were.
     */
    @Override
    public void onDismiss() {
    }

    /**
     * Cancelling likewise deletes nothing and posts no event.
     */
    @Override
    public void onCancel() {
    }
}
