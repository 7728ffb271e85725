/*
 * WebActivity.onBackPressed posts this. If there is history it goes back one page; otherwise it
 * destroys the WebView, posts the setupLayout event and finishes the activity.
 */
package com.minovik.lib_common.base;

class WebBackRunnable implements Runnable {
    final WebActivity activity;

    WebBackRunnable(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.webView.destroy();
            activity.setupLayout();
            activity.finish();
        }
    }
}
