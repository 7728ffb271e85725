/*
 * A LinkSpan for agreement links built from a context and a url; the title argument is not
 * forwarded, and LinkSpan gets null in its place.
 */
package com.minovik.lib_common.widget;

import android.content.Context;

/**
 * Agreement link that opens its url in the web page: the same span as LinkSpan. The last argument
 * names the linked text (the page shows its own title).
 */
public class LinkClickableSpan extends LinkSpan {

    public LinkClickableSpan(Context context, String url, String title) {
        super(context, url, null);
    }
}
