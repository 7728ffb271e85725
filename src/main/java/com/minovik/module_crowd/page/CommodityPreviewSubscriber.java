/*
 * Handles the result of the commodity detail request for CommodityPreViewFragment: both an error
 * and each emitted value first dismiss the fragment's loading view, and only a value that is a
 * CrowdCommodityDetailBean is passed on to showDetail.
 */
package com.minovik.module_crowd.page;

import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.module_crowd.bean.CrowdCommodityDetailBean;

final class CommodityPreviewSubscriber extends LoadingSubscriber {
    final CommodityPreViewFragment fragment;

    CommodityPreviewSubscriber(CommodityPreViewFragment fragment) {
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
        // A null value or a value of any other type is ignored once the loading view is closed.
        if (object != null && object instanceof CrowdCommodityDetailBean) {
            CrowdCommodityDetailBean bean = (CrowdCommodityDetailBean) object;
            fragment.showDetail(bean);
        }
    }
}
