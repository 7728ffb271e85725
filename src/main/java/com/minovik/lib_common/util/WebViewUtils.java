/*
 * Shows HTML fragments in a WebView that sizes itself to its content: loadHtml wraps the fragment
 * in a fixed page, turns script off and installs an AutoMeasureWebViewClient bound to the view,
 * while adjustHeight and onPageLoaded are the resize and relayout steps used after loading.
 */
package com.minovik.lib_common.util;

import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Shows HTML fragments (goods details, rich text) in a WebView that grows to its content.
 */
public class WebViewUtils {
    /**
     * The viewport meta fits the page to the screen width and blocks zoom; the style scales images
     * down to the width and removes the body margins.
     */
    private static final String HTML_HEAD = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
            + "<style>img{max-width:100%;height:auto;}body{margin:0;padding:0;word-wrap:break-word;}</style></head><body>";
    private static final String HTML_TAIL = "</body></html>";

    /**
     * Loads the fragment wrapped in a page that fits images to the width. Nothing happens for a
     * finishing activity.
     */
    public static void loadHtml(RxAppCompatActivity activity, WebView webView, String html) {
        if (activity == null || activity.isFinishing() || webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        webView.setVerticalScrollBarEnabled(false);
        webView.setWebViewClient(new AutoMeasureWebViewClient(webView));
        // A null fragment loads as an empty page.
        webView.loadDataWithBaseURL(null, HTML_HEAD + (html == null ? "" : html) + HTML_TAIL, "text/html", "utf-8", null);
    }

    /**
     * Sets the height to the measured content height.
     */
    public static void adjustHeight(WebView webView) {
        // getContentHeight is in CSS pixels and is scaled here by density, so 500 at density 2
        // gives 1000 px; the measured height wins when it is larger.
        int height = Math.max(webView.getMeasuredHeight(),
                (int) (webView.getContentHeight() * webView.getResources().getDisplayMetrics().density));
        if (height <= 0) {
            return;
        }
        ViewGroup.LayoutParams params = webView.getLayoutParams();
        if (params != null) {
            params.height = height;
            webView.setLayoutParams(params);
        }
    }

    /**
     * Lays the page out again once it is loaded.
     */
    public static void onPageLoaded(WebView webView) {
        webView.requestLayout();
    }
}
