/*
 * Covers the personal information page reached from the Account tab. The avatar test puts one
 * picture in public storage, picks it in the album and confirms the crop. It then waits until the
 * uploaded address reaches the user cached in Hawk and compares that address with the server's.
 * The nickname test checks the length rule on the edit page and follows an accepted name back to
 * the tab.
 */
package com.minovik.module_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.minovik.dcfarm.AppDriver;
import com.minovik.lib_common.bean.UserBean;
import com.minovik.module_main.MainActivity;
import com.minovik.module_mine.repository.MineRepository;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** Personal information (avatar, nickname) from the Account tab. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // uCrop measures the picture on the screen
public class PersonInfoFragmentTest extends MineSteps {

    private static GridView grid(View v) {
        // Depth-first: the first GridView in child order wins, and null comes back when the tree
        // has none.
        if (v instanceof GridView) return (GridView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            GridView g = grid(((ViewGroup) v).getChildAt(i));
            if (g != null) return g;
        }
        return null;
    }

    private static UserBean cached() {
        // The user bean the app keeps in Hawk under this key; the tests read it to see what the
        // app saved after an update.
        return Hawk.get("com.dianchou.dcpro.utils.Constants_USerInfo_Key");
    }

    @Test
    public void avatarIsPickedCroppedUploadedAndSaved() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // A single 600 × 400 picture, expected as the album's first grid item that is clicked
        // below.
        Bitmap bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff4caf50);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "me.jpg"))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Granted before the tap, so no permission prompt stands between the avatar row and the
        // album.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        String phone = "13900420001";
        AppDriver app = accountTab(phone);
        app.tap("iv_avatar");
        assertEquals("个人信息", text(app, "tv_title"));
        assertEquals(phone, text(app, "tv_phone"));
        assertEquals("未设置", text(app, "tv_address"));

        app.tap("rl_avatar");
        app.tap("photo"); // the album
        Activity picker = app.current();
        grid(picker.getWindow().getDecorView()).performItemClick(null, 0, 0);
        app.settle(2);
        Activity crop = app.current();
        // The crop page is confirmed through its menu item, found by name in the crop activity's
        // package.
        shadowOf(crop).clickMenuItem(crop.getResources().getIdentifier("menu_crop", "id", crop.getPackageName()));
        // Polls every quarter second for up to 40 rounds, about ten seconds, until the upload's
        // address reaches the cached user.
        for (int i = 0; i < 40 && cached().userInfoDTO.headImg == null; i++) app.settle(0.25);

        String head = cached().userInfoDTO.headImg;
        assertNotNull(head);
        assertEquals(head, ok(MineRepository.getInstance().getUserInfo().blockingFirst()).headImg);
        assertTrue(app.current().getIntent().getStringExtra("FragmentPath").endsWith("PersonInfoFragment"));
    }

    @Test
    public void nicknameNeedsThreeToSixteenCharacters() {
        AppDriver app = accountTab("13900430001");
        app.tap("tv_name");
        app.tap("rl_username");
        assertEquals("修改昵称", text(app, "tv_title"));
        assertEquals("未设置", text(app, "edit"));

        app.tap("close");
        // Two characters, below the minimum of three, so the page stays open with a toast.
        app.type("edit", "小王");
        app.tap("tv_right");
        assertEquals("昵称为3-16位字符", toast());
        assertTrue(app.current().getIntent().getStringExtra("FragmentPath").endsWith("UpdateUserInfoFragment"));

        app.type("edit", "农场主小王");
        app.tap("tv_right");
        app.settle(1);
        assertEquals("修改昵称成功", toast());
        // Five characters pass, and the page closes back on personal information with the new
        // name.
        assertEquals("农场主小王", text(app, "tv_username")); // back on personal information
        assertEquals("农场主小王", cached().nickName);

        app.back();
        assertTrue(app.current() instanceof MainActivity);
        app.settle(1);
        assertEquals("农场主小王", text(app, "tv_name"));
    }
}
