/*
 * Handles the result of the promote way info request for PromoteWayFragment: both an error and
 * each value dismiss the loading view first, and a value that is a PromoteWayInfoBean is handed to
 * bindPromoteInfo.
 */
package com.minovik.module_crowd.page;

import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.module_crowd.bean.PromoteWayInfoBean;

class PromoteWayInfoSubscriber extends LoadingSubscriber {
    final PromoteWayFragment fragment;

    PromoteWayInfoSubscriber(PromoteWayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void _onError(String code, String msg, boolean showError) {
        super._onError(code, msg, showError);
        // 取消 加载框 + 网络出错
        fragment.dismissLoadingView();
    }

    @Override
    public void _onNext(Object object) {
        // 取消 加载框
        fragment.dismissLoadingView();
        if (object != null && object instanceof PromoteWayInfoBean) {
            // Any exception thrown while binding is caught and printed, so a bean that fails to
            // bind leaves the page partly filled instead of the exception propagating out of
            // _onNext.
            try {
                PromoteWayInfoBean bean = (PromoteWayInfoBean) object;
                fragment.bindPromoteInfo(bean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
