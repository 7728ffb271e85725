/*
 * Handles the promotion overview request for ConfigPromotionSchemeFm, switching the fragment
 * between its loading, error, no-data and content views.
 */
package com.minovik.module_crowd.page;

import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.lib_common.net.rx.ErrorCode;
import com.minovik.module_crowd.bean.PromotionOverview;

class PromotionOverviewSubscriber extends LoadingSubscriber {
    final ConfigPromotionSchemeFm fragment;

    PromotionOverviewSubscriber(ConfigPromotionSchemeFm configPromotionSchemeFm) {
        this.fragment = configPromotionSchemeFm;
    }

    @Override
    protected void _onError(String code, String message, boolean flag) {
        super._onError(code, message, flag);
        this.fragment.dismissLoadingView();
        // A network failure shows the network error view; any other error code shows the general
        // load error view.
        if (ErrorCode.NET_ERROR.equals(code)) {
            this.fragment.showNetWorkErrView();
        } else {
            this.fragment.showLoadErrorView();
        }
    }

    @Override // com.minovik.lib_common.net.rx.LoadingSubscriber
    public void _onNext(Object result) {
        // Every status view is hidden first, so no earlier error or empty state stays on screen
        // over the new result.
        this.fragment.dismissLoadingView();
        this.fragment.hideNetWorkErrView();
        this.fragment.hideNoDataView();
        this.fragment.hideLoadErrorView();
        // Anything other than a PromotionOverview, null included, is shown as no data.
        if (result == null || !(result instanceof PromotionOverview)) {
            this.fragment.showNoDataView();
            return;
        }
        this.fragment.promotionOverview = (PromotionOverview) result;
        this.fragment.bindOverview();
    }
}
