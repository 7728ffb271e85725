/*
 * Turns one RxResponse into a stream: a successful response with detail emits that detail once,
 * while a failed or detail-less response becomes an ApiException carrying the server message and
 * either the server code or DETAIL_IS_NULL.
 */
package com.minovik.lib_common.net.rx;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * API返回值解析
 */
class ResponseMapper<T> implements Function<RxResponse<T>, Observable<T>> {
    final ResultTransformer transformer;

    ResponseMapper(ResultTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public Observable<T> apply(RxResponse<T> result) throws Exception {
        if (result.isSuccess()) {
            if (result.detail == null) {
                return Observable.error(new ApiException(result.errorMessage, ErrorCode.DETAIL_IS_NULL));
            }
            return RxHelper.transformData(result.detail);
        } else {
            return Observable.error(new ApiException(result.errorMessage, result.errorCode));
        }
    }
}
