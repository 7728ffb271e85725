/*
 * Base RxJava observer for API calls that passes each item to the subclass's _onNext and turns any
 * error into a code and a user message. It first checks connectivity, then branches on
 * ApiException codes (token refresh, login prompt, logout, empty detail) and on common exception
 * types. Subclasses may override _onError, which by default only shows a toast when asked. After a
 * handled error it posts ValueHolder(6), and any exception raised while handling is only logged.
 */
package com.minovik.lib_common.net.rx;

import android.util.Log;

import com.orhanobut.hawk.Hawk;

import com.minovik.lib_common.BaseApplication;
import com.minovik.lib_common.token.ValueHolder;
import com.minovik.lib_common.token.TokenEventService;
import com.minovik.lib_common.util.ToastUtils;
import com.minovik.lib_common.util.EventBusHelper;
import com.minovik.lib_common.util.NetworkUtils;
import com.google.gson.JsonSyntaxException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;

import org.json.JSONException;

public abstract class LoadingSubscriber<T> implements Observer<T> {
    public static final String TAG = LoadingSubscriber.class.getSimpleName();

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T data) {
        this._onNext(data);
    }

    @Override
    public void onError(Throwable e) {
        try {
            // With no network the actual error is ignored and NET_ERROR is reported, even if it
            // was an ApiException.
            if (!!!NetworkUtils.isNetworkConnected(BaseApplication.getContext())) {
                _onError(ErrorCode.NET_ERROR, "\u7f51\u7edc\u5f02\u5e38,\u8bf7\u68c0\u67e5\u7f51\u7edc!", true);
            } else {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    // An expired token only starts a normal-token request; _onError is not called
                    // for it.
                    if (apiException.messageCode.equals(ErrorCode.TOKENID_INVAILTE)) {
                        refreshNomalToken();
                    } else if (apiException.messageCode.equals(ErrorCode.Un_Login_Key)) {
                        // Refreshes only when both Hawk checks pass. Otherwise the login prompt is
                        // shown.
                        if (Hawk.contains("com.dianchou.dcpro.utils.Constants_USerInfo_Key") && Hawk.get("com.dianchou.dcpro.utils.Constants_USerInfo_Key") != null) {
                            refreshToken();
                        } else {
                            _onError(ErrorCode.Un_Login_Key, "\u8bf7\u5148\u767b\u5f55!", true);
                        }
                    } else if (apiException.messageCode.equals(ErrorCode.USER_PWD_ERROR)) {
                        _onError(ErrorCode.USER_PWD_ERROR, "\u5bc6\u7801\u9519\u8bef,\u8bf7\u91cd\u65b0\u767b\u5f55!", true);
                        // The toast comes first, then stored login data is cleared and
                        // ValueHolder(1) is posted.
                        loginOut();
                    } else if (apiException.messageCode.equals(ErrorCode.DETAIL_IS_NULL)) {
                        // A successful response with null detail reaches the subclass as
                        // _onNext(null), so _onNext must accept null.
                        _onNext(null);
                    } else {
                        _onError(apiException.messageCode, apiException.getMessage(), true);
                    }
                } else if (e instanceof NullPointerException) {//空指针
                    _onError(ErrorCode.NULLPOINTEXCEPTION, "\u7a7a\u6307\u9488\u5f02\u5e38\uff1a" + e.toString(), false);
                } else if (e instanceof JSONException || e instanceof JsonSyntaxException) {//JSON解析异常
                    _onError(ErrorCode.NULLPOINTEXCEPTION, "Json\u89e3\u6790\u5f02\u5e38\uff1a" + e.toString(), false);
                } else if (e instanceof SocketTimeoutException) {
                    _onError(ErrorCode.SocketTimeoutException, "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6,\u8bf7\u91cd\u8bd5!", true);
                } else {
                    _onError(ErrorCode.UnKnownException, "\u672a\u77e5\u5f02\u5e38:" + e.toString(), false);
                }
            }
            // Posted after every branch, including the token-refresh ones, but skipped if a branch
            // throws.
            EventBusHelper.postEvent(new ValueHolder(6));
        } catch (Exception e1) {
            // Failures while handling, such as a null messageCode or a throwing override, are
            // logged and not rethrown.
            Log.e(TAG,e1.toString());
        }
    }

    @Override
    public void onComplete() {

    }

    /**
     * Removes five Hawk keys, including the user info key checked for Un_Login_Key, then posts
     * ValueHolder(1).
     */
    private void loginOut() {
        Hawk.delete("com.dianchou.dcpro.utils.Constants_USerInfo_Key");
        Hawk.delete("com.dianchou.dcpro.utils.Constants_Pri_TokenId_Key");
        Hawk.delete("dc.framework.utils.Constants_LOGIN_TYPE");
        Hawk.delete("dc.framework.utils.Constants_WX_OPENID");
        Hawk.delete("dc.framework.utils.Constants_SMS_CODE");
        EventBusHelper.postEvent(new ValueHolder(1));
    }

    private void refreshToken() {
        TokenEventService.getInstance(BaseApplication.getContext()).refreshToken();
    }

    protected void refreshNomalToken() {
        TokenEventService.getInstance(BaseApplication.getContext()).requestNormalToken();
    }

    /**
     * Default sink ignores the code and shows the message as a toast only when isShowToast is
     * true; overrides receive every reported error.
     */
    protected void _onError(String code, String error, boolean isShowToast) {
        if (isShowToast) {
            ToastUtils.showToast(error);
        }
    }

    public abstract void _onNext(T t);

}
