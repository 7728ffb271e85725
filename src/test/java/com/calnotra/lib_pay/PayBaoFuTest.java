/*
 * Drives the recharge checkout end to end through the pay provider, using PaySteps helpers to
 * certify the user, bind a card and create the order. The payment succeeds only after the backend
 * marks the order paid, so the test checks the unpaid answer and then the paid one.
 */
package com.calnotra.lib_pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnotra.lib_pay.BaoFuPay.PayBaoActivity;
import com.minovik.dcfarm.AppDriver;
import com.minovik.lib_common.provider.IPayProvider;
import com.minovik.module_mine.repository.MineRepository;

import org.junit.Test;

/** The BaoFu top-up checkout the pay provider opens for a recharge order. */
public class PayBaoFuTest extends PaySteps {

    /** The order's data; paying before asking for a code is refused; the bank answers unpaid until the test's own call sets it paid. */
    @Test
    public void baoFuCheckoutNeedsACodeAndStaysUnpaidUntilTheBankConfirms() {
        String phone = "13644000421";
        certified(phone);
        bindCard(phone);
        String orderNo = rechargeOrder("88.00");
        AppDriver app = PayKeypadTest.host();
        IPayProvider provider = (IPayProvider) ARouter.getInstance().build("/pay/provider").navigation();
        provider.pay(app.current(), orderNo, "baofuAppRecharge"); // as RechargeFragment calls it
        app.settle(2);
        assertTrue(on(app, PayBaoActivity.class));
        assertEquals("\uffe588.00", text(app, "money"));
        assertEquals("订单号：" + orderNo, text(app, "order_no"));
        assertEquals(phone, text(app, "phone"));
        // The masked ID keeps its length: "51", fourteen asterisks, then the ID from index 16 on.
        assertTrue(text(app, "name").endsWith("(51**************" + idNo(phone).substring(16) + ")"));

        tap(app, "pay");
        assertEquals("请先获取验证码", toast());
        tap(app, "get_code");
        assertEquals("验证码已发送", toast());
        app.type("code_input", backend().lastSmsCode(phone));
        tap(app, "pay");
        app.settle(1);
        assertEquals("支付未完成，银行尚未确认扣款", toast());
        assertTrue(on(app, PayBaoActivity.class));

        // A new code is requested before the second attempt, and markPaid must report true before
        // the pay tap.
        tap(app, "get_code");
        app.type("code_input", backend().lastSmsCode(phone));
        assertTrue(backend().markPaid(orderNo));
        tap(app, "pay");
        app.settle(1);
        assertEquals("支付成功", toast());
        assertFalse(on(app, PayBaoActivity.class));
        // The usable balance equals the order amount, so the account must hold nothing else at the
        // start.
        assertEquals("88.00", ok(MineRepository.getInstance().getUserInfo()).farmerAccountDataDTO.usableSum);
    }
}
