package com.minovik.dcfarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.minovik.module_main.MainActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;

/** The program's start: launch intent, privacy dialog, main screen. */
public class StartTest extends AppTest {

    @Test
    public void confirmingThePrivacyDialogOpensTheMainScreen() {
        AppDriver app = new AppDriver().launch().settle(3);
        assertNotNull("privacy dialog", app.find("tv_confirm"));
        assertTrue(app.tap("tv_confirm"));
        app.settle(1);
        assertTrue(app.current() instanceof MainActivity);
        assertEquals("true", Hawk.get("IS_FIRST_INSTALL"));
        assertNotNull(app.find("navigation_home"));
        assertNotNull(app.find("navigation_crowd"));
        assertNotNull(app.find("navigation_mine"));
    }

    @Test
    public void cancellingThePrivacyDialogEndsTheApp() {
        AppDriver app = new AppDriver().launch().settle(3);
        assertTrue(app.tap("tv_cancel"));
        assertTrue(app.appEnded());
        assertTrue(!Hawk.contains("IS_FIRST_INSTALL"));
    }
}
