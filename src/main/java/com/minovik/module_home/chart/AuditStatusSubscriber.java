/*
 * LoadingSubscriber for the audit-status request that HomeUtils.loadAuditStatus subscribes. A
 * successful payload may open the settlement page and then reaches the callback. An error runs the
 * base handling before the callback hears of it. Both fields are fixed at construction, and the
 * callback may be null.
 */
package com.minovik.module_home.chart;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.module_home.bean.AuditStatusBean;

/**
 * Hands the audit status to the callback, after opening its settlement page unless onlyLoad.
 */
class AuditStatusSubscriber extends LoadingSubscriber {
    final boolean onlyLoad;
    final ModelCallback callback;

    AuditStatusSubscriber(boolean onlyLoad, ModelCallback callback) {
        this.onlyLoad = onlyLoad;
        this.callback = callback;
    }

    @Override
    protected void _onError(String code, String message, boolean showErrorToast) {
        super._onError(code, message, showErrorToast);
        if (callback != null) {
            callback.onError(code, message);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void _onNext(Object data) {
        // A payload of another type counts as no status.
        AuditStatusBean bean = data instanceof AuditStatusBean ? (AuditStatusBean) data : null;
        // With onlyLoad false and a null bean, no page opens, but the callback still receives
        // null.
        if (!onlyLoad && bean != null) {
            HomeUtils.openSettlement(bean);
        }
        if (callback != null) {
            callback.onSuccess(bean);
        }
    }
}
