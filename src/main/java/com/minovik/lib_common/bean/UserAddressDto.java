/*
 * Carries one user address as plain public fields, with addressId as the only numeric field.
 */
package com.minovik.lib_common.bean;

public class UserAddressDto {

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
