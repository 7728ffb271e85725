/*
 * Settings, opened by the gear on the Account tab. The first test checks the rows and the update
 * check, each row through the intent of the page it opens. The second cancels and then confirms
 * logout, checking the stored user, the token and the tab left behind.
 */
package com.minovik.module_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.minovik.dcfarm.AppDriver;
import com.minovik.lib_common.base.WebActivity;
import com.minovik.lib_login.LoginActivity;
import com.minovik.module_main.MainActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;

/** Settings, reached from the Account tab's gear. */
public class SettingFragmentTest extends MineSteps {

    @Test
    public void rowsOpenTheirPagesAndTheUpdateCheckAnswers() {
        AppDriver app = accountTab("13900440001");
        app.tap("iv_setting");
        assertEquals("设置", text(app, "tv_title"));
        assertEquals("1.0.5", text(app, "tv_version_name"));
        assertEquals(View.VISIBLE, app.find("tv_exit_login").getVisibility());

        app.tap("检查更新");
        app.settle(1);
        // The update check answers that this build is the latest.
        assertEquals("已经是最新版本", toast());

        assertTrue(opened(app, "服务条款").getStringExtra("url").endsWith("/h5/protocol/serviceProtocol.html"));
        Intent user = opened(app, "用户协议");
        assertEquals(WebActivity.class.getName(), user.getComponent().getClassName());
        assertTrue(user.getStringExtra("url").endsWith("/h5/protocol/userProtocol.html"));
        assertEquals("/mine/SafeCenterFragment", opened(app, "安全中心").getStringExtra("FragmentPath"));
        assertEquals("/mine/PersonInfoFragment", opened(app, "个人信息").getStringExtra("FragmentPath"));
    }

    @Test
    public void logoutAsksFirstThenClearsTheUser() {
        AppDriver app = accountTab("13900440002");
        app.tap("iv_setting");
        app.tap("退出登录");
        assertTrue(app.tap("取消"));
        // Cancel leaves the stored user in Hawk.
        assertTrue(Hawk.contains("com.dianchou.dcpro.utils.Constants_USerInfo_Key"));

        app.tap("退出登录");
        assertTrue(app.tap("确定"));
        app.settle(1);
        assertFalse(Hawk.contains("com.dianchou.dcpro.utils.Constants_USerInfo_Key"));
        // Confirming removes both the stored user and the token.
        assertNull(Hawk.get("com.dianchou.dcpro.utils.Constants_Pri_TokenId_Key"));
        assertTrue(app.current() instanceof MainActivity);
        MineFragment tab = accountFragment(app);
        // The app stays on MainActivity with the Account tab hidden, showing 未登录 and masked
        // amounts; tapping the tab then asks for a login.
        assertFalse(tab.isVisible());
        assertEquals("未登录", tab.mTvName.getText().toString());
        assertEquals("****", tab.mTvAvailableAmount.getText().toString());
        app.tap("navigation_mine");
        assertTrue(app.current() instanceof LoginActivity);
    }
}
