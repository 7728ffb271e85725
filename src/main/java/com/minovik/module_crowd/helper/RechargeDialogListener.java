/*
 * Handles clicks in the recharge dialog: cancel just closes it, while confirm opens the recharge
 * fragment in SingleFragmentActivity and then closes the dialog.
 */
package com.minovik.module_crowd.helper;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.module_crowd.R;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

final class RechargeDialogListener implements OnViewClickListener {

    @Override
    public void onViewClick(BindViewHolder holder, View view, TDialog tDialog) {
        int viewId = view.getId();
        // Any id other than these two falls through with no effect and leaves the dialog open.
        if (viewId == R.id.tv_cancel) {
            tDialog.dismiss();
        } else if (viewId == R.id.tv_quer) {
            ARouter.getInstance().build("/common/SingleFragmentActivity")
                    .withString("FragmentPath", "/mine/RechargeFragment")
                    .navigation();
            tDialog.dismiss();
        }
    }
}
