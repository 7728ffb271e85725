/*
 * A security-center summary. It holds flags for whether hand, login and trade passwords are set,
 * the user's name, phone, email and ID number, and the bound bank cards.
 */
package com.minovik.module_mine.bean;

import java.util.List;

public class SafeCenter {

    public boolean hasHandPwd;
    public boolean hasLoginPwd;
    public boolean hasTradePwd;
    public String name;
    public String phoneNo;
    public String email;
    public String idNo;
    public List<BankCardListBean> bankCardList;

    /**
     * One bound card, with the same fields as a BankList record except bankIcon.
     */
    public static class BankCardListBean {

        public String id;
        public long createTime;
        public long updateTime;
        public int version;
        public String userId;
        public String userName;
        public String bankCardNumber;
        public String bankBranch;
        public String bankName;
        public String bindingState;
    }
}
