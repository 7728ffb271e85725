/*
 * Plain holder that pairs each of province, city and area with a matching name string.
 */
package com.minovik.lib_interface.bean;

public class LocationBean {
    public String province;
    public String provinceName;
    public String city;
    public String cityName;
    public String area;
    public String areaName;
}
