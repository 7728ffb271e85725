/*
 * One region record from the region query, which takes an int parent id. The class is
 * Serializable.
 */
package com.minovik.module_mine.bean;

import java.io.Serializable;

public class Region implements Serializable {

    public int id;
    public long createTime;
    public long updateTime;
    public int version;
    public String agencyId;
    public String parentId;
    public String regionId;
    public String regionName;
    public String regionType;
}
