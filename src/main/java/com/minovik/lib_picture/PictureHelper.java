/*
 * Collects picker options in a fluent builder and turns them into a PictureSelector request. Each
 * setter stores a field and returns the same helper. Each of the three open methods builds an
 * image-only selection model, passes it through apply with the stored fields, and starts it under
 * its request code. apply is the only place the fields reach the library, so a new option needs a
 * line there as well. The static methods work on files instead: deleteOriginal removes a file and
 * asks the media scanner to rescan its path, and saveToAlbum copies a file into the public
 * pictures folder, inserts a MediaStore row for it and asks for a scan; the alias methods only
 * forward to them.
 */
package com.minovik.lib_picture;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Builder over PictureSelector: create(), the options, then openCamera / openGallery /
 * openSingleGallery. The result comes back to the activity's onActivityResult under
 * REQUEST_CAMERA (1), REQUEST_GALLERY (2) or REQUEST_SINGLE_GALLERY (3); read it with
 * PictureResult. Only images are offered.
 */
public class PictureHelper {
    /**
     * The three codes differ so onActivityResult can tell which open call a result belongs to;
     * changing one means changing the callers' checks too.
     */
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_GALLERY = 2;
    public static final int REQUEST_SINGLE_GALLERY = 3;
    /**
     * Serves as maxCount until rest is called, and only counts in multiple gallery mode, since
     * apply passes 1 in every other case.
     */
    private static final int DEFAULT_MAX_COUNT = 9;

    /**
     * The fields are read only inside apply, so changing them after an open call has no effect on
     * the page already started.
     */
    private boolean compress;
    private boolean crop;
    private boolean circleCrop;
    private boolean freeStyleCrop;
    private boolean showGif;
    /**
     * showCamera and previewImage start true and the other flags false, so create() alone gives a
     * single-image gallery with a camera entry and preview, no crop and no compression.
     */
    private boolean showCamera = true;
    private boolean previewImage = true;
    private boolean multiple;
    private int maxCount = DEFAULT_MAX_COUNT;
    /**
     * Both ratios start at 0, which apply reads as no fixed ratio; setting only one of them has no
     * effect.
     */
    private int aspectRatioX;
    private int aspectRatioY;

    public static PictureHelper create() {
        return new PictureHelper();
    }

    public PictureHelper compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureHelper enableCompress(boolean compress) {
        return compress(compress);
    }

    public PictureHelper crop(boolean crop) {
        this.crop = crop;
        return this;
    }

    public PictureHelper enableCrop(boolean crop) {
        return crop(crop);
    }

    /**
     * Crops to a circle (avatars).
     */
    public PictureHelper circleCrop(boolean circleCrop) {
        this.circleCrop = circleCrop;
        return this;
    }

    /**
     * Lets the user move the crop frame's edges freely.
     */
    public PictureHelper freeStyleCrop(boolean freeStyleCrop) {
        this.freeStyleCrop = freeStyleCrop;
        return this;
    }

    public PictureHelper aspectRatioX(int aspectRatioX) {
        this.aspectRatioX = aspectRatioX;
        return this;
    }

    public PictureHelper aspectRatioY(int aspectRatioY) {
        this.aspectRatioY = aspectRatioY;
        return this;
    }

    public PictureHelper showGif(boolean showGif) {
        this.showGif = showGif;
        return this;
    }

    /**
     * Only images are offered, so this changes nothing.
     */
    public PictureHelper showVideo(boolean showVideo) {
        return this;
    }

    /**
     * Shows the camera entry in the gallery.
     */
    public PictureHelper showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public PictureHelper previewImage(boolean previewImage) {
        this.previewImage = previewImage;
        return this;
    }

    public PictureHelper multiple(boolean multiple) {
        this.multiple = multiple;
        return this;
    }

    public PictureHelper multiSelect(boolean multiple) {
        return multiple(multiple);
    }

    /**
     * singleSelect(true) is multiple(false); multiple, multiSelect and singleSelect all write the
     * same field, so the last call wins.
     */
    public PictureHelper singleSelect(boolean single) {
        return multiple(!single);
    }

    /**
     * How many more images may be picked.
     */
    public PictureHelper rest(int count) {
        // Zero or a negative count is raised to 1 by apply, e.g. rest(0) with multiple still lets
        // one image be picked.
        this.maxCount = count;
        return this;
    }

    public void openCamera(Activity activity) {
        // The camera path forces single selection, whatever multiple holds.
        apply(PictureSelector.create(activity).openCamera(PictureMimeType.ofImage()), false)
                .forResult(REQUEST_CAMERA);
    }

    public void openGallery(Activity activity) {
        // Only this entry honours multiple and maxCount.
        apply(PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()), multiple)
                .forResult(REQUEST_GALLERY);
    }

    public void openSingleGallery(Activity activity) {
        // Always single, even on a helper set to multiple.
        apply(PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()), false)
                .forResult(REQUEST_SINGLE_GALLERY);
    }

    private PictureSelectionModel apply(PictureSelectionModel model, boolean multiple) {
        // With multiple true and maxCount 3 the model gets MULTIPLE and maxSelectNum 3; with
        // multiple false it gets SINGLE and 1, whatever maxCount holds.
        model.selectionMode(multiple ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .maxSelectNum(multiple ? Math.max(maxCount, 1) : 1)
                .previewImage(previewImage)
                .isCamera(showCamera)
                .isGif(showGif)
                .enableCrop(crop)
                .freeStyleCropEnabled(freeStyleCrop)
                .circleDimmedLayer(circleCrop)
                .compress(compress);
        // The ratio is applied only when both sides are positive, e.g. 1 and 1 asks for a square
        // frame, while 0 and 1 leaves withAspectRatio uncalled.
        if (aspectRatioX > 0 && aspectRatioY > 0) {
            model.withAspectRatio(aspectRatioX, aspectRatioY);
        }
        return model;
    }

    /**
     * Deletes the camera's original file once a compressed or cropped copy is used.
     */
    public static void deleteOriginal(Context context, String path) {
        // A null or empty path returns without touching the file system.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        // The scan is requested only after a successful delete, so a missing file or a failed
        // delete sends no broadcast.
        if (file.exists() && file.delete()) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
    }

    public static void removeOriginalImage(Context context, String path) {
        deleteOriginal(context, path);
    }

    /**
     * Copies the image into the device's pictures folder and announces it to the gallery.
     */
    public static void saveToAlbum(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File source = new File(path);
        // A missing source ends the call quietly, with no copy and no row inserted.
        if (!source.exists()) {
            return;
        }
        File album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File target = new File(album, source.getName());
        try {
            // If the folder is absent and cannot be created, nothing is copied or recorded.
            if (!album.exists() && !album.mkdirs()) {
                return;
            }
            // Comparing canonical paths skips the copy when the source already is the target,
            // because opening the output would truncate the file before it is read. A different
            // file of the same name in the folder is overwritten.
            if (!target.getCanonicalPath().equals(source.getCanonicalPath())) {
                copy(source, target);
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, target.getAbsolutePath());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)));
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    public static void saveLocalImageToGallery(Context context, String path) {
        saveToAlbum(context, path);
    }

    /**
     * Streams the file in 8192-byte chunks until read returns -1. The nested finally blocks close
     * the output before the input, and still close the input when opening the output throws.
     */
    private static void copy(File source, File target) throws IOException {
        InputStream in = new FileInputStream(source);
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
