/*
 * Runs when the pay detail dialog is confirmed: it needs a loaded config and a chosen pay type,
 * then hands the pay type and payNoId to the dialog's callback or, with no callback, posts them on
 * the event bus and closes the dialog.
 */
package com.minovik.module_crowd.page;

import android.text.TextUtils;

import com.minovik.lib_common.token.ValueHolder;
import com.minovik.lib_common.util.EventBusHelper;
import com.minovik.lib_common.util.ToastUtils;
import com.minovik.lib_interface.bean.PayWaySelectBean;

import io.reactivex.functions.Consumer;

final class PayDetailConfirmConsumer implements Consumer<Object> {
    final PayDetailDialog dialog;

    PayDetailConfirmConsumer(PayDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Object o) throws Exception {
        // Without a config there is no payNoId to send, so the confirmation does nothing.
        if (dialog.config == null) {
            return;
        }
        if (TextUtils.isEmpty(dialog.payWayView.getText().toString()) || TextUtils.isEmpty(dialog.selectedPayType)) {
            ToastUtils.showToast("请选择支付方式");
            return;
        }
        // With a callback set, the dialog stays open; only the event-bus path dismisses it.
        if (dialog.callback != null) {
            dialog.callback.onResult(dialog.selectedPayType, dialog.config.payNoId);
        } else {
            //发送已选择的支付方式
            EventBusHelper.postEvent(new ValueHolder(3145729,
                    new PayWaySelectBean(dialog.selectedPayType, dialog.config.payNoId)));
            dialog.dismiss();
        }
    }
}
