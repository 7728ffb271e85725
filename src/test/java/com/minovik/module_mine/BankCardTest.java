/*
 * Walks a certified user from the security centre to the empty bank-card page, then through the
 * bind form's checks in the order the form applies them, and finally binds a card and sees it
 * listed. A toast is read after each tap, so each step asserts which check failed first.
 */
package com.minovik.module_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.minovik.dcfarm.AppDriver;
import com.minovik.lib_common.base.WebActivity;

import org.junit.Test;

/** My bank card and binding one (BaoFu), from the security centre. */
public class BankCardTest extends MineSteps {

    @Test
    public void aCardIsBoundStepByStep() {
        String phone = "13900480001";
        signIn(phone);
        certify(phone, "王五");
        AppDriver app = accountTab(null);
        app.tap("iv_setting");
        app.tap("tv_safe_center");
        app.tap("rl_bind_bank");
        app.settle(1);
        assertEquals("我的银行卡", text(app, "tv_title"));
        assertEquals("暂无银行卡", toast());
        assertEquals(View.VISIBLE, app.find("add_bank").getVisibility());
        app.tap("update");
        assertEquals("请联系客服", toast());

        app.tap("add_bank");
        assertEquals("绑定银行卡", text(app, "tv_title"));
        // Only the first character of the name is masked.
        assertEquals("*五", text(app, "name"));
        // The ID keeps its first 3 and last 4 characters with 11 stars between them, 3 + 11 + 4 =
        // 18.
        assertEquals(idNo(phone).substring(0, 3) + "***********" + idNo(phone).substring(14), text(app, "cart"));
        assertEquals(phone, text(app, "phone_num"));
        assertTrue(app.tap("《宝付支付服务协议》"));
        app.settle(1);
        assertTrue(app.current() instanceof WebActivity);
        assertTrue(app.current().getIntent().getStringExtra("url").endsWith("/h5/protocol/baofuProtocol.html"));
        app.back();
        assertFalse(app.find("next").isEnabled()); // until the agreement is checked

        app.tap("claim_agreement_chckB");
        assertTrue(app.find("next").isEnabled());
        app.tap("next");
        // Next needs a code first, so it fails before any field is checked.
        assertEquals("请先获取验证码", toast());

        // Each get_code tap fails on the next missing field (phone, card number, then province),
        // and the city can't be picked before a province.
        app.type("phone_num", "");
        app.tap("get_code");
        assertEquals("手机号不能为空", toast());
        app.type("phone_num", phone);
        app.tap("get_code");
        assertEquals("请输入完整的银行卡号", toast());
        String cardNo = "6222020000480001";
        app.type("cart_num", cardNo);
        app.tap("get_code");
        assertEquals("请选择省份", toast());
        app.tap("city");
        assertEquals("请先选择省份", toast());
        app.tap("province");
        app.tap("tv_confirm"); // the picker's first entry
        assertEquals("北京市", text(app, "province"));
        app.tap("city");
        app.tap("tv_confirm");
        assertEquals("北京市", text(app, "city"));
        app.tap("get_code");
        assertEquals("验证码已发送", toast());
        // A sent code starts the countdown on the button.
        assertTrue(text(app, "get_code").endsWith("秒后获取"));

        app.tap("next");
        assertEquals("请选择银行", toast());
        app.tap("ll_select_bank");
        assertTrue(app.swipe("options1", true, 1)); // the wheel turns from the first bank to the second
        app.tap("tv_confirm");
        assertEquals("中国农业银行", text(app, "bank"));
        app.tap("next");
        assertEquals("请输入银行支行", toast());
        app.type("address", "朝阳支行");
        app.type("code", backend().lastSmsCode(phone));
        app.tap("next");
        app.settle(1);
        assertEquals("绑定银行卡成功！", toast());

        // back on my bank card, reloaded by the bind event
        assertEquals("我的银行卡", text(app, "tv_title"));
        // The card is shown by bank and the last four digits of 6222020000480001, and the address
        // joins province, city and branch.
        assertEquals("中国农业银行(尾号0001)", text(app, "bank"));
        assertEquals("北京市北京市朝阳支行", text(app, "address"));

    }
}
