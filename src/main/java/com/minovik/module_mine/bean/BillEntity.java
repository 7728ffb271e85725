/*
 * Wraps any entity with a view type, so a multi-item list adapter can pick the layout from
 * getItemType.
 */
package com.minovik.module_mine.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BillEntity implements MultiItemEntity {

    public int type; // item view type
    public Object entity;

    @Override
    public int getItemType() {
        return type;
    }
}
