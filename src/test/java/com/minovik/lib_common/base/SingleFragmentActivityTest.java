/*
 * Opens SingleFragmentActivity through ARouter with a FragmentPath extra, then inspects the
 * fragment it adds, that fragment's arguments, how activity results reach nested fragments, and
 * the back button. start() puts IS_FIRST_INSTALL in Hawk before launching, as confirming the
 * privacy dialog would.
 */
package com.minovik.lib_common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.dcfarm.AppDriver;
import com.minovik.dcfarm.AppTest;
import com.minovik.lib_common.view.NetQuessionFragment;
import com.minovik.module_main.MainActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;

/** The single-fragment host and the network-problems page it shows. */
public class SingleFragmentActivityTest extends AppTest {

    /** A nested fragment that notes the results it is given. */
    public static class ResultNote extends Fragment {
        /**
         * Stays -1 until onActivityResult runs, so the later assertion proves the result arrived.
         */
        int requestCode = -1;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
        }
    }

    static AppDriver start() {
        Hawk.put("IS_FIRST_INSTALL", "true");
        return new AppDriver().launch().settle(3);
    }

    @Test
    public void hostsTheFragmentOfItsPathWithTheExtrasAsArguments() {
        AppDriver app = start();
        ARouter.getInstance().build("/common/SingleFragmentActivity")
                .withString("FragmentPath", "/common/NetQuessionFragment").withString("from", "settings").navigation();
        app.settle(1);
        SingleFragmentActivity host = (SingleFragmentActivity) app.current();
        // The hosted fragment is found by its route path used as the tag, and the from extra
        // arrives in its arguments.
        Fragment page = host.getSupportFragmentManager().findFragmentByTag("/common/NetQuessionFragment");
        assertTrue(page instanceof NetQuessionFragment);
        assertEquals("settings", page.getArguments().getString("from"));
        assertNotNull(app.find("常见网络问题"));

        ResultNote nested = new ResultNote();
        page.getChildFragmentManager().beginTransaction().add(nested, "note").commitNow();
        // The result is delivered to the host alone, so seeing it in the hosted fragment's child
        // shows the host passes it down.
        host.onActivityResult(609, Activity.RESULT_OK, new Intent());
        assertEquals(609, nested.requestCode);

        assertTrue(app.tap("iv_back"));
        assertTrue(app.current() instanceof MainActivity);
    }

    @Test
    public void withoutAPathItCloses() {
        AppDriver app = start();
        // Without FragmentPath the host finishes, and the main screen is on top again.
        ARouter.getInstance().build("/common/SingleFragmentActivity").navigation();
        app.settle(1);
        assertTrue(app.current() instanceof MainActivity);
    }
}
