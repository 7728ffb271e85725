/*
 * Pairs a pay type with a payNoId. Both are set by the constructor and remain public, mutable
 * fields.
 */
package com.minovik.lib_interface.bean;

public class PayWaySelectBean {
    public String payType;
    public String payNoId;

    public PayWaySelectBean(String payType, String payNoId) {
        this.payType = payType;
        this.payNoId = payNoId;
    }
}
