/*
 * Requests an upload token from CommonRepository with no arguments and subscribes through
 * RxHelper, bound to the given lifecycle provider. QiniuTokenSubscriber turns the response into
 * onSuccess with a QiniuTokenBean, or into onError.
 */
package com.minovik.lib_interface.model;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.lib_interface.bean.QiniuTokenBean;
import com.minovik.lib_interface.api.CommonRepository;
import com.minovik.lib_interface.mvp.contract.QiniuTokenContract;
import com.trello.rxlifecycle2.LifecycleProvider;

public class QiniuTokenModel implements QiniuTokenContract.Model {

    @Override
    public void requestToken(LifecycleProvider provider, ModelCallback<QiniuTokenBean> callback) {
        RxHelper.toSubscribe(CommonRepository.getInstance().getQiniuToken(), provider, new QiniuTokenSubscriber(QiniuTokenModel.this, callback));
    }
}
