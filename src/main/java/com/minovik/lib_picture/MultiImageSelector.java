package com.minovik.lib_picture;

/**
 * PictureHelper under the name the goods image page uses: create() and the same options.
 */
public class MultiImageSelector extends PictureHelper {
}
