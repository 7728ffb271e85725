/*
 * Two-way callback; the error code is a String, like ApiException.messageCode, not a number.
 */
package com.minovik.lib_common.net.callback;

/**
 * Result of a model call: the data on success, or the error code and message.
 */
public interface ModelCallback<T> {

    void onSuccess(T data);

    void onError(String code, String msg);
}
