/*
 * Checks the backend's answers to the account calls the app makes, with each test on its own phone
 * number so that no state carries over between tests. Every step calls a repository method exactly
 * as the app does. It then either takes the result through ok or takes the error code through fail
 * and compares it with the expected one. The tests cover token expiry and the app's renewal, the
 * SMS-code limit and image captcha, password reset and change, and certification with the profile.
 */
package com.minovik.dcfarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.calnotra.lib_pay.net.api.PayRepository;
import com.minovik.lib_common.BaseApplication;
import com.minovik.lib_common.bean.UserBean;
import com.minovik.lib_common.net.loader.CommonLoader;
import com.minovik.lib_common.token.TokenEventService;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_login.api.account.AccountRepository;
import com.minovik.lib_login.bean.GraphicVerificationCodeBean;
import com.minovik.module_mine.bean.SafeCenter;
import com.minovik.module_mine.bean.UserInfo;
import com.minovik.module_mine.repository.MineRepository;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;

/** Backend: tokens, SMS codes and the image captcha, passwords, profile and certification. */
public class AccountBackendTest extends BackendSteps {
    /**
     * The storage keys under which the app keeps its visitor and user tokens. The test reads them
     * to see whether a renewal has happened.
     */
    static final String VISITOR = "com.dianchou.dcpro.utils.Constants_TokenId_Key", USER = "com.dianchou.dcpro.utils.Constants_Pri_TokenId_Key";

    @Test
    public void tokensAnswer1020And1001AndTheAppRenewsThem() throws Exception {
        String phone = "13977000101";
        // The visitor token is stored by hand so the following calls carry it. A user-only call
        // then answers 1020.
        String visitor = CommonLoader.getInstance().getNormalTokenId().blockingFirst().detail.toString();
        Hawk.put(VISITOR, visitor);
        assertEquals("1020", fail(MineRepository.getInstance().getUserInfo()));
        // an expired visitor token: 1001, on which the app fetches a new visitor token
        backend().expireToken(visitor);
        assertEquals("1001", fail(MineRepository.getInstance().getUserInfo()));
        TokenEventService.getInstance(BaseApplication.getContext()).requestNormalToken();
        // The renewal is waited for by polling the stored key, not assumed to be done when
        // requestNormalToken returns.
        until(() -> !visitor.equals(Hawk.get(VISITOR)));
        assertEquals("1020", fail(MineRepository.getInstance().getUserInfo()));

        // an expired user token: 1020, on which the app signs in again with md5("APP" + phone + smsCode)
        UserBean user = signIn(phone);
        assertEquals(phone, userInfo().phoneNo);
        backend().expireToken(user.tokenId);
        assertEquals("1020", fail(MineRepository.getInstance().getUserInfo()));
        TokenEventService.getInstance(BaseApplication.getContext()).refreshToken();
        until(() -> !user.tokenId.equals(Hawk.get(USER)));
        assertEquals(phone, userInfo().phoneNo);
        // The fresh sign-in stores a new user bean, whose private key must differ from the expired
        // one.
        assertNotEquals(user.privateKey, ((UserBean) Hawk.get("com.dianchou.dcpro.utils.Constants_USerInfo_Key")).privateKey);
        // A sign-in whose md5 does not match is refused with token_001.
        assertEquals("token_001", fail(CommonLoader.getInstance().getTokenIdAndPrivateKey(phone, null, CommonUtils.md5("x"), null, "APP")));
    }

    @Test
    public void theThirdCodeWithinTenMinutesNeedsTheImageCaptchaAndACodeIsUsedOnce() {
        String phone = "13977000102";
        // A reset code for a phone that never signed up is refused with 1006. Then two register
        // codes pass, and a third without a captcha answers 1043.
        assertEquals("1006", fail(CommonLoader.getInstance().getVerifyCode(phone, "RESET_USER_PWD", null, null, null)));
        ok(CommonLoader.getInstance().getVerifyCode(phone, "REGISTER", null, null, null));
        ok(CommonLoader.getInstance().getVerifyCode(phone, "REGISTER", null, null, null));
        assertEquals("1043", fail(CommonLoader.getInstance().getVerifyCode(phone, "REGISTER", null, null, null)));

        GraphicVerificationCodeBean captcha = ok(AccountRepository.getInstance().getGraphicVerificationCode());
        // The image arrives as a data URI. The Base64 payload after the comma decodes to bytes
        // whose positions 1 to 3 spell PNG.
        byte[] png = Base64.decode(captcha.checkImage.substring(captcha.checkImage.indexOf(',') + 1), Base64.DEFAULT);
        assertEquals("PNG", new String(png, 1, 3));
        String text = backend().captchaText(captcha.checkKey);
        // A wrong answer gives 1004 and still uses up the captcha, so a new one is fetched before
        // the request that succeeds.
        assertEquals("1004", fail(CommonLoader.getInstance().getVerifyCode(phone, "REGISTER", "x" + text, captcha.checkKey, "IMAGE_CODE")));
        assertNull("a captcha is used once", backend().captchaText(captcha.checkKey));
        captcha = ok(AccountRepository.getInstance().getGraphicVerificationCode());
        ok(CommonLoader.getInstance().getVerifyCode(phone, "REGISTER", backend().captchaText(captcha.checkKey), captcha.checkKey, "IMAGE_CODE"));

        String code = backend().lastSmsCode(phone);
        assertTrue(ok(AccountRepository.getInstance().login(phone, "", null, code, "SMS_CODE")).privateKey.length() > 0);
        // An SMS code signs in once, and the same code again is refused with 1004.
        assertEquals("1004", fail(AccountRepository.getInstance().login(phone, "", null, code, "SMS_CODE")));
    }

    @Test
    public void loginPasswordIsResetBySmsCheckedAndChanged() {
        String phone = "13977000103", first = CommonUtils.md5("abc12345"), second = CommonUtils.md5("xyz67890");
        signIn(phone);
        // Before any login password exists, checking one answers 1007 and a password login answers
        // 1005.
        assertEquals("1007", fail(AccountRepository.getInstance().checkPassword(first, "USER_PWD")));
        assertEquals("1005", fail(AccountRepository.getInstance().login(phone, first, null, "", "PASSWORD")));
        // RetrievePwdAct -> ResetPwdFragment (forgot flow)
        ok(CommonLoader.getInstance().getVerifyCode(phone, "RESET_USER_PWD", null, null, null));
        String code = backend().lastSmsCode(phone);
        // A new password that differs from its confirmation is refused with 1002 without using up
        // the code. The same code then resets once and is refused on reuse.
        assertEquals("1002", fail(AccountRepository.getInstance().resetPassword(phone, first, second, code)));
        assertTrue(AccountRepository.getInstance().resetPassword(phone, first, first, code).blockingFirst().status);
        assertEquals("1004", fail(AccountRepository.getInstance().resetPassword(phone, second, second, code)));
        assertEquals(phone, ok(AccountRepository.getInstance().login(phone, first, null, "", "PASSWORD")).phoneNo);
        // UpdateLoginPwdAct -> ResetPwdFragment (change flow)
        ok(AccountRepository.getInstance().checkPassword(first, "USER_PWD"));
        assertEquals("1005", fail(AccountRepository.getInstance().checkPassword(second, "USER_PWD")));
        // The third argument is the current password, and a wrong one answers 1005.
        assertEquals("1005", fail(AccountRepository.getInstance().changePassword(second, null, second, "USER_PWD")));
        ok(AccountRepository.getInstance().changePassword(second, null, first, "USER_PWD"));
        assertEquals("1005", fail(AccountRepository.getInstance().login(phone, first, null, "", "PASSWORD")));
        ok(AccountRepository.getInstance().login(phone, second, null, "", "PASSWORD"));
        assertTrue(ok(MineRepository.getInstance().getSafetyInfo()).hasLoginPwd);
    }

    @Test
    public void certificationProfileAndSafetyInfo() {
        String phone = "13977000104";
        signIn(phone);
        SafeCenter safe = ok(MineRepository.getInstance().getSafetyInfo());
        assertNull(safe.name);
        // A fresh user has no real name and neither password.
        assertFalse(safe.hasLoginPwd || safe.hasTradePwd);
        assertEquals(phone, safe.phoneNo);
        // a trade password needs the real name first
        assertEquals("1028", fail(PayRepository.getInstance().updateAllPwd(CommonUtils.md5(TRADE_PWD), "000000", "", "TRADE_PWD")));

        String idNo = idNo(phone);
        // The last character is swapped for a different one, so the check character no longer
        // fits. The same holds when it is X, which becomes 0.
        assertEquals("1002", fail(MineRepository.getInstance().certifyIdentity(NAME, idNo.substring(0, 17) + (idNo.charAt(17) == '0' ? '1' : '0'))));
        assertEquals("1002", fail(MineRepository.getInstance().certifyIdentity("Zhang", idNo)));
        assertEquals(idNo, ok(MineRepository.getInstance().certifyIdentity(NAME, idNo)).idNo);
        // Certifying a user twice answers 1007, even with the same data.
        assertEquals("1007", fail(MineRepository.getInstance().certifyIdentity(NAME, idNo)));
        safe = ok(MineRepository.getInstance().getSafetyInfo());
        assertEquals(NAME, safe.name);
        assertEquals(idNo, safe.idNo);

        // PersonInfoFragment (avatar) and UpdateUserInfoFragment (nickname)
        assertEquals("1002", fail(MineRepository.getInstance().updateUserInfo(null, "ab")));
        ok(MineRepository.getInstance().updateUserInfo(null, "农场主小张"));
        // Avatar and nickname are sent in separate calls. The null field in each call leaves the
        // other value as it was.
        ok(MineRepository.getInstance().updateUserInfo("http://127.0.0.1/files/avatar.png", null));
        UserInfo info = userInfo();
        assertEquals("农场主小张", info.userName);
        assertEquals("http://127.0.0.1/files/avatar.png", info.headImg);
        assertFalse(info.farmer);
        // A new user's usable balance comes back as the string 0.00.
        assertEquals("0.00", info.farmerAccountDataDTO.usableSum);
    }
}
