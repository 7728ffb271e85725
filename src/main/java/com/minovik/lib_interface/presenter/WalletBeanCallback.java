/*
 * Handles WalletModel.thirdPay results for WalletPresenter, and both paths hide the loading view
 * first. On success the result is shown, and it is null when WalletBeanSubscriber got no
 * ThirdPayBean. Errors go to showThirdPayError with their code and message.
 */
package com.minovik.lib_interface.presenter;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_interface.bean.ThirdPayBean;

class WalletBeanCallback implements ModelCallback<ThirdPayBean> {

    final WalletPresenter presenter;

    WalletBeanCallback(WalletPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ThirdPayBean bean) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showThirdPayResult(bean);
    }

    @Override
    public void onError(String code, String message) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showThirdPayError(code, message);
    }
}
