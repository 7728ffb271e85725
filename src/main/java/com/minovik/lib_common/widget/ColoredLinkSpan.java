/*
 * A clickable text span. A tap opens the web page route through ARouter with the stored url. The
 * span is drawn in the given colour string, with an underline only when the underlined flag is
 * set.
 */
package com.minovik.lib_common.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public class ColoredLinkSpan extends ClickableSpan {

    private String url;
    private String color;
    private boolean underlined;
    private Context context;
    String label = "";

    public ColoredLinkSpan(Context context, String url, String color, boolean underlined) {
        this.context = context;
        this.url = url;
        this.color = color;
        this.underlined = underlined;
    }

    @Override
    public void onClick(View widget) {
        // greenChannel makes ARouter skip its interceptors, so this jump is not checked or
        // redirected by them.
        ARouter.getInstance()
                .build("/common/WebActivity")
                .withString("url", url)
                .greenChannel()
                .navigation();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // This runs on every redraw. Color.parseColor throws IllegalArgumentException for a string
        // it cannot parse, so the colour must be a form like "#RRGGBB".
        ds.setColor(Color.parseColor(color));
        ds.setUnderlineText(underlined);
    }


}
