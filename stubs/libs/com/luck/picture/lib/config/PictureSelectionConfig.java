// Stand-in replacement for PictureSelector 2.x (not served): only the members this app calls.
package com.luck.picture.lib.config;

import java.io.Serializable;

/** The options set on a PictureSelectionModel, carried to the selector page. */
public class PictureSelectionConfig implements Serializable {
    public static final String EXTRA = "PictureSelectorConfig";

    public int mimeType = PictureMimeType.IMAGE;
    public boolean camera;
    public int themeStyleId;
    public int selectionMode = PictureConfig.MULTIPLE;
    public int maxSelectNum = 9;
    public boolean isCamera = true;
    public boolean isGif;
    public boolean enablePreview = true;
    public boolean enPreviewVideo = true;
    public boolean enablePreviewAudio = true;
    public boolean previewEggs;
    public boolean openClickSound;
    public int overrideWidth;
    public int overrideHeight;
    public boolean enableCrop;
    public int aspectRatioX;
    public int aspectRatioY;
    public boolean freeStyleCropEnabled;
    public boolean circleDimmedLayer;
    public boolean showCropGrid = true;
    public boolean hideBottomControls = true;
    public boolean rotateEnabled = true;
    public boolean scaleEnabled = true;
    public int cropCompressQuality = 90;
    public boolean isCompress;
    public int minimumCompressSize = 100;
}
