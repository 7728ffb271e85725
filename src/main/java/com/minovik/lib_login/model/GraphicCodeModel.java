/*
 * Starts the graphic verification code request: the repository's observable goes to RxHelper with
 * the caller's lifecycle provider and a GraphicCodeSubscriber, which passes only a
 * GraphicVerificationCodeBean on to the callback.
 */
package com.minovik.lib_login.model;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.lib_login.api.account.AccountRepository;
import com.minovik.lib_login.bean.GraphicVerificationCodeBean;
import com.minovik.lib_login.contract.GraphicCodeContract;
import com.trello.rxlifecycle2.LifecycleProvider;

public class GraphicCodeModel implements GraphicCodeContract.GraphicCodeModel {

    @Override
    public void fetchGraphicCode(LifecycleProvider lifecycleProvider, ModelCallback<GraphicVerificationCodeBean> modelCallback) {
        RxHelper.toSubscribe(AccountRepository.getInstance().getGraphicVerificationCode(), lifecycleProvider, new GraphicCodeSubscriber(this, modelCallback));
    }
}
