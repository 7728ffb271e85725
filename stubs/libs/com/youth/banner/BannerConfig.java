// Stand-in replacement for Banner 1.4.x (not served): only the members this app calls.
package com.youth.banner;

import android.view.Gravity;

/** Banner styles and indicator positions. */
public final class BannerConfig {
    /** A row of dots, one per image. */
    public static final int CIRCLE_INDICATOR = 1;
    /** The indicator at the right end of the bottom edge. */
    public static final int RIGHT = Gravity.RIGHT;

    private BannerConfig() {
    }
}
