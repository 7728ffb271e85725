/*
 * Turns the intent that a PictureHelper page returns into the list of picked LocalMedia, and never
 * returns null: a null intent, or a null list from PictureSelector, becomes a fresh empty list.
 * The other two methods only forward to obtainSelected.
 */
package com.minovik.lib_picture;

import android.content.Intent;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the picked media from the result intent of PictureHelper's pages; empty when there is
 * none.
 */
public class PictureResult {

    public static List<LocalMedia> obtainSelected(Intent data) {
        if (data == null) {
            return new ArrayList<>();
        }
        List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
        return result == null ? new ArrayList<LocalMedia>() : result;
    }

    public static List<LocalMedia> getMediaList(Intent data) {
        return obtainSelected(data);
    }

    public static List<LocalMedia> obtainMediaList(Intent data) {
        return obtainSelected(data);
    }
}
