/*
 * Re-exports three OperationCodes strings as password-type keys, so both classes always share the
 * same values.
 */
package com.calnotra.lib_pay.constant;

/**
 * 密码类型的keys
 */
public class PasswordKeys {
    public static final String userPwd = OperationCodes.userPwd;
    public static final String tradePwd = OperationCodes.tradePwd;
    public static final String appUpdateTradePassword = OperationCodes.appUpdateTradePassword;
}
