// Stand-in replacement for PictureSelector 2.x (not served): only the members this app calls.
package com.luck.picture.lib.config;

/** The kinds of media a selector can offer; this stand-in offers images. */
public final class PictureMimeType {
    public static final int IMAGE = 1;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return IMAGE;
    }
}
