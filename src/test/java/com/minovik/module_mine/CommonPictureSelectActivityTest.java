/*
 * Writes a 500 by 300 JPEG into the public Pictures folder, then opens the picture selector with
 * cropping on and a 4:3 ratio. It picks that picture from the album grid and confirms the uCrop
 * screen. It then waits for the selector to finish and checks that it returned RESULT_OK with the
 * path of a non-empty cropped file.
 */
package com.minovik.module_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.dcfarm.AppDriver;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The picture pick-and-crop activity, opened by its route with the extras it reads. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // uCrop measures the picture on the screen
public class CommonPictureSelectActivityTest extends MineSteps {

    /**
     * Depth-first search for the first GridView under v, which reaches the album grid without an
     * id.
     */
    private static GridView grid(View v) {
        if (v instanceof GridView) return (GridView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            GridView g = grid(((ViewGroup) v).getChildAt(i));
            if (g != null) return g;
        }
        return null;
    }

    @Test
    public void aPickedPictureIsCroppedAndItsPathReturned() throws Exception {
        // The album needs a picture on external storage, so one is written before the selector
        // starts.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(500, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff8bc34a);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "field.jpg"))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Storage and camera permissions are granted up front, before the selector is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        AppDriver app = start(null);
        ARouter.getInstance().build("/mine/CommonPictureSelectActivity").withBoolean("IS_HANDLE_CROP", true)
                .withInt("cropAspectRatioX", 4).withInt("cropAspectRatioY", 3).navigation();
        app.settle(1);
        Activity select = app.current();
        assertTrue(select.getClass().getName().endsWith("CommonPictureSelectActivity"));

        app.tap("photo"); // the album
        // Clicking item 0 with a null view and id 0 selects the first album entry.
        grid(app.current().getWindow().getDecorView()).performItemClick(null, 0, 0);
        app.settle(2);
        Activity crop = app.current();
        assertTrue(crop.getClass().getName().endsWith("UCropActivity"));
        // The crop is confirmed through its menu item, looked up by resource name.
        shadowOf(crop).clickMenuItem(crop.getResources().getIdentifier("menu_crop", "id", crop.getPackageName()));
        // Waits up to 40 settles of 0.25 for the crop result to reach the selector and finish it.
        for (int i = 0; i < 40 && !select.isFinishing(); i++) app.settle(0.25);

        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        File cropped = new File(shadowOf(select).getResultIntent().getStringExtra("filePath"));
        assertEquals("photo.jpg", cropped.getName());
        assertTrue(cropped.length() > 0);
    }
}
