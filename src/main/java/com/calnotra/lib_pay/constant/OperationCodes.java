/*
 * Holds string operation codes that name account, password, bank-card, phone and fund actions.
 * Each value is an upper-case token. PasswordKeys re-exports USER_PWD, TRADE_PWD and
 * APP_UPDATE_TRADE_PASSWORD from here, so changing one of those three values also changes the
 * matching PasswordKeys constant. The other codes are plain constants with no logic attached in
 * this class.
 */
package com.calnotra.lib_pay.constant;

/**
 * Contains only static final String fields, so callers read the values directly. The value is the
 * token that is sent or compared; for example, register is "REGISTER". A few values, such as
 * fundFreeze's, do not echo the field name, so match on the value and not on the name.
 */
public class OperationCodes {
    /**
     * 申请助农服务
     */
    public static final String applyForFoodStampsService = "APPLY_FOR_FOOD_STAMPS_SERVICE";

    /**
     * PasswordKeys.userPwd aliases this field, so the string also serves as a password-type key;
     * editing it changes both.
     */
    public static final String userPwd = "USER_PWD";

    /**
     * PasswordKeys.tradePwd aliases this field, so its value also serves as a password-type key;
     * keep the two in mind together.
     */
    public static final String tradePwd = "TRADE_PWD";
    /**
     * app支付修改交易密码
     */
    public static final String appUpdateTradePassword = "APP_UPDATE_TRADE_PASSWORD";
    /**
     * 注册
     */
    public static final String register = "REGISTER";

    /**
     * H5添加银行卡
     */
    public static final String h5AddBankPassword = "H5_ADD_BANK_PASSWORD";

    /**
     * pc端添加银行卡
     */
    public static final String pcAddBankStep1 = "PC_ADD_BANK_STEP1";

    /**
     * pc端修改银行卡号
     */
    public static final String pcUpdateBankStep1 = "PC_UPDATE_BANK_STEP1";

    /**
     * H5修改银行卡
     */
    public static final String h5UpdateBankPassword = "H5_UPDATE_BANK_PASSWORD";
    /**
     * 提现使用验证码
     */
    public static final String h5WithDrawPassword = "H5_WITH_DRAW_PASSWORD";
    /**
     * H5注册
     */
    public static final String h5Register = "H5_REGISTER";
    /**
     * H5修改登录密码
     */
    public static final String h5UpdateLogonPassword = "H5_UPDATE_LOGON_PASSWORD";
    /**
     * H5修改交易密码
     */
    public static final String h5UpdateTradePassword = "H5_UPDATE_TRADE_PASSWORD";
    /**
     * H5找回登录密码
     */
    public static final String h5FindLogonPassword = "H5_FIND_LOGON_PASSWORD";
    /**
     * H5找回交易密码
     */
    public static final String h5FindTradePassword = "H5_FIND_TRADE_PASSWORD";
    /**
     * 修改登录密码
     */
    public static final String updateLogonPassword = "UPDATE_LOGON_PASSWORD";
    /**
     * 修改交易密码
     */
    public static final String updateTradePassword = "UPDATE_TRADE_PASSWORD";
    /**
     * 找回交易密码
     */
    public static final String findTradePassword = "FIND_TRADE_PASSWORD";

    /**
     * 资金解冻
     */
    public static final String fundFreeze = "ZIJINJIEDONG";

    /**
     * 发起回报
     */
    public static final String initiateCashback = "FAQIHUIBAO";

    /**
     * PC设置修改手机号第一步
     */
    public static final String pcUpdatePhoneStep1 = "PC_UPDATE_PHONE_STEP1";
    /**
     * PC设置修改手机号第二步
     */
    public static final String pcUpdatePhoneStep2 = "PC_UPDATE_PHONE_STEP2";

    /**
     * PC设置新手机号
     */
    public static final String pcNewPhone = "PC_NEW_PHONE";

    /**
     * PC端设置密保第一步
     */
    public static final String pcSetSecurityQuestionStep1 = "PC_SET_SECURITY_QUESTION_STEP1";

    /**
     * 重置用户登录密码
     */
    public static final String resetUserPwd = "RESET_USER_PWD";
    /**
     * 重置用户手势密码
     */
    public static final String resetHandPwd = "RESET_HAND_PWD";
    /**
     * 重置用户交易密码
     */
    public static final String resetTradePwd = "RESET_TRADE_PWD";

    /**
     * 证明是用户
     */
    public static final String proofUser = "PROOF_USER";

    /**
     * 绑定银行卡
     */
    public static final String bankCardBind = "BANK_CARD_BIND";
    /**
     * 解绑银行卡
     */
    public static final String bankCardUnbind = "BANK_CARD_UNBIND";
}
