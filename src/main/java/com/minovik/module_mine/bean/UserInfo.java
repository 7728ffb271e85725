/*
 * The farmer user's profile. It holds the name, avatar, grade and phone, region codes with their
 * display names, a farmer flag, and an account summary.
 */
package com.minovik.module_mine.bean;

public class UserInfo {

    public String userName;
    public String headImg;
    public String gradeName;
    public String phoneNo;
    public String province;
    public String city;
    public String area;
    public String provinceName;
    public String cityName;
    public String areaName;
    public boolean farmer;
    public String place;
    public FarmerAccountDataDTOEntity farmerAccountDataDTO;

    /**
     * The account amounts, all held as String, so each must be parsed before any arithmetic or
     * comparison.
     */
    public static class FarmerAccountDataDTOEntity {

        public String withdrawAmount;
        public String freezeSum;
        public String usableSum;
        public String accountSum;
        public String prePayAmount;
        public String deposit;
        public String proWaitPrincipal;
        public String salesBack;
    }
}
