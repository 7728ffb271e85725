package com.minovik.lib_common.net.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * result转化器
 *
 * @param <T> data范型
 */
final class ResultTransformer<T> implements ObservableTransformer<RxResponse<T>, T> {

    @Override
    public ObservableSource<T> apply(Observable<RxResponse<T>> observable) {
        // Unwraps each response, subscribes upstream on Schedulers.io() and delivers results and
        // errors on the Android main thread.
        return observable.flatMap(new ResponseMapper<T>(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
