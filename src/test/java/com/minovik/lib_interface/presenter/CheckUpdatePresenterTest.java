package com.minovik.lib_interface.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.minovik.dcfarm.AppDriver;
import com.minovik.dcfarm.AppTest;
import com.minovik.lib_common.bean.CheckUpdate;
import com.minovik.lib_common.net.api.ApiConfig;
import com.minovik.module_main.MainActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


/** Job 75: the update check at the main screen's start, the update dialog, "ignore", the download and the installer. */
public class CheckUpdatePresenterTest extends AppTest {

    /** The backend's answer when a newer version is out (its update package is served under download/). */
    static CheckUpdate newer(String version) {
        CheckUpdate update = new CheckUpdate();
        update.updatable = true;
        update.lastVersion = version;
        update.updateInfo = "1. 优化商品发布流程\\n2. 修复已知问题";
        update.updateUrl = ApiConfig.HttpUrlConfig.server_url + "download/dcfarm-1.0.5.apk";
        return update;
    }

    @Test
    public void updateDialogIgnoreAndDownload() throws Exception {
        Hawk.put("IS_FIRST_INSTALL", "true");
        AppDriver app = new AppDriver().launch().settle(3);
        MainActivity main = (MainActivity) app.current();
        assertNull(app.find("tv_update")); // the check at start: the backend offers no update

        main.getUpdateInfoSuccess(newer("1.0.6"));
        app.settle(0.5);
        assertEquals("1.0.6", ((TextView) app.find("tv_version")).getText().toString());
        assertEquals("1. 优化商品发布流程\n2. 修复已知问题", ((TextView) app.find("tv_content")).getText().toString());
        assertTrue(app.tap("tv_ignore"));
        assertEquals("1.0.6", Hawk.get("IGNORE_UPDATE_VERSION"));
        main.getUpdateInfoSuccess(newer("1.0.6"));
        app.settle(0.5);
        assertNull(app.find("tv_update")); // an ignored version is not offered again
        CheckUpdate noUrl = newer("1.0.7");
        noUrl.updateUrl = "";
        main.getUpdateInfoSuccess(noUrl);
        app.settle(0.5);
        assertNull(app.find("tv_update"));

        Application context = RuntimeEnvironment.getApplication();
        shadowOf(context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.getUpdateInfoSuccess(newer("1.0.7"));
        app.settle(0.5);
        app.find("tv_update").performClick();
        Intent install = null;
        for (int i = 0; i < 100 && install == null; i++) { // the download runs; then the installer is asked
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            install = shadowOf(context).getNextStartedActivity();
        }
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith("/dcjr/download/dcfarm_1.0.7.apk"));
    }
}
