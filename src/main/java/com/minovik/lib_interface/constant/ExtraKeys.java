/*
 * String keys grouped in a nested interface; each constant is implicitly public static final.
 */
package com.minovik.lib_interface.constant;

public interface ExtraKeys {
    interface CommodityExtras {
        String COMMODITY_MAIN_ID = "commodityMainId";
        String CHECK_SETTLE_AUDIT_STATUS = "check_settle_auditStatus";
    }

}
