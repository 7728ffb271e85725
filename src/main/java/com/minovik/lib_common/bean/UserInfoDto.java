/*
 * Profile data with numeric balances, unlike UserBean's nested entity where usableSum and
 * accountSum are strings; the address uses UserAddressDto.
 */
package com.minovik.lib_common.bean;

public class UserInfoDto {

    public String userName;
    public String password;
    public double usableSum;
    public double accountSum;
    public int empirical;
    public String phoneNo;
    public String headImg;
    public String sex;
    public int memberLevel;
    public UserAddressDto appUserAddressDTO;
    public String gradeName;
}
