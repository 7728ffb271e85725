// Stand-in replacement for PictureSelector 2.x (not served): only the members this app calls.
package com.luck.picture.lib.config;

/** Selection modes and the result extra. */
public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    /** The result intent's extra: an ArrayList of LocalMedia. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
