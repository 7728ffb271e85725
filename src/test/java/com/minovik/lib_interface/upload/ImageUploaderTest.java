/*
 * Picks images in the lib_picture gallery, fetches an upload token with QiniuTokenPresenter, and
 * sends each picture through ImageUploader.compressAndUpload. It then downloads every stored file
 * and compares it byte for byte. UploadPage is both the presenter's view and the upload listener,
 * and keeps the outcome per slot index in one map: a QiniuUploadFileResponse on success or an
 * Integer status from onProgress. The gallery is driven by clicking grid items, and a token with
 * an altered middle part checks that the upload host refuses it.
 */
package com.minovik.lib_interface.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.luck.picture.lib.entity.LocalMedia;
import com.minovik.dcfarm.AppDriver;
import com.minovik.dcfarm.AppTest;
import com.minovik.lib_interface.bean.QiniuTokenBean;
import com.minovik.lib_interface.bean.QiniuUploadFileResponse;
import com.minovik.lib_interface.listener.OnUploadListener;
import com.minovik.lib_interface.mvp.contract.QiniuTokenContract;
import com.minovik.lib_interface.presenter.QiniuTokenPresenter;
import com.minovik.lib_picture.PictureHelper;
import com.minovik.lib_picture.PictureResult;
import com.minovik.module_main.MainActivity;
import com.orhanobut.hawk.Hawk;
import com.trello.rxlifecycle2.LifecycleProvider;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Images picked from the gallery (lib_picture) are uploaded to the Qiniu stand-in with a token from the backend. */
public class ImageUploaderTest extends AppTest {

    /** The upload screen's part: it keeps the token and each slot's outcome. */
    static class UploadPage implements QiniuTokenContract.View2, OnUploadListener {
        final MainActivity activity;
        QiniuTokenBean token;
        /**
         * Keyed by the slot index given to compressAndUpload. Successes and statuses share the
         * map, so its size counts the slots that reported. A later callback for the same slot
         * replaces the earlier one.
         */
        final Map<Integer, Object> slots = new HashMap<>();

        UploadPage(MainActivity activity) {
            this.activity = activity;
        }

        public Activity getActivity() { return activity; }
        public LifecycleProvider getRxLifecycle() { return activity; }
        public void showLoadingView() { }
        public void dismissLoadingView() { }
        public void showToken(QiniuTokenBean bean) { token = bean; }
        public void showTokenError(String code, String message) { }
        public void onSuccess(int index, QiniuUploadFileResponse response) { slots.put(index, response); }
        public void onProgress(int index, int status) { slots.put(index, status); }
    }

    static void until(AppDriver app, BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) app.settle(0.2);
    }

    /**
     * Writes a 600x400 JPEG of one solid color into the public Pictures directory, where the
     * gallery lists it. Distinct colors give three distinct files.
     */
    static void photo(String name, int color) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /**
     * Depth-first search for the first GridView under v. It returns null when there is none,
     * including when v is not a ViewGroup.
     */
    static GridView grid(View v) {
        if (v instanceof GridView) return (GridView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            GridView g = grid(((ViewGroup) v).getChildAt(i));
            if (g != null) return g;
        }
        return null;
    }

    @Test
    public void pickedImagesAreUploaded() throws Exception {
        photo("farm1.jpg", 0xff4caf50);
        photo("farm2.jpg", 0xff8bc34a);
        photo("farm3.jpg", 0xffcddc39);
        Hawk.put("IS_FIRST_INSTALL", "true");
        AppDriver app = new AppDriver().launch().settle(3);
        signIn("13900054001");
        MainActivity main = (MainActivity) app.current();

        // With this builder configuration the gallery accepts two images, so the third click below
        // only raises the limit toast.
        PictureHelper.create().compress(true).multiple(true).rest(2).openGallery(main);
        app.settle(1);
        Activity picker = app.current();
        GridView gallery = grid(picker.getWindow().getDecorView());
        // Positions 1 to 3 are the three photos, since position 0 is the camera entry.
        for (int position = 1; position <= 3; position++) gallery.performItemClick(null, position, position); // 0: the camera
        assertEquals("你最多可以选择2张图片", ShadowToast.getTextOfLatestToast());
        assertTrue(app.tap("完成(2/2)"));
        // The selection comes back in the picker's result intent, read through its shadow.
        List<LocalMedia> media = PictureResult.obtainSelected(shadowOf(picker).getResultIntent());
        assertEquals(2, media.size());
        List<String> picked = new ArrayList<>();
        for (LocalMedia m : media) picked.add(m.isCompressed() ? m.getCompressPath() : m.getPath()); // as the app's pages read them

        UploadPage page = new UploadPage(main);
        QiniuTokenPresenter presenter = new QiniuTokenPresenter();
        presenter.attachView(page);
        presenter.requestToken();
        // The token arrives asynchronously through showToken, so the uploads must wait for it.
        until(app, () -> page.token != null);
        assertNotNull(page.token.token);
        for (int slot = 0; slot < 2; slot++) {
            ImageUploader.compressAndUpload(main, 100, picked.get(slot), slot, null, page.token.token, page);
        }
        // The regex replaces the first colon-delimited middle part; for example, a:b:c becomes
        // a:forged:c.
        String forged = page.token.token.replaceFirst(":[^:]*:", ":forged:"); // a well-formed token with a wrong signature
        ImageUploader.compressAndUpload(main, 100, picked.get(0), 2, null, forged, page);
        // Three entries mean all three uploads reported back, and slot 2 holds the status code of
        // the refused one.
        until(app, () -> page.slots.size() == 3);
        assertEquals(401, page.slots.get(2)); // refused by the upload host

        for (int slot = 0; slot < 2; slot++) {
            QiniuUploadFileResponse stored = (QiniuUploadFileResponse) page.slots.get(slot);
            // Fetches each stored file from its returned uri with a plain OkHttp call. The bytes
            // must equal the local file that was picked, and fsize must equal their length.
            byte[] served = new OkHttpClient().newCall(new Request.Builder().url(stored.uri).build()).execute().body().bytes();
            assertArrayEquals(Files.readAllBytes(new File(picked.get(slot)).toPath()), served);
            assertEquals(served.length, stored.fsize);
        }
    }
}
