/*
 * Lets the tab strip scroll sideways only when the owning adapter holds more than five tabs, the
 * most that one screen shows.
 */
package com.minovik.module_home.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

class HorizontalLayoutManager extends LinearLayoutManager {
    final HorizontalTabAdapter owner;

    HorizontalLayoutManager(HorizontalTabAdapter owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public boolean canScrollHorizontally() {
        return owner.shopBarConfigs.size() > 5;
    }
}
