/*
 * Payment configuration that keeps its amounts as strings and holds a list of pay ways. Each pay
 * way carries its own min and max amount strings and a selection flag.
 */
package com.minovik.lib_interface.bean;

import java.util.List;

public class PromoteConfigPayWayBean {

    public String payAmount;
    public String payNoId;
    public String realAmount;
    public List<PayWayDTOListBean> payWayDTOList;

    public static class PayWayDTOListBean {
        public String imgUrl;
        public String maxAmount;
        public String minAmount;
        public String payName;
        public String payType;
        /**
         * Every pay way starts unselected until code sets this flag.
         */
        public boolean isSelect = false;
    }
}
