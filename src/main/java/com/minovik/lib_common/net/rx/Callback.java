/*
 * Turns subscriber events into onSuccess and onFailure, keeping the raw Throwable so that
 * onFailure receives it together with the mapped code and message.
 */
package com.minovik.lib_common.net.rx;

/**
 * Subscriber with success and failure callbacks. Failures go through LoadingSubscriber's error
 * rules first (toast, token refresh), then to onFailure with the original error.
 */
public abstract class Callback<T> extends LoadingSubscriber<T> {
    private Throwable error;

    @Override
    public void onError(Throwable e) {
        // Stored before super.onError, which is where _onError is reached, so onFailure sees this
        // error.
        error = e;
        super.onError(e);
    }

    @Override
    public void _onNext(T t) {
        // A success carries no code or message: they are always 0 and "".
        onSuccess(t, 0, "");
    }

    @Override
    protected void _onError(String code, String error, boolean isShowToast) {
        super._onError(code, error, isShowToast);
        onFailure(this.error, code, error);
    }

    public abstract void onSuccess(T data, int code, String msg);

    public void onFailure(Throwable e, String code, String msg) {
    }
}
