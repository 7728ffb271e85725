/*
 * On click, opens the SMS verify fragment inside the common single fragment activity through
 * ARouter with type DEAL_FORGET_PWD, then finishes the fragment's current activity.
 */
package com.calnotra.lib_pay.page;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

class NextStepClickListener implements View.OnClickListener {
    final DealPwdFragment fragment;

    NextStepClickListener(DealPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ARouter.getInstance().build("/common/SingleFragmentActivity").withString("FragmentPath", "/pay/SMSVerifyFragment")
                .withString("type", "DEAL_FORGET_PWD").navigation();
        fragment.getActivity().finish();
    }
}
