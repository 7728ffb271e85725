/*
 * Callers subclass this class, call sengPost, and receive the result in setResponseInfo on a new
 * worker thread, never on the main thread. An implementation that touches views must therefore
 * hand the value over to the main thread itself. The static post builds a UTF-8 form body, sends
 * it, and turns every failure into an empty string, so an empty 2xx body arrives the same way as a
 * failure. Each sengPost starts its own thread, so answers to several calls can arrive in any
 * order.
 */
package com.pellavio.verifypaysdk.view.component.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Form POST of the SDK. The answer goes to setResponseInfo on the request's own thread: the
 * response body, or "" when the request fails (no connection, status other than 2xx).
 */
public abstract class RequestUtils {

    public abstract void setResponseInfo(String response);

    public void sengPost(final String url, final Map<String, String> params) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                setResponseInfo(post(url, params));
            }
        }).start();
    }

    private static String post(String address, Map<String, String> params) {
        HttpURLConnection connection = null;
        try {
            StringBuilder body = new StringBuilder();
            // Null params give an empty body, but the POST is still sent.
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (body.length() > 0) {
                        body.append('&');
                    }
                    // URLEncoder turns a space into "+", and a null value becomes empty, so
                    // {"k":"a b","n":null} gives "k=a+b&n="; pairs follow the map's iteration
                    // order.
                    body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
                }
            }
            byte[] bytes = body.toString().getBytes("UTF-8");
            connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream os = connection.getOutputStream();
            try {
                os.write(bytes);
            } finally {
                os.close();
            }
            int code = connection.getResponseCode();
            // Only 2xx counts; for any other status the body is never read and "" is returned.
            if (code < 200 || code >= 300) {
                LogUtils.d("请求失败:" + address + " status:" + code);
                return "";
            }
            InputStream is = connection.getInputStream();
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                return out.toString("UTF-8");
            } finally {
                is.close();
            }
        } catch (Exception e) {
            LogUtils.d("请求异常:" + address + " " + e);
            return "";
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
