/*
 * Forwards any click it receives to the adapter's listener as an audit click; it does nothing
 * while that listener is null.
 */
package com.minovik.module_home.adapter;

import android.view.View;

class HomeHeadClickListener implements View.OnClickListener{
    final HomeHeadDataAdapter adapter;

    HomeHeadClickListener(HomeHeadDataAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null){
            adapter.listener.onAuditClick();
        }
    }
}
