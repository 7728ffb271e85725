/*
 * Common response envelope: status alone decides success, detail carries the payload, errorCode
 * and errorMessage describe failures.
 */
package com.minovik.lib_common.net.rx;

import java.io.Serializable;

/**
 * 公共apiService返回的结果封装
 */
public class RxResponse<T> implements Serializable {
    public String errorMessage;
    public String errorCode;
    public T detail;
    public boolean status;

    public boolean isSuccess() {
        return status;
    }
}
