/*
 * Runs on every request of the shared client and reads both tokens from Hawk each time, so a login
 * or logout takes effect on the next request without rebuilding the client.
 */
package com.minovik.lib_common.net.manager;

import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the tokenId header: the user token once logged in, else the visitor token. Without either
 * the request goes out unchanged.
 */
final class TokenInterceptor implements Interceptor {
    private static final String HEADER_TOKEN = "tokenId";
    private static final String KEY_USER_TOKEN = "com.dianchou.dcpro.utils.Constants_Pri_TokenId_Key";
    private static final String KEY_VISITOR_TOKEN = "com.dianchou.dcpro.utils.Constants_TokenId_Key";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = readToken(KEY_USER_TOKEN);
        // An empty user token falls back to the visitor token.
        if (TextUtils.isEmpty(token)) {
            token = readToken(KEY_VISITOR_TOKEN);
        }
        if (!TextUtils.isEmpty(token)) {
            // header replaces any tokenId header the request already carries.
            request = request.newBuilder().header(HEADER_TOKEN, token).build();
        }
        return chain.proceed(request);
    }

    private static String readToken(String key) {
        // Before Hawk is initialised no token is read, and requests go out without the header.
        if (!Hawk.isBuilt()) {
            return null;
        }
        Object value = Hawk.get(key);
        // A stored value of any type is turned into text with toString.
        return value == null ? null : value.toString();
    }
}
