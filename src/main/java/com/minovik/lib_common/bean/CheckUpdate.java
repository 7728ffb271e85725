package com.minovik.lib_common.bean;

import java.io.Serializable;

/**
 * 更新实体
 */

public class CheckUpdate implements Serializable {
    /**是否能更新*/
    public boolean updatable;
    /**是否强制更新*/
    public boolean forceUpdate;
    /**更新日志*/
    public String updateInfo;
    /**更新地址*/
    public String updateUrl;
    /**更新版本*/
    public String lastVersion;
}
