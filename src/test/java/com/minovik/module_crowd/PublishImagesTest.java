/*
 * Covers the publish form's cover image and the image manager. Pictures are written as real files
 * into the public pictures directory, chosen through the gallery or the camera, cropped, uploaded,
 * and then checked through the fragments' private fields, read by reflection. Deleting and
 * reordering are driven with real touch events, so ItemTouchHelper's long-press drag runs as it
 * would on a device. Tests that decode images first check that java.io is open to Robolectric and
 * are skipped otherwise. Successful uploads are recognised by "/files/" in the stored URL.
 */
package com.minovik.module_crowd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.minovik.dcfarm.AppDriver;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.module_crowd.bean.FarmerCommodityVo;
import com.minovik.module_crowd.page.PublisGoodsUploadImageFm;
import com.orhanobut.hawk.Hawk;

import org.junit.Assume;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/** The publish form's cover image and the image manager: pick, upload to the Qiniu stand-in, delete, reorder, retry, save. */
public class PublishImagesTest extends FarmFlows {

    /** A picture in the device's pictures folder: a real JPEG, or (broken) bytes no decoder reads. */
    static File picture(String name, boolean broken) throws IOException {
        // The gallery lists this directory; mkdirs creates it when the emulated storage does not
        // have it yet.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            if (broken) {
                // 400 KiB of random bytes from a fixed seed, so the broken file has the same
                // content on every run.
                byte[] b = new byte[400 * 1024];
                new Random(7).nextBytes(b);
                out.write(b);
            } else {
                Bitmap bmp = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
                // OR-ing with Color.BLACK (0xFF000000) forces the alpha byte to 0xFF. Each name
                // then gives an opaque colour of its own, and therefore a distinct JPEG.
                new Canvas(bmp).drawColor(name.hashCode() | Color.BLACK);
                bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        return f;
    }

    /**
     * Real decoding (native graphics, uCrop) closes file descriptors through Robolectric, which needs the test JVM to open
     * java.io to it (surefire argLine --add-opens java.base/java.io=ALL-UNNAMED); without it these tests are skipped.
     */
    static void assumeJavaIoOpen() {
        Assume.assumeTrue(Object.class.getModule().isOpen("java.io", PublishImagesTest.class.getModule()));
    }

    static void allowPictures() {
        // Storage and camera are granted up front so no picker stops at a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
    }

    static View manager(AppDriver app) {
        return fragment(app, PublisGoodsUploadImageFm.class).getView();
    }

    @SuppressWarnings("unchecked")
    static List<String> grid(AppDriver app) {
        // The manager's own list is returned, not a copy, so later reads see its changes. Callers
        // that must remember a state copy it first.
        return (List<String>) readField(fragment(app, PublisGoodsUploadImageFm.class), "selectedImages");
    }

    static Object readField(Object o, String name) {
        try {
            // getDeclaredField looks only at the object's own class, not its superclasses. A
            // missing field surfaces as IllegalStateException and fails the test.
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** From an empty form, the detail-image strip's tile opens the manager for detail images. */
    static AppDriver openDetailManager(String phone) {
        farmer(phone);
        allowPictures();
        AppDriver app = openFarmTab();
        app.tap("iv_right");
        View strip = in(PublishGoodsTest.form(app), "image_detail_recyclerview");
        // On an empty form the detail strip holds only its add tile, so the first imageView in it
        // is that tile.
        click(app, in(strip, "imageView"));
        app.settle(1);
        assertNotNull(app.find("上传商品详情图片"));
        return app;
    }

    /** The gallery: marks the named pictures and confirms. */
    static void pickFromGallery(AppDriver app, String... names) {
        click(app, lastTile(app));
        app.tap("photo");
        // tap returns whether a view matched, so every named picture must appear as a gallery
        // cell.
        for (String n : names) assertTrue(app.tap(n)); // a picture's cell
        // The confirm label starts with the number picked; for three names it is matched as
        // "完成(3".
        assertTrue(app.tap("完成(" + names.length));
        app.settle(1);
    }

    /** The add tile: the grid's cell after the images. */
    static View lastTile(AppDriver app) {
        RecyclerView rv = (RecyclerView) in(manager(app), "recyclerView");
        // The add tile comes after the images, so it is the RecyclerView's last laid-out child.
        return in(rv.getChildAt(rv.getChildCount() - 1), "imageView");
    }

    /** A long press on one cell, then a finger moving onto another cell and lifting: ItemTouchHelper's drag. */
    static void drag(AppDriver app, View from, View to) {
        int[] a = new int[2], b = new int[2], rv = new int[2];
        // Events are sent to the list, so both cells' screen positions are turned into the list's
        // coordinates.
        View list = (View) from.getParent();
        from.getLocationOnScreen(a);
        to.getLocationOnScreen(b);
        list.getLocationOnScreen(rv);
        float x0 = a[0] - rv[0] + from.getWidth() / 2f, y0 = a[1] - rv[1] + from.getHeight() / 2f;
        // a little past the other cell's centre, so that the dragged cell's far edge passes the other's
        float x1 = b[0] - rv[0] + to.getWidth() / 2f + Math.signum(b[0] - a[0]) * to.getWidth() / 4f;
        float y1 = b[1] - rv[1] + to.getHeight() / 2f + Math.signum(b[1] - a[1]) * to.getHeight() / 4f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        // Idling the looper past the platform's long-press timeout with the finger down lets
        // ItemTouchHelper start the drag before any move arrives.
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        for (int i = 1; i <= 10; i++) {
            long now = SystemClock.uptimeMillis();
            // Ten evenly spaced moves, each followed by 50 ms of looper time, give ItemTouchHelper
            // the steps it needs to see the cell cross and swap the items.
            list.dispatchTouchEvent(MotionEvent.obtain(t, now, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        // Lifting at the final point ends the drag, and the reordered list is what the manager
        // keeps.
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x1, y1, 0));
        app.settle(1);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // uCrop computes its crop with real matrices
    public void theCoverIsTakenCroppedAndUploaded() {
        // The crop and upload need real decoding; without open java.io the test is skipped, not
        // failed.
        assumeJavaIoOpen();
        farmer("13900036001");
        allowPictures();
        FarmerCommodityVo vo = draft("封面杏", HOUR, 48 * HOUR);
        // Without a cover the draft is otherwise complete, so submit stops at the cover check.
        vo.headImg = null;
        Hawk.put(CommonUtils.getCacheKey(), vo);
        AppDriver app = openFarmTab();
        app.tap("iv_right");
        app.tap("tvContinue");
        assertEquals("请上传商品封面图", PublishGoodsTest.submit(app));
        click(app, in(PublishGoodsTest.form(app), "image_face"));
        app.tap("take_photo");
        app.tap("拍照");
        // uCrop offers its crop action once the photo is loaded
        assertTrue(waitFor(app, 10, () -> app.find("menu_crop") != null));
        // Pressing the crop action finishes uCrop, which hands the cropped file back to the form
        // for upload.
        shadowOf(app.current()).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop);
        assertTrue("back in the form", waitFor(app, 10, () -> fragment(app, com.minovik.module_crowd.page.PublishGoodsFm.class) != null));
        com.minovik.module_crowd.page.PublishGoodsFm form = fragment(app, com.minovik.module_crowd.page.PublishGoodsFm.class);
        // The cover URL is set only once the upload answers, so it is polled for.
        assertTrue(waitFor(app, 10, () -> readField(form, "headImageUrl") != null));
        // with the cover the draft is complete: the channel page opens and the draft keeps the uploaded cover
        PublishGoodsTest.submit(app);
        app.settle(1);
        assertNotNull(fragment(app, com.minovik.module_crowd.page.SellChannelFm.class));
        FarmerCommodityVo kept = Hawk.get(CommonUtils.getCacheKey());
        // The kept URL is also the failure message, so a wrong value shows up in the report.
        assertTrue(kept.headImg, kept.headImg.contains("/files/"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFormKeepsAtMostTenDetailImages() {
        assumeJavaIoOpen();
        farmer("13900036004");
        allowPictures();
        FarmerCommodityVo vo = draft("十图梅", HOUR, 48 * HOUR);
        // Ten stored detail URLs fill the list before the eleventh picture is taken.
        for (int i = 0; i < 10; i++) vo.commodityDetailList.add("http://127.0.0.1/img/detail-" + i + ".jpg");
        Hawk.put(CommonUtils.getCacheKey(), vo);
        AppDriver app = openFarmTab();
        app.tap("iv_right");
        app.tap("tvContinue");
        com.minovik.module_crowd.page.PublishGoodsFm form = fragment(app, com.minovik.module_crowd.page.PublishGoodsFm.class);
        click(app, in(form.getView(), "image_detail"));
        app.tap("take_photo");
        app.tap("拍照");
        assertTrue(waitFor(app, 10, () -> app.find("menu_crop") != null));
        shadowOf(app.current()).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop);
        // the eleventh picture is uploaded, but the list stays at ten
        assertTrue(waitFor(app, 15, () -> readField(form, "qiniuToken") != null && in(form.getView(), "view_loading") == null));
        // Still ten entries: the eleventh upload does not grow the list.
        assertEquals(10, ((List<?>) readField(form, "detailImageList")).size());
    }

    @Test
    public void aGoodsImageIsAddedThroughItsTile() throws IOException {
        assumeJavaIoOpen();
        picture("goods-a.jpg", false);
        farmer("13900036005");
        allowPictures();
        AppDriver app = openFarmTab();
        app.tap("iv_right");
        // The suffix picks the second view with that id; the first belongs to the detail strip.
        assertTrue(app.tap("imageView 2")); // the goods-image strip's tile; the detail strip's comes first
        assertNotNull(app.find("上传商品图片"));
        assertTrue(app.tap("imageView")); // the manager's add tile
        app.tap("photo");
        // Picking a single picture goes straight to its crop, with no confirm step.
        assertTrue(app.tap("goods-a.jpg")); // a single picture, then its crop
        assertTrue(waitFor(app, 10, () -> app.find("menu_crop") != null));
        shadowOf(app.current()).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop);
        assertTrue(waitFor(app, 10, () -> fragment(app, PublisGoodsUploadImageFm.class) != null && grid(app).size() == 1));
        assertTrue(grid(app).get(0).contains("/files/"));
        app.tap("tv_save");
        app.settle(1);
        RecyclerView strip = (RecyclerView) in(PublishGoodsTest.form(app), "image_recyclerview");
        assertEquals(2, strip.getAdapter().getItemCount()); // the image and the add tile
    }

    @Test
    public void detailImagesAreUploadedDeletedReorderedAndSaved() throws IOException {
        assumeJavaIoOpen();
        picture("detail-a.jpg", false);
        picture("detail-b.jpg", false);
        picture("detail-c.jpg", false);
        AppDriver app = openDetailManager("13900036002");
        pickFromGallery(app, "detail-a.jpg", "detail-b.jpg", "detail-c.jpg");
        assertTrue(waitFor(app, 10, () -> grid(app).size() == 3));
        // The copy keeps the uploaded order, because grid() returns the fragment's live list.
        List<String> uploaded = new java.util.ArrayList<>(grid(app));
        for (String u : uploaded) assertTrue(u, u.contains("/files/"));
        // Three distinct URLs show each picture was uploaded separately.
        assertEquals(3, new java.util.HashSet<>(uploaded).size());

        RecyclerView rv = (RecyclerView) in(manager(app), "recyclerView");
        // Deleting the middle cell of [a, b, c] leaves [a, c].
        click(app, in(rv.getChildAt(1), "delet"));
        assertEquals(java.util.Arrays.asList(uploaded.get(0), uploaded.get(2)), grid(app));
        // Dragging the first cell onto the second swaps them: [a, c] becomes [c, a].
        drag(app, rv.getChildAt(0), rv.getChildAt(1));
        assertEquals(java.util.Arrays.asList(uploaded.get(2), uploaded.get(0)), grid(app));

        app.tap("tv_save");
        app.settle(1);
        // back in the form: its detail strip holds the camera tile and the two images
        RecyclerView strip = (RecyclerView) in(PublishGoodsTest.form(app), "image_detail_recyclerview");
        // Two images plus the add tile make three adapter items.
        assertEquals(3, strip.getAdapter().getItemCount());
    }

    /** A detail image taken with the form's camera (detail images are not cropped) is uploaded, not deleted first. */
    @Test
    public void aCameraDetailImageIsUploaded() {
        AppDriver app = openDetailManager("13900036006");
        // Saving with nothing picked leaves the manager and returns to the form, where its own
        // camera is used next.
        app.tap("tv_save");
        app.settle(1);
        com.minovik.module_crowd.page.PublishGoodsFm form = fragment(app, com.minovik.module_crowd.page.PublishGoodsFm.class);
        click(app, in(form.getView(), "image_detail"));
        app.tap("take_photo");
        app.tap("拍照");
        // The photo goes straight into the form's detail list once uploaded, with no crop step in
        // between.
        assertTrue(waitFor(app, 15, () -> ((List<?>) readField(form, "detailImageList")).size() == 1));
        assertTrue(((List<?>) readField(form, "detailImageList")).get(0).toString().contains("/files/"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real decoders: the broken picture fails to compress
    public void aFailedUploadIsOfferedAgain() throws IOException {
        assumeJavaIoOpen();
        picture("retry-ok.jpg", false);
        File broken = picture("retry-bad.jpg", true);
        AppDriver app = openDetailManager("13900036003");
        pickFromGallery(app, "retry-ok.jpg", "retry-bad.jpg");
        // The failure dialog appears with a retry button. Only the readable picture is in the
        // grid, and the message counts one failed picture.
        assertTrue(waitFor(app, 10, () -> app.find("tv_quer") != null));
        assertEquals(1, grid(app).size());
        assertEquals(app.current().getString(R.string.picture_error_tip, 1), text(app.roots().get(app.roots().size() - 1), "tv_content"));

        // the picture is readable now: retry uploads it
        picture("retry-bad.jpg", false);
        assertTrue(broken.exists());
        app.tap("tv_quer");
        assertTrue(waitFor(app, 10, () -> grid(app).size() == 2));
        // After a successful retry the dialog is gone.
        assertNull(app.find("tv_quer"));
    }
}
