/*
 * Object injected into the page as a JavaScript interface; its annotated methods let page script
 * open the dialer or go back. Script calls arrive off the UI thread, so navigation is posted to
 * the WebView's queue instead of being run directly.
 */
package com.minovik.lib_common.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class JsBridge {
    Activity activity;
    WebView webView;

    public JsBridge(WebView webView, Activity activity) {
        this.webView = webView;
        this.activity = activity;
    }

    /**
     * 网页调用原生拨号界面
     *
     * @param message 电话号码
     */
    @JavascriptInterface
    public void callPhone(String message) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only fills the number into the dialer; the user still has to press call.
        Uri data = Uri.parse("tel:" + message);
        intent.setData(data);
        activity.startActivity(intent);
    }

    /**
     * 点击返回键
     */
    @JavascriptInterface
    public void onBackPressed() {
        goBackOrFinish();
    }

    public void goBackOrFinish() {
        webView.post(new GoBackRunnable(this));
    }


    @JavascriptInterface
    public void jumpToAndroidPage() {

    }
}
