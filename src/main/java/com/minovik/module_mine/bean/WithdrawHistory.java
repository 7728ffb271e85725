/*
 * One month of withdraw or recharge log entries, with year, month and a sum. Both the withdraw and
 * the recharge history queries return lists of these.
 */
package com.minovik.module_mine.bean;

import java.util.List;

public class WithdrawHistory {

    public double sum;
    public int year;
    public int month;
    public List<AccountUserLogListBean> accountUserLogList;

    /**
     * Differs from Bill's entry: busId is untyped and an int type field is added, while showType,
     * the head image and the before/after balances are absent.
     */
    public static class AccountUserLogListBean {

        public String id;
        public long createTime;
        public long updateTime;
        public int version;
        public String userId;
        public String busType;
        public int type;
        public Object busId;
        public double amount;
        public Object fee;
        public String payType;
        public String remark;
        public Object status; //状态
    }
}
