/*
 * JsBridge posts this to the WebView. It steps back one page in web history, or on the first page
 * destroys the WebView and finishes the activity.
 */
package com.minovik.lib_common.base;

class GoBackRunnable implements Runnable {
    final JsBridge bridge;

    GoBackRunnable(JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        if (bridge.webView.canGoBack()) {
            bridge.webView.goBack();
        } else {
            bridge.webView.destroy();
            bridge.activity.finish();
        }
    }
}
