/*
 * Shared message constants: type keys matched against message types and sources, and a default
 * message type flag.
 */
package com.minovik.lib_message.constants;

/**
 * @Description 消息相关静态常量类
 */

public interface MessageConstants {

    /**
     * Values are compared with strings received for a message, so they must match them exactly.
     */
    interface MessageKeys{

        String MESSAGE_SYSTEM_TYPE = "MESSAGE_SYSTEM";

        String H5_SOURCE = "h5";

        String FARMER_AUDIT_TYPE = "FBC_FARMER_AUDIT";//审核
        String FARMER_PROMOTION_DETAIL_TYPE = "FBC_FARMER_PROMOTION_DETAIL";//收益详情
        String FARMER_ACCOUNT_CENTER_TYPE = "FBC_FARMER_ACCOUNT_CENTER";//账户中心
    }

    /**
     * Default value used where a message type flag is required.
     */
    interface MessageFlags {

        //默认消息类型
        String DEFAULT_TYPE = "1";
    }

}
