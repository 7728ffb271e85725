/*
 * Handles a tap in the pay way list: when the dialog has a listener, the tapped row becomes the
 * single selected entry in payWayDTOList and its payType, payName and position are reported; the
 * dialog is dismissed in either case.
 */
package com.minovik.module_crowd.page;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class PayWayItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final PayWayDialog dialog;

    PayWayItemClickListener(PayWayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (dialog.listener != null) {
            // Every flag is cleared before one is set, so for example tapping position 2 of four
            // rows leaves only index 2 selected.
            for (int i = 0; i < dialog.payWayConfig.payWayDTOList.size(); i++) {
                dialog.payWayConfig.payWayDTOList.get(i).isSelect = false;
                if (i == position){
                    dialog.payWayConfig.payWayDTOList.get(i).isSelect = true;
                }
            }
            dialog.listener.onPayWaySelected(dialog.payWayConfig.payWayDTOList.get(position).payType, dialog.payWayConfig.payWayDTOList.get(position).payName, position);
        }
        dialog.dismiss();
    }
}
