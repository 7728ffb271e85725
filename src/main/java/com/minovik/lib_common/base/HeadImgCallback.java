/*
 * Receives the script result after the avatar is written to the page's localStorage; the body
 * leaves the value unused.
 */
package com.minovik.lib_common.base;

import android.webkit.ValueCallback;

class HeadImgCallback implements ValueCallback<String> {
    final WebActivity activity;

    HeadImgCallback(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveValue(String value) {
    }
}
