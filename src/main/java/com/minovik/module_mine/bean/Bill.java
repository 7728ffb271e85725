/*
 * One month of capital records, as returned in a list by the capital-record query. It holds the
 * year and month, a sum, and that month's account log entries.
 */
package com.minovik.module_mine.bean;

import java.util.List;

public class Bill {

    public double sum;
    public int year;
    public int month;
    public List<AccountUserLogListBean> accountUserLogList;

    /**
     * A single account log entry. beforeMoney, afterMoney and amount are doubles, while fee and
     * status are left as untyped Object fields.
     */
    public static class AccountUserLogListBean {

        public String showType;
        public String id;
        public long createTime;
        public long updateTime;
        public int version;
        public String userId;
        public String busId;
        public String acoLogHeadImg;
        public String busType;
        public double beforeMoney;
        public double afterMoney;
        public double amount;
        public Object fee;
        public String payType;
        public String remark;
        public Object status;
    }
}
