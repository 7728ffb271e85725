package com.minovik.dcfarm;

import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.token.TokenEventService;

import org.junit.After;
import org.junit.runner.RunWith;

/** Base of the app's tests: the app and its backend stand-in; the app's static state is cleared after each test. */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

    @After
    public void clearStaticState() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        TokenEventService.release();
        TokenEventService.loginFailCount = 0;
        TokenEventService.tokenFailCount = 0;
    }
}
