/*
 * Signs a user in or certifies them through the BackendSteps helpers, then calls MineRepository
 * and the pay library's PayRepository directly, checking each step's body or error code. backend()
 * supplies the last SMS code sent to a phone and can mark an order paid, which the tests use
 * wherever a user would type a code or a payment would settle.
 */
package com.minovik.dcfarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calnotra.lib_pay.bean.PayInformation;
import com.calnotra.lib_pay.net.api.PayRepository;
import com.minovik.lib_common.net.loader.CommonLoader;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.module_mine.bean.BankList;
import com.minovik.module_mine.bean.Bill;
import com.minovik.module_mine.bean.UserInfo;
import com.minovik.module_mine.bean.WithdrawHistory;
import com.minovik.module_mine.repository.MineRepository;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/** Backend: bank card binding (BaoFu), trade password, top-up, withdrawal, records and feedback. */
public class WalletBackendTest extends BackendSteps {

    @Test
    public void aBankCardIsBoundByPreBindingAndTheSmsCode() {
        String phone = "13977000105", cardNo = "6222020200112233445";
        signIn(phone);
        MineRepository mine = MineRepository.getInstance();
        // With no card bound, the list call is refused with 101; binding also needs identity
        // certification first, or it gets 1028.
        assertEquals("101", fail(mine.getBankCardList()));
        assertEquals("1028", fail(mine.preBindBankCard(cardNo, idNo(phone), NAME, phone)));
        ok(mine.certifyIdentity(NAME, idNo(phone)));
        // After certification, a holder name other than the certified one is refused with 1002.
        assertEquals("1002", fail(mine.preBindBankCard(cardNo, idNo(phone), "李四", phone)));

        String unique = ok(mine.preBindBankCard(cardNo, idNo(phone), NAME, phone)).unique_code;
        String bank = ok(mine.getBankList()).get(0).bankChineseName, code = backend().lastSmsCode(phone);
        // The wrong code is chosen so that it can never equal the real one.
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertEquals("1004", fail(mine.confirmBindBankCard(unique, wrong, cardNo, bank, "北京市北京市朝阳支行", NAME, phone)));
        // The confirm step must name the same card as the pre-binding; a different number gets
        // 1002.
        assertEquals("1002", fail(mine.confirmBindBankCard(unique, code, "6222020200112233446", bank, "北京市北京市朝阳支行", NAME, phone)));
        ok(mine.confirmBindBankCard(unique, code, cardNo, bank, "北京市北京市朝阳支行", NAME, phone));

        BankList.RecordListBean card = ok(mine.getBankCardList()).recordList.get(0);
        assertEquals(bank, card.bankName);
        assertEquals(cardNo, card.bankCardNumber);
        assertEquals(1, ok(mine.getSafetyInfo()).bankCardList.size());
        // Pre-binding a card that is already bound is refused with 1007.
        assertEquals("1007", fail(mine.preBindBankCard(cardNo, idNo(phone), NAME, phone)));
    }

    @Test
    public void topUpStaysUnpaidUntilMarkedPaidThenWithdrawalRecordsAndFeedback() {
        String phone = "13977000106";
        certified(phone);
        MineRepository mine = MineRepository.getInstance();
        // A certified user without a bound card cannot top up (1031), so a card is bound first.
        assertEquals("1031", fail(mine.recharge("100.00", "baofu", "android")));
        bindCard(phone, "6222020200998877665");

        // trade password: CardVerifyFragment checks the ID's last digits with the code, DealPwdFragment sets it
        PayRepository pay = PayRepository.getInstance();
        ok(CommonLoader.getInstance().getVerifyCode(phone, "APP_UPDATE_TRADE_PASSWORD", null, null, null));
        String code = backend().lastSmsCode(phone);
        assertEquals("1002", fail(pay.checkNoAndMsg("000000", code)));
        // The ID check uses the ID number from index 12 on, which is the last six characters of an
        // 18-character number; a wrong value gets 1002.
        ok(pay.checkNoAndMsg(idNo(phone).substring(12), code));
        ok(pay.updateAllPwd(CommonUtils.md5(TRADE_PWD), code, "", "TRADE_PWD"));
        // The code has already been used to set the password, so changing it again with the same
        // code is refused with 1004; passwords are always sent as md5.
        assertEquals("1004", fail(pay.updateAllPwd(CommonUtils.md5("000000"), code, CommonUtils.md5(TRADE_PWD), "TRADE_PWD")));
        ok(pay.checkAllPwd(CommonUtils.md5(TRADE_PWD), "TRADE_PWD"));
        assertEquals("1005", fail(pay.checkAllPwd(CommonUtils.md5("000000"), "TRADE_PWD")));

        // RechargeFragment -> PayBaoActivity
        assertEquals("baofu", ok(mine.getRechargePayTypes("app")).get(0).payCode);
        // 0.50 is refused with 1002, while 500.00 creates an order whose pay data carries that
        // amount and the bound card's last digits.
        assertEquals("1002", fail(mine.recharge("0.50", "baofu", "android")));
        String orderNo = ok(mine.recharge("500.00", "baofu", "android")).orderNo;
        PayInformation info = ok(pay.getBaoFuPayData(orderNo, "baofuAppRecharge"));
        assertEquals(500.0, info.money, 0);
        assertTrue(info.bankCardNo.endsWith("7665"));
        String tradeNo = ok(pay.goToBaoFuPrePay(orderNo, "baofuAppRecharge")).msgContent.tradeNo;
        // Confirming with the SMS code is refused with 1009; the balance stays 0.00 and the record
        // stays WAIT_PAY until backend().markPaid settles the order.
        assertEquals("1009", fail(pay.confirmBaoFuPay(backend().lastSmsCode(phone), tradeNo)));
        assertEquals("0.00", userInfo().farmerAccountDataDTO.usableSum);
        assertEquals("WAIT_PAY", ok(mine.getRechargeRecords(1, 10)).get(0).accountUserLogList.get(0).status);
        assertTrue(backend().markPaid(orderNo));
        assertEquals("500.00", userInfo().farmerAccountDataDTO.usableSum);
        assertEquals("SUCCESS", ok(mine.getRechargeRecords(1, 10)).get(0).accountUserLogList.get(0).status);

        // WithdrawFragment: the fee, then the withdrawal with the md5 of the trade password
        assertEquals("1.00", ok(mine.queryFee("100.00")));
        // The asserted fees are 1.00 for 100.00 and 5.00 for 5000.
        assertEquals("5.00", ok(mine.queryFee("5000")));
        assertEquals("1005", fail(mine.withdraw("100.00", CommonUtils.md5("000000"))));
        // 500.01 is one cent over the 500.00 balance, so it is refused with 20001.
        assertEquals("20001", fail(mine.withdraw("500.01", CommonUtils.md5(TRADE_PWD))));
        ok(mine.withdraw("100.00", CommonUtils.md5(TRADE_PWD)));
        UserInfo.FarmerAccountDataDTOEntity account = userInfo().farmerAccountDataDTO;
        assertEquals("400.00", account.usableSum);
        // Withdrawing 100.00 moves it from usable to frozen, and 400.00 + 100.00 keeps the account
        // total at 500.00.
        assertEquals("100.00", account.freezeSum);
        assertEquals("500.00", account.accountSum);
        WithdrawHistory.AccountUserLogListBean w = ok(mine.getWithdrawHistory(1, 10)).get(0).accountUserLogList.get(0);
        assertEquals(100.0, w.amount, 0);
        assertEquals("1.00", w.fee);

        // BillDetailsActivity: records up to the chosen month, by kind; none before
        Calendar c = Calendar.getInstance();
        String month = new SimpleDateFormat("yyyy-MM").format(c.getTime());
        List<Bill> bills = ok(mine.getCapitalRecords("all", 1, 10, month));
        assertEquals(c.get(Calendar.MONTH) + 1, bills.get(0).month);
        // The month holds two entries, the top-up and the withdrawal; the newest comes first, with
        // 400.00 left after it.
        assertEquals(2, bills.get(0).accountUserLogList.size());
        assertEquals("withdraw", bills.get(0).accountUserLogList.get(0).busType);
        assertEquals(400.0, bills.get(0).accountUserLogList.get(0).afterMoney, 0);
        assertEquals("101", fail(mine.getCapitalRecords("farmerAdvanceCharge", 1, 10, null)));
        c.add(Calendar.MONTH, -1);
        // A kind with no records, or the month before, returns 101.
        assertEquals("101", fail(mine.getCapitalRecords("all", 1, 10, new SimpleDateFormat("yyyy-MM").format(c.getTime()))));

        // FeedBackFragment
        assertEquals("1002", fail(mine.feedback("9", "无法提现")));
        ok(mine.feedback("1", "提现什么时候到账？"));
    }
}
