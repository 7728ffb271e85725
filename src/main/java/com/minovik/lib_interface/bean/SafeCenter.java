/*
 * Account security summary. It holds name, phone, id and email strings, three flags saying which
 * passwords are set, and a list of bank cards. Each card has id strings, bank details, a binding
 * state, long create and update times, and an int version.
 */
package com.minovik.lib_interface.bean;

import java.util.List;

public class SafeCenter {

    public String name;
    public String phoneNo;
    public String idNo;
    public String email;
    public boolean hasLoginPwd;
    public boolean hasTradePwd;
    public boolean hasHandPwd;
    public List<BankCardListBean> bankCardList;

    public static class BankCardListBean {
        public String id;
        public String userId;
        public String bankName;
        public String bankCardNumber;
        public String bankBranch;
        public String bindingState;
        public String userName;
        public long createTime;
        public long updateTime;
        public int version;
    }
}
