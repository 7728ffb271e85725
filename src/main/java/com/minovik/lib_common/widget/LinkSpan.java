package com.minovik.lib_common.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Text span that opens its url in the common web page route when tapped, passed as the "url"
 * extra.
 */
public class LinkSpan extends ClickableSpan {

    private String url;
    private String color;
    private Context context;

    public LinkSpan(Context context, String url, String color) {
        this.context = context;
        this.url = url;
        this.color = color;
    }

    @Override
    public void onClick(View widget) {
        // greenChannel skips ARouter interceptors, so this jump is never checked or redirected by
        // them.
        ARouter.getInstance()
                .build("/common/WebActivity")
                .withString("url", url)
                .greenChannel()
                .navigation();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Link text is always drawn in this one fixed colour with no underline.
        ds.setColor(Color.parseColor("#857BFF"));
        ds.setUnderlineText(false);
    }
}
