/*
 * The identity record returned by real-name certification. Its sex, location and cellPhone fields
 * are kept as untyped Object values.
 */
package com.minovik.module_mine.bean;

public class IdentityCard {

    public int id;
    public long createTime;
    public long updateTime;
    public int version;
    public String userId;
    public String realName;
    public String idNo;
    public Object sex;
    public Object location;
    public Object cellPhone;
}
