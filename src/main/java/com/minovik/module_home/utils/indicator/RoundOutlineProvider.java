/*
 * Supplies the rounded outline a view is clipped or shadowed to, with the radius fixed at
 * construction.
 */
package com.minovik.module_home.utils.indicator;

import android.graphics.Outline;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Clips a view to a rectangle with corners of the given radius.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
class RoundOutlineProvider extends ViewOutlineProvider {
    private final float radius;

    RoundOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // Uses the view's size at each call, so the outline follows resizes; a radius of 0 gives
        // square corners.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
