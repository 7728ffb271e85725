/*
 * Holds the logged-in user's session and profile data. TokenEventService reads it from Hawk
 * storage, replaces its token id and private key after a re-login, and writes it back. The nested
 * user info supplies the phone number and password used to build that re-login. Fields are public
 * and also have getters and setters, so both access styles reach the same value; place and farmer
 * have no accessors.
 */
package com.minovik.lib_common.bean;

/**
 * 用户基本信息
 */

public class UserBean {

    public String openId;
    public String sessionKey;
    public String phoneNo;
    public String place;
    public String nickName;
    public String privateKey;
    /**
     * Overwritten with each refreshed token; the refresh subscriber also stores a non-empty value
     * under its own key.
     */
    public String tokenId;
    public String huanxinUsername;
    public String huanxinPassword;
    /**
     * May be null; the refresh and binding code checks for null before reading the phone number.
     */
    public UserInfoDTOEntity userInfoDTO;
    public boolean farmer;
    /**
     * Not consulted by the refresh logic, which reads the login type from its own stored Integer
     * entry.
     */
    public String loginType;


    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }
    public String getHuanxinUsername() {
        return huanxinUsername;
    }

    public void setHuanxinUsername(String huanxinUsername) {
        this.huanxinUsername = huanxinUsername;
    }

    public String getHuanxinPassword() {
        return huanxinPassword;
    }

    public void setHuanxinPassword(String huanxinPassword) {
        this.huanxinPassword = huanxinPassword;
    }
    public UserInfoDTOEntity getUserInfoDTO() {
        return userInfoDTO;
    }

    public void setUserInfoDTO(UserInfoDTOEntity userInfoDTO) {
        this.userInfoDTO = userInfoDTO;
    }
    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    /**
     * The token refresh code reads phoneNo and password on this nested type directly as fields,
     * without accessors.
     */
    public static class UserInfoDTOEntity {

        public String userName;
        public String password;
        /**
         * usableSum and accountSum are text here, while UserInfoDto declares the same names as
         * double.
         */
        public String usableSum;
        public String accountSum;
        public int empirical;
        public String phoneNo;
        public String headImg;
        public String sex;
        public int memberLevel;
        public String gradeName;
        public AppUserAddressDTOEntity appUserAddressDTO;

        /**
         * Same field set as UserAddressDto, declared again as a nested type.
         */
        public static class AppUserAddressDTOEntity {
            public String userName;
            public String phone;
            public String provinceName;
            public String cityName;
            public String areaName;
            public String address;
            public String flag;
            public int addressId;
            public String postcode;
        }
    }
}
