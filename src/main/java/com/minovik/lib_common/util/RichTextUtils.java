/*
 * Shows an HTML fragment in a WebView by handing it to WebViewUtils.loadHtml, which applies its
 * own guards.
 */
package com.minovik.lib_common.util;

import android.webkit.WebView;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * 富文本展示
 */
public class RichTextUtils {

    public static void loadRichText(RxAppCompatActivity activity, WebView webView, String html) {
        WebViewUtils.loadHtml(activity, webView, html);
    }
}
