/*
 * Reacts to the group promotion dialog through the fragment's editable flag. Confirming an
 * editable form sends the buy model as JSON to the pay-ways request, and dismissing a non-editable
 * one finishes the activity. Cancel does nothing.
 */
package com.minovik.module_crowd.page;

import com.minovik.lib_common.util.DialogManager;
import com.google.gson.Gson;

class GroupPromotionDialogCallback implements DialogManager.DialogListener {

    final GroupPromotionFm fragment;

    GroupPromotionDialogCallback(GroupPromotionFm fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        if (fragment.editable) {
            Gson gson = new Gson();
            fragment.presenter.requestPayWays(gson.toJson(fragment.buyModelVo));
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onDismiss() {
        if (!fragment.editable) {
            fragment.mActivity.finish();
        }
    }

}
