/*
 * Once a page finishes loading, measures the WebView at its natural size and hands it to
 * WebViewUtils to adjust its height and report the load. It also keeps the WebView from following
 * links, since returning true stops the load, and cancels on any SSL error.
 */
package com.minovik.lib_common.util;

import android.net.http.SslError;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class AutoMeasureWebViewClient extends WebViewClient {
    final WebView webView;

    AutoMeasureWebViewClient(WebView webView) {
        this.webView = webView;
    }

    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Log.e("TAG", url);
        // makeMeasureSpec(0, 0) is size 0 in UNSPECIFIED mode, so measure reports the content's
        // full unconstrained size before adjustHeight runs.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        this.webView.measure(widthSpec, heightSpec);
        WebViewUtils.adjustHeight(this.webView);
        WebViewUtils.onPageLoaded(this.webView);
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return true;
    }

    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }
}
