/*
 * Holds the fixed defaults that IndicatorOptions starts from. The sizes are converted from dp to
 * pixels once, when the class loads, using the system display metrics.
 */
package com.minovik.module_home.utils.indicator;

public class IndicatorDefaults {
    public final static int DEFAULT_INTERVAL = 3000;
    public final static int DEFAULT_ANIMATION_DURATION = 600;

    /**
     * Colours are ARGB ints with an alpha byte of 0x88, so both are drawn partly transparent.
     */
    public final static int DEFAULT_NORMAL_COLOR = 0x88FFFFFF;
    public final static int DEFAULT_SELECTED_COLOR = 0x88000000;

    /**
     * The pixel value is cut to an int; for example 5dp at density 1.5 gives 7.5, which becomes 7.
     */
    public final static int DEFAULT_NORMAL_WIDTH = (int) IndicatorViewUtils.dpToPx(5);
    public final static int DEFAULT_SELECTED_WIDTH = (int) IndicatorViewUtils.dpToPx(7);
    public final static int DEFAULT_SPACING = (int) IndicatorViewUtils.dpToPx(5);
    public final static int DEFAULT_SIZE = (int) IndicatorViewUtils.dpToPx(5);
    public final static int DEFAULT_HEIGHT = (int) IndicatorViewUtils.dpToPx(3);
    public final static int DEFAULT_RADIUS = (int) IndicatorViewUtils.dpToPx(3);

    public final static boolean ENABLE_LOOP = true;
    public final static boolean ENABLE_ANIMATION = true;
}
