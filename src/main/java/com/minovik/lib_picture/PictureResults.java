package com.minovik.lib_picture;

/**
 * PictureResult under the name the avatar page uses.
 */
public class PictureResults extends PictureResult {
}
