/*
 * Shows a picture-source dialog with three choices: take a photo, pick from the gallery, or
 * cancel. It returns a file path to its caller. initView() reads the crop settings from the intent
 * extras, plays the enter animation, requests storage and camera permission, and creates the save
 * folder. initListener() wires the three buttons. The camera and the gallery each return to
 * onActivityResult under their own request code. That method stores resultPath and then either
 * starts a UCrop crop (when IS_HANDLE_CROP was passed) or signals the handler with message -1; the
 * crop result, in turn, overwrites resultPath and signals the handler again. returnResult() sets
 * RESULT_OK with "filePath" and starts the exit animation through cancel().
 */
package com.minovik.module_mine.page;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.minovik.lib_common.base.BaseAppConpatActivity;
import com.minovik.lib_common.util.StoragePaths;
import com.minovik.module_mine.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.List;

// 图片选择界面
// - 拍照
// - 从相册选取
@Route(path = "/mine/CommonPictureSelectActivity")
public class CommonPictureSelectActivity extends BaseAppConpatActivity implements View.OnClickListener {

    /**
     * Request code for the UCrop screen, checked in onActivityResult next to code 1 (camera) and
     * code 2 (gallery).
     */
    public static final int CROP_IMAGE_REQUEST_CODE = 0x45;
    public static final int CROP_IMAGE_RESULT_CODE = 0x46;
    /**
     * Intent extra keys read by readIntentExtras(); callers must use these exact strings for the
     * settings to take effect.
     */
    public static final String CROP_IMAGE_WIDTH = "CROP_IMAGE_WIDTH";
    public static final String CROP_IMAGE_HEIGHT = "CROP_IMAGE_HEIGHT";
    public static final String IS_HANDLE_CROP = "IS_HANDLE_CROP";
    /**
     * Extra keys for the crop frame ratio, both defaulting to 1, so the crop is square unless the
     * caller passes both values.
     */
    public static final String CROP_ASPECT_RATIO_X = "cropAspectRatioX";
    public static final String CROP_ASPECT_RATIO_Y = "cropAspectRatioY";

    TextView takePhotoView;
    TextView photoView;
    TextView cancelView;
    private Animation exitAnimation;
    private Bitmap bitmap;
    /**
     * Path reported back to the caller. onActivityResult sets it from the picker result or from
     * the UCrop output before it signals the handler.
     */
    String resultPath;
    private View container2;
    private String saveDir; // 图片默认保存路径

    /**
     * Fixed UCrop destination, set inside startCrop(); it stays null until a crop has started.
     */
    private String cropOutputPath;

    private int cropWidth = 0;
    private int cropHeight = 0;
    /**
     * Read from IS_HANDLE_CROP. When true, readIntentExtras also sets compressEnabled to false and
     * quality to 100, so the image goes to the cropper uncompressed and the cropper saves it at
     * full quality.
     */
    private boolean handleCrop = false; //是否需要裁剪
    private boolean compressEnabled = true; //是否压缩
    /**
     * Passed to the picker's cropCompressQuality and to UCrop's setCompressionQuality. It is 60 by
     * default and 100 when crop handling is on.
     */
    private int quality = 60; // 质量系数
    /**
     * Passed to the picker as minimumCompressSize in both openCamera() and openGallery().
     */
    private int maxSize = 100;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;

    /**
     * Receives message -1 each time onActivityResult has stored a final resultPath.
     */
    Handler handler = new PictureSelectHandler(this);

    /**
     * Builds a UCrop request from the picked file to a fixed output file, with the configured
     * aspect ratio and display options. It starts the crop under CROP_IMAGE_REQUEST_CODE, so the
     * result comes back through onActivityResult.
     */
    private void startCrop(String filePath) {

        UCrop.Options options = new UCrop.Options();

        // Every crop writes to the same photo.jpg in the external storage root, so each crop
        // replaces the file from the one before.
        cropOutputPath = Environment.getExternalStorageDirectory() + File.separator + "photo.jpg";

        Uri destinationUri = Uri.fromFile(new File(cropOutputPath));
        UCrop uCrop = UCrop.of(Uri.fromFile(new File(filePath)), destinationUri);
        // Locks the crop frame to aspectRatioX:aspectRatioY; for example, extras of 16 and 9 give
        // a 16:9 frame.
        uCrop.withAspectRatio(aspectRatioX, aspectRatioY);

        options.setMaxScaleMultiplier(5f);
        options.setAllowedGestures(1, 0, 3);
        options.setToolbarTitle("裁剪");
        options.setCropGridStrokeWidth(2);
        options.setCropFrameStrokeWidth(2);
        options.setHideBottomControls(true);
        options.setShowCropGrid(false);
        options.setShowCropFrame(true);
        options.setToolbarWidgetColor(Color.parseColor("#ffffff"));
        options.setDimmedLayerColor(Color.parseColor("#AA000000"));
        options.setToolbarColor(Color.parseColor("#000000"));
        options.setStatusBarColor(Color.parseColor("#000000"));
        options.setCropGridColor(0xFFFFFF00);
        options.setCropFrameColor(0xFFFFFFFF);
        // Equals 100 in practice, because startCrop is reached only when handleCrop is true, and
        // readIntentExtras sets quality to 100 in that case.
        options.setCompressionQuality(quality);

        // Caps the bitmap UCrop decodes for editing at 800 pixels.
        options.setMaxBitmapSize(800);
        uCrop.withOptions(options);

        int width = cropWidth;
        uCrop.start(this, CROP_IMAGE_REQUEST_CODE);
    }

    /**
     * Returns the path under the "filePath" extra with RESULT_OK. It plays the exit animation
     * rather than calling finish() itself.
     */
    final void returnResult(String path) {

        Intent i = new Intent();
        i.putExtra("filePath", path);
        setResult(RESULT_OK, i);
        cancel();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or empty results are dropped without any message to the handler, and
        // super.onActivityResult is called only on this success path.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                // Camera result. Only the first picked item is used. The compressed path is
                // preferred when the picker compressed the image, and the cut path is used
                // otherwise.
                case 1:
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    if (list != null && list.size() != 0) {
                        LocalMedia media = list.get(0);
                        if (media != null) {
                            if (media.isCompressed()) {
                                resultPath = media.getCompressPath();
                            } else {
                                resultPath = media.getCutPath();
                            }
                            if (handleCrop) {
                                // The crop starts from the original file (getPath), not from
                                // resultPath, and the path from the crop result replaces
                                // resultPath later.
                                startCrop(media.getPath());
                            } else {
                                handler.sendEmptyMessage(-1);
                            }
                        }
                    }

                    break;
                // Gallery result, handled exactly like the camera case.
                case 2:
                    List<LocalMedia> list1 = PictureSelector.obtainMultipleResult(data);
                    if (list1 != null && list1.size() != 0) {
                        LocalMedia media = list1.get(0);
                        if (media != null) {
                            if (media.isCompressed()) {
                                resultPath = media.getCompressPath();
                            } else {
                                resultPath = media.getCutPath();
                            }
                            if (handleCrop) {
                                startCrop(media.getPath());
                            } else {
                                handler.sendEmptyMessage(-1);
                            }
                        }
                    }
                    break;
                case CROP_IMAGE_REQUEST_CODE:

                    // UCrop puts the cropped file's Uri in the result, and its path becomes the
                    // value returned to the caller.
                    Uri resultUri = UCrop.getOutput(data);
                    resultPath = resultUri.getPath();
                    handler.sendEmptyMessage(-1);
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean isToolBarEnabled() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // Frees the bitmap's pixel memory at once, rather than waiting for the collector, when a
        // bitmap is still held.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
            System.gc();
        }

        super.onDestroy();
    }

    /**
     * Deletes the crop output file if it exists. Before any crop, cropOutputPath is null, so the
     * File constructor throws and the catch handles it.
     */
    private void setupLayout() {

        try {
            File tempFile = new File(cropOutputPath);
            if (tempFile.exists() && tempFile.isFile())
                tempFile.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the crop settings from the launching intent. The defaults (no crop, 0 by 0 size, 1:1
     * ratio) apply to any missing extra.
     */
    private void readIntentExtras() {
        try {
            if (getIntent() != null) {
                handleCrop = getIntent().getBooleanExtra(IS_HANDLE_CROP, false);
                cropWidth = getIntent().getIntExtra(CROP_IMAGE_WIDTH, 0);
                cropHeight = getIntent().getIntExtra(CROP_IMAGE_HEIGHT, 0);
                aspectRatioX = getIntent().getIntExtra(CROP_ASPECT_RATIO_X, 1);
                aspectRatioY = getIntent().getIntExtra(CROP_ASPECT_RATIO_Y, 1);
            }

            // Cropping comes after the picker, so the picker must not compress first; otherwise
            // the image would lose quality twice.
            if (handleCrop) {
                compressEnabled = false;
                quality = 100;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for storage write and camera access together; PermissionObserver receives the outcome.
     */
    private void requestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new PermissionObserver(this));
    }

    /**
     * Camera only, returned under request code 1. The picker's own crop is disabled because
     * cropping, when needed, is done by UCrop in startCrop().
     */
    private void openCamera() {
        // 单独拍照
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(false)
                .compress(compressEnabled)
                .cropCompressQuality(quality)
                .minimumCompressSize(maxSize)

                .withAspectRatio(1, 1)
                .forResult(1);
    }

    /**
     * Single-image gallery pick, returned under request code 2. Its compression and quality follow
     * the same fields as the camera.
     */
    private void openGallery() {

        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .selectionMode(1)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(false)

                .enableCrop(false)
                .compress(compressEnabled)
                .glideOverride(160, 160)
                .previewEggs(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(false)

                .isGif(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)

                .showCropGrid(false)

                .openClickSound(false)

                .cropCompressQuality(quality)
                .minimumCompressSize(maxSize)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .forResult(2);
    }

    @Override
    protected void initListener() {
        // The three TextViews are looked up in initView(), so they must be found before this runs,
        // or setOnClickListener will throw.
        super.initListener();

        takePhotoView.setOnClickListener(this);
        photoView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        // Stops the dialog from closing on an outside tap, so the exit animation in cancel() is
        // the way it closes.
        setFinishOnTouchOutside(false);

        readIntentExtras();
        container2 = findViewById(R.id.container);
        exitAnimation = AnimationUtils.loadAnimation(this, R.anim.dialog_exit);
        // fillAfter keeps the container at the animation's end state, so it stays hidden until the
        // listener reacts.
        exitAnimation.setFillAfter(true);

        Animation enterAnimation = AnimationUtils.loadAnimation(this, R.anim.dialog_enter);
        container2.startAnimation(enterAnimation);

        // Default save folder under external storage, created below if missing.
        saveDir = StoragePaths.getExternalStorageRoot() + "/dcjr/image/";

        exitAnimation.setAnimationListener(new PictureSelectAnimationListener(this));

        requestPermissions();

        File f = new File(saveDir);
        if (!f.exists())
            f.mkdirs();

        takePhotoView = (TextView) findViewById(R.id.take_photo);
        photoView = (TextView) findViewById(R.id.photo);
        cancelView = (TextView) findViewById(R.id.cancel);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_choose_image;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.take_photo) {
            openCamera();
        } else if (id == R.id.photo) {
            openGallery();
        } else if (id == R.id.cancel) {
            cancel();
        }
    }

    /**
     * 播放退出动画
     */
    public void cancel() {
        // Plays the exit animation, whose listener (PictureSelectAnimationListener) takes over
        // once it runs; the cancel button, returnResult() and any other caller of cancel() all go
        // through here.
        container2.startAnimation(exitAnimation);
    }

    @Override
    protected void initData() {

    }
}
