/*
 * Entry points for API calls: handleResult builds the transformer that unwraps RxResponse and
 * switches threads, and toSubscribe applies it, optionally binds the stream to a lifecycle
 * provider so it is disposed with that lifecycle, then subscribes the LoadingSubscriber.
 */
package com.minovik.lib_common.net.rx;

import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

public class RxHelper {
    public static <T> ObservableTransformer<RxResponse<T>, T> handleResult() {
        return new ResultTransformer<>();
    }

    /**
     * 自定义转换
     */
    static <T> Observable<T> transformData(final T response) {
        return Observable.create(emitter -> {
            try {
                emitter.onNext(response);
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    /**
     * 绑定订阅关系
     */
    public static void toSubscribe(Observable observable, LifecycleProvider provider, LoadingSubscriber subscriber) {
        observable
                .compose(handleResult())
                .compose(provider.bindToLifecycle())
                .subscribe(subscriber);
    }

    /**
     * Without a provider the subscription is tied to no lifecycle and runs until a result or error
     * arrives.
     */
    public static void toSubscribe(Observable observable, LoadingSubscriber subscriber) {
        observable
                .compose(handleResult())
                .subscribe(subscriber);
    }
}
