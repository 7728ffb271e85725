/*
 * String error codes shared by the network layer, plus one int upload size limit;
 * LoadingSubscriber compares codes with equals against ApiException.messageCode, so each must
 * match the server's text exactly.
 */
package com.minovik.lib_common.net.rx;

/**
 * 错误码定义
 */
public class ErrorCode {

    public static final String NET_ERROR = "8001";
    public static final String UnKnownException = "8009";
    public static final String NULLPOINTEXCEPTION = "8002";
    public static final String JSONException = "8003";
    public static final String SocketTimeoutException = "8004";
    /**
     * Produced by ResponseMapper when a successful response has a null detail; LoadingSubscriber
     * turns it into _onNext(null) instead of an error.
     */
    public static final String DETAIL_IS_NULL = "8005";

    /**
     * 约定 1000 令牌请求成功
     */
    public static final String TOKENID_SUCCESS = "1000";
    /**
     * 约定 1001 tokenId 过期
     */
    public static final String TOKENID_INVAILTE = "1001";
    /**
     * 约定 1020 当前用户未登录
     */
    public static final String Un_Login_Key = "1020";
    /**
     * Not numeric; on this code LoadingSubscriber shows a toast, then clears stored login data.
     */
    public static final String USER_PWD_ERROR = "token_001";
    /**
     * 约定 1031 未绑定银行卡
     */
    public static final String NO_BIND_BANK = "1031";

    /**
     * 约定 1033: 未绑定手机号
     */
    public static final String UN_BIND_PHONE_KEY = "1033";
    /**
     * 约定 1028 未实名认证
     */
    public static final String NO_REAL_NAME = "1028";

    /**
     * 约定 1032 未认证商户
     */
    public static final String NO_FIRM = "1032";

    /**
     * 返回错误码 20001 余额不足
     */
    public static final String BALANCE_NOT_ENOUGH = "20001";

    public static final String ERROR_101 = "101";

    /*错误码 1016: 当前用户未认证农户*/
    public static final String ERROR_NOT_FARMER1016 = "1016";

    /**
     * HTTP上传大小限制
     */
    public static final int FILE_SIZE_LIMIT = 413;
}
