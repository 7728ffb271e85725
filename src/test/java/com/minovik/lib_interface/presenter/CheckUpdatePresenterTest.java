/*
 * Follows the update check that runs when the main screen starts, against versions published on
 * backend(). Each start launches a new AppDriver and settles six seconds. The test then reads the
 * dialog's views, taps ignore or update, and scans intents started outside the app for the
 * installer's view intent. The finally block clears the published version, so tests that run later
 * see no update.
 */
package com.minovik.lib_interface.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.minovik.dcfarm.AppDriver;
import com.minovik.dcfarm.AppTest;
import com.minovik.lib_common.bean.CheckUpdate;
import com.minovik.module_main.MainActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;


/** The update check at the main screen's start, the update dialog, "ignore", the download and the installer. */
public class CheckUpdatePresenterTest extends AppTest {

    static final String INFO = "1. 优化商品发布流程\n2. 修复已知问题";

    /** The app's start up to the main screen (a later start shows the advert first). */
    static AppDriver start() {
        AppDriver app = new AppDriver().launch().settle(6);
        // Fails at once if the start stopped short of MainActivity, since every later find assumes
        // the main screen.
        assertTrue(app.current() instanceof MainActivity);
        return app;
    }

    @Test
    public void publishedUpdateIsOfferedAtStartIgnoredThenDownloadedAndInstalled() throws Exception {
        Hawk.put("IS_FIRST_INSTALL", "true");
        assertNull(start().find("tv_update")); // nothing newer than the app is out
        backend().publishVersion("1.0.6", INFO);
        try {
            AppDriver app = start();
            assertEquals("1.0.6", ((TextView) app.find("tv_version")).getText().toString());
            assertEquals("1. 优化商品发布流程\n2. 修复已知问题", ((TextView) app.find("tv_content")).getText().toString());
            assertTrue(app.tap("tv_ignore"));
            assertEquals("1.0.6", Hawk.get("IGNORE_UPDATE_VERSION"));
            // The version stored by the ignore tap suppresses the dialog on the next start.
            assertNull(start().find("tv_update")); // an ignored version is not offered again

            backend().publishVersion("1.0.7", INFO);
            // A version newer than the ignored one is offered again. permissions(true) lets the
            // download proceed.
            app = start().permissions(true);
            MainActivity main = (MainActivity) app.current();
            // A CheckUpdate that is updatable but has no download URL, passed straight to
            // getUpdateInfoSuccess. The dialog on screen afterward must still be the 1.0.7 one.
            CheckUpdate noUrl = new CheckUpdate();
            noUrl.updatable = true;
            noUrl.lastVersion = "1.0.8";
            main.getUpdateInfoSuccess(noUrl); // no package to fetch: no dialog
            app.settle(0.5);
            assertEquals("1.0.7", ((TextView) app.find("tv_version")).getText().toString());
            assertTrue(app.tap("tv_update"));
            Intent install = null;
            // Polls up to 100 times at 0.1 s and keeps the last ACTION_VIEW intent seen, which
            // gives the download about ten seconds.
            for (int i = 0; i < 100 && install == null; i++) { // the download runs; then the installer is asked
                app.settle(0.1);
                for (Intent sent : app.startedOutside()) if (Intent.ACTION_VIEW.equals(sent.getAction())) install = sent;
            }
            assertNotNull(install);
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The APK is saved under dcjr/download, with the version in its file name.
            assertTrue(install.getData().getPath().endsWith("/dcjr/download/dcfarm_1.0.7.apk"));
        } finally {
            backend().publishVersion(null, null);
        }
    }
}
