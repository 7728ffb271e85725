/*
 * Handles thirdPay results for PayPresenter. On success it hides the loading view and shows the
 * pay info, which is null when ThirdPayBeanSubscriber got no ThirdPayBean. On an error it only
 * hides the loading view.
 */
package com.minovik.lib_interface.presenter;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_interface.bean.ThirdPayBean;

class PayBeanCallback implements ModelCallback<ThirdPayBean> {

    final PayPresenter presenter;

    PayBeanCallback(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ThirdPayBean bean) {
        presenter.getView().dismissLoadingView();
        presenter.getView().showThirdPayInfo(bean);
    }

    @Override
    public void onError(String code, String message) {
        presenter.getView().dismissLoadingView();
    }
}
