/*
 * Defines the MVP roles for loading an image verification code. The presenter asks, the model
 * fetches a GraphicVerificationCodeBean through a lifecycle-bound callback, and the view gets
 * either the bean or a failure.
 */
package com.minovik.lib_login.contract;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.root.IMvpModel;
import com.minovik.lib_common.net.root.MvpView;
import com.minovik.lib_login.bean.GraphicVerificationCodeBean;
import com.trello.rxlifecycle2.LifecycleProvider;

public interface GraphicCodeContract {

    interface GraphicCodeView extends MvpView {
        void getGraphicVailCodeSuccess(GraphicVerificationCodeBean bean);
        /**
         * Takes no arguments, unlike the code-and-message error callbacks of the other views.
         */
        void getGraphicVailCodeFailure();
    }

    interface GraphicCodeModel extends IMvpModel {
        void fetchGraphicCode(LifecycleProvider lifecycle, ModelCallback<GraphicVerificationCodeBean> callback);
    }

    interface GraphicCodePresenter {
        void requestGraphicCode();
    }
}
