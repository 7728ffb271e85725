/*
 * Fills the farm settlement form for a certified user, opened from the Home tab, and checks its
 * validation in the order the form applies it. The area is set either from a location fix, which
 * the backend turns into names, or by hand through a three-level picker. Photos for the ID and
 * licence slots are handed back as picker results built from JPEG files, and the OCR fills in name
 * and ID number from the front of the ID card. A successful submission opens the result fragment,
 * and the company test reads the application back from the backend.
 */
package com.minovik.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.amap.api.location.AMapLocation;

import com.contrarywind.view.WheelView;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.minovik.dcfarm.AppDriver;
import com.minovik.module_home.bean.AuditStatusBean;
import com.minovik.module_home.repository.HomeRepository;
import com.minovik.module_home.view.farmsettlement.FarmSettlementApplyFm;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** The settlement form. */
public class FarmSettlementApplyFmTest extends HomeSteps {

    private static String path(AppDriver app) {
        // The container activity records which fragment it hosts in this extra, so the path shows
        // which page is open.
        return app.current().getIntent().getStringExtra("FragmentPath");
    }

    private static WheelView wheel(AppDriver app) {
        // Returns the first visible WheelView, or null if no wheel is on screen.
        for (View v : app.visibleViews()) if (v instanceof WheelView) return (WheelView) v;
        return null;
    }

    static AppDriver openForm(String phone) {
        // Location, camera and storage are granted first, so neither the location request nor the
        // photo slots stop at a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        certified(phone);
        AppDriver app = launch();
        assertTrue(app.tap("申请入驻"));
        until(app, () -> app.find("submit") != null);
        // The Home tab's button opens an intermediate page whose submit leads to the form, checked
        // here by its path.
        assertTrue(app.tap("submit"));
        assertEquals("/home/FarmSettlementApplyFm", path(app));
        app.settle(1);
        return app;
    }

    private static String jpeg(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 900×600 JPEG is enough to be uploaded and read; the path is returned for the
            // LocalMedia fields.
            Bitmap.createBitmap(900, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /**
     * A photo for a slot: the slot's chooser, the camera; the camera and the crop (device components, the crop native)
     * are stood in for by their result, a cropped photo file.
     */
    static void photo(AppDriver app, String slot) throws Exception {
        assertTrue(app.tap(slot));
        assertTrue(app.tap("take_photo"));
        Activity camera = app.current();
        // Taking a photo lands in the picture selector's activity, which then gets the result.
        assertTrue(camera instanceof PictureSelectorActivity);
        LocalMedia media = new LocalMedia();
        media.setPath(jpeg(new File(camera.getCacheDir(), "IMG_" + slot + ".jpg")));
        media.setCutPath(jpeg(new File(camera.getCacheDir(), "CROP_" + slot + ".jpg")));
        media.setCut(true);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The form reads the picked list from this extra. The media is marked as cut, so the crop
        // path is the file the form uses.
        camera.setResult(Activity.RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        // Finishing the activity delivers the result to the form's activity result handling; the
        // settle lets that run.
        camera.finish();
        app.settle(1);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void choose(AppDriver app, int option) {
        assertTrue(app.tap("入驻类型"));
        // The wheel's index decides the type: 1 gives 个体户 and 0 gives 企业, as the tests assert.
        wheel(app).setCurrentItem(option);
        assertTrue(app.tap("tv_confirm"));
    }

    @Test
    public void individualWithTheLocatedAreaAndOcrFilledNames() throws Exception {
        String phone = "13900819001";
        AppDriver app = openForm(phone);
        choose(app, 1);
        assertEquals("个体户", text(app, "tv_type"));
        // the location SDK's fix (here: reported to the form's listener) names the area through the backend
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(39.96);
        fix.setLongitude(116.30);
        // the device's own fix is the same place, so a fix the SDK still reports (an earlier one included) agrees
        android.location.Location device = new android.location.Location(LocationManager.GPS_PROVIDER);
        device.setLatitude(39.96);
        device.setLongitude(116.30);
        device.setTime(System.currentTimeMillis());
        // The device fix has the same coordinates as the fix sent below, so whichever fix the SDK
        // reports names the same area.
        shadowOf((LocationManager) app.current().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(device);
        app.settle(0.5);
        ((FarmSettlementApplyFm) ((FragmentActivity) app.current()).getSupportFragmentManager()
                .findFragmentByTag("/home/FarmSettlementApplyFm")).onLocationChanged(fix);
        // The area is filled only after the backend answers, so the test waits for it.
        until(app, () -> !text(app, "tv_area").isEmpty());
        assertEquals("北京市-北京市-海淀区", text(app, "tv_area"));

        // the checks in the code's order
        assertTrue(app.tap("tv_submit"));
        assertEquals("请填写写商户名称", toast());
        assertTrue(app.type("tv_shop_name", "李四家庭农场abc"));
        // The trailing letters are dropped from the shop name; the Chinese text is kept.
        assertEquals("李四家庭农场", text(app, "tv_shop_name"));
        assertTrue(app.tap("tv_submit"));
        assertEquals("请上传身份证正面", toast());
        photo(app, "id_face_person"); // uploaded, then read by the OCR
        // The OCR answers after the upload, so the test waits for the ID number before reading
        // both fields.
        until(app, () -> !text(app, "ed_id_person").isEmpty());
        assertEquals(NAME, text(app, "ed_name_person"));
        assertEquals(idNo(phone), text(app, "ed_id_person"));
        assertTrue(app.tap("tv_submit"));
        assertEquals("请上传身份证反面", toast());
        photo(app, "id_back_person");
        // Dropping the first character leaves 17, which fails the 18-character check.
        assertTrue(app.type("ed_id_person", idNo(phone).substring(1)));
        assertTrue(app.tap("tv_submit"));
        assertEquals("请正确填写18位身份证号", toast());
        assertTrue(app.type("ed_id_person", idNo(phone)));
        assertTrue(app.tap("tv_submit"));
        assertEquals("请阅读并同意《农场主入驻协议》", toast());

        // The agreement checkbox is the last check; once it is ticked the application is sent.
        assertTrue(app.tap("checkbox"));
        assertTrue(app.tap("tv_submit"));
        until(app, () -> "入驻审核中".equals(text(app, "title")));
        assertEquals("/home/FarmSettlementResultFm", path(app));
    }

    @Test
    public void companyWithTheChosenAreaAndCreditCode() throws Exception {
        String phone = "13900819002";
        AppDriver app = openForm(phone);
        choose(app, 0);
        assertEquals("企业", text(app, "tv_type"));
        assertTrue(app.tap("地区"));
        // Each level loads after the previous tap, and the province and the city share a name, so
        // the test waits before each tap.
        until(app, () -> app.find("北京市") != null);
        assertTrue(app.tap("北京市"));
        until(app, () -> app.find("北京市") != null);
        assertTrue(app.tap("北京市"));
        until(app, () -> app.find("海淀区") != null);
        assertTrue(app.tap("海淀区"));
        assertEquals("北京市-北京市-海淀区", text(app, "tv_area"));

        assertTrue(app.type("tv_shop_name", "李四农业有限公司"));
        assertTrue(app.tap("tv_submit"));
        assertEquals("请填写统一社会信用代码", toast());
        assertTrue(app.type("ed_unified_code", "91110108ma01abcd2"));
        // The credit code field turns lower case into upper case; at 17 characters it is still
        // refused.
        assertEquals("91110108MA01ABCD2", text(app, "ed_unified_code"));
        assertTrue(app.tap("tv_submit"));
        assertEquals("请正确填写18位统一社会信用代码", toast());
        assertTrue(app.type("ed_unified_code", "91110108MA01ABCD2X"));
        // the licence as the camera took it (this slot doesn't crop): uploaded and sent with the application
        assertTrue(app.tap("image_lience"));
        assertTrue(app.tap("take_photo"));
        assertTrue(app.tap("拍照"));
        // The licence slot returns the camera's photo without a crop, and the upload needs time to
        // finish.
        app.settle(2);
        photo(app, "id_face");
        // As with the individual's form, the OCR fills the legal person's ID number after the
        // front photo.
        until(app, () -> !text(app, "ed_id").isEmpty());
        photo(app, "id_back");
        assertTrue(app.tap("checkbox"));
        assertTrue(app.tap("tv_submit"));
        until(app, () -> "入驻审核中".equals(text(app, "title")));
        // Read back from the backend, so these asserts check what was actually submitted.
        AuditStatusBean.FarmerApplyDTOBean sent = ok(HomeRepository.getInstance().getAuditStatus()).farmerApplyDTO;
        assertEquals("FARMER_COMPANY", sent.type);
        assertEquals("海淀区", sent.areaName);
        assertEquals("91110108MA01ABCD2X", sent.unifiedCreditCode);
        assertEquals(NAME, sent.legalPersonName);
        assertTrue(sent.licenseBuss, sent.licenseBuss.contains("/files/"));
    }
}
