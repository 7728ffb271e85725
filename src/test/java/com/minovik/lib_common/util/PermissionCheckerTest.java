/*
 * Exercises PermissionChecker as the app's screens use it, with Robolectric shadows answering in
 * place of the system permission dialog. The answer helper reads the last request recorded by the
 * activity's shadow and feeds back a matching result, granting the permissions on the application
 * shadow when the answer is yes. MainActivity must ask once, for five permissions with request
 * code 0, and only on its first resume. requestPermissions must report refusal or grant through a
 * ModelCallback. Given a type string, it shows either the rationale dialog or the settings dialog,
 * depending on shouldShowRequestPermissionRationale for CAMERA.
 */
package com.minovik.lib_common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.dcfarm.AppDriver;
import com.minovik.dcfarm.AppTest;
import com.minovik.lib_common.R;
import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.module_main.MainActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Runtime permissions (the main screen's first request, the typed rationale and settings dialogs). */
public class PermissionCheckerTest extends AppTest {
    /**
     * The two permissions requested with the image type. CAMERA is the one whose rationale flag
     * the tests toggle.
     */
    static final String[] IMAGE = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Notes the answers a screen's callback gets. */
    static class Answers implements ModelCallback<Boolean> {
        /**
         * One entry per callback, so the final toString compares the whole sequence of answers.
         */
        final List<String> got = new ArrayList<>();

        @Override
        public void onSuccess(Boolean granted) {
            got.add("granted");
        }

        @Override
        public void onError(String code, String message) {
            got.add("refused");
        }
    }

    static MainActivity start(AppDriver app) {
        Hawk.put("IS_FIRST_INSTALL", "true");
        app.launch().settle(3);
        return (MainActivity) app.current();
    }

    /** The user answers the screen's last permission dialog (the system's dialog returns its result to the screen). */
    static void answer(AppDriver app, MainActivity main, boolean granted) {
        // Answers whatever the activity requested last, so it must follow a request. Every
        // permission gets the same result.
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        int[] results = new int[asked.length];
        Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Granting on the application shadow makes later permission checks see the grant, not only
        // the delivered result.
        if (granted) shadowOf(main.getApplication()).grantPermissions(asked);
        // The result returns through the intent that buildRequestPermissionsIntent builds, with
        // the names and the per-permission results as extras. This is how the activity receives it
        // as a permission result.
        shadowOf(main).receiveResult(main.getPackageManager().buildRequestPermissionsIntent(asked), Activity.RESULT_OK,
                new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        app.settle(0.3);
    }

    @Test
    public void theMainScreenAsksOnceOnItsFirstResume() {
        AppDriver app = new AppDriver();
        MainActivity main = start(app);
        ShadowActivity.PermissionsRequest first = shadowOf(main).getLastRequestedPermission();
        assertEquals(0, first.requestCode);
        // The main screen's first request uses request code 0 and asks for five permissions
        // together.
        assertEquals(5, first.requestedPermissions.length);
        answer(app, main, false);

        // Opening another screen through ARouter and then going back resumes MainActivity a second
        // time.
        ARouter.getInstance().build("/common/SingleFragmentActivity")
                .withString("FragmentPath", "/common/NetQuessionFragment").navigation();
        app.settle(1);
        app.back();
        assertSame(main, app.current()); // resumed again
        // The very same request object means the second resume made no new request.
        assertSame(first, shadowOf(main).getLastRequestedPermission());
    }

    @Test
    public void refusalsShowTheTypedDialog() {
        AppDriver app = new AppDriver();
        MainActivity main = start(app);
        Application context = RuntimeEnvironment.getApplication();
        answer(app, main, false); // the first dialog: five permissions refused
        Answers answers = new Answers();

        // With the CAMERA rationale flag set, a refusal shows the dialog with the
        // permission_type_image text and no settings button.
        shadowOf(context.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        PermissionChecker.requestPermissions(main, main.getSupportFragmentManager(), "permission_type_image", answers, IMAGE);
        answer(app, main, false);
        assertEquals("refused", answers.got.get(0));
        assertNotNull(app.find(main.getString(R.string.permission_type_image)));
        assertNull(app.find("去开启权限"));
        // Dismissing the dialog removes it, so no tv_confirm view remains.
        assertTrue(app.tap("知道了"));
        assertNull(app.find("tv_confirm"));

        // With the flag cleared, the dialog has tv_cancel and a button that starts the
        // application-details settings screen for this package's URI.
        shadowOf(context.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        PermissionChecker.requestPermissions(main, main.getSupportFragmentManager(), "permission_type_image", answers, IMAGE);
        answer(app, main, false); // refused for good: only the settings can grant it now
        assertNotNull(app.find("tv_cancel"));
        app.find("去开启权限").performClick();
        Intent settings = shadowOf(context).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + context.getPackageName(), settings.getDataString());

        // An empty type string still reports the refusal to the callback; it only suppresses the
        // dialog.
        PermissionChecker.requestPermissions(main, main.getSupportFragmentManager(), "", answers, IMAGE);
        answer(app, main, false); // no type: no dialog
        assertNull(app.find("tv_confirm"));

        PermissionChecker.requestPermissions(main, main.getSupportFragmentManager(), "permission_type_image", answers, IMAGE);
        answer(app, main, true);
        // Four requests in order: the requests at the rationale, settings and empty-type steps
        // were refused, and the last was granted. A grant shows no dialog.
        assertEquals("[refused, refused, refused, granted]", answers.got.toString());
        assertNull(app.find("tv_confirm"));
    }
}
