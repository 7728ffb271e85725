/*
 * Click listener for the read-all button that calls the fragment's presenter refresh directly
 * through package access.
 */
package com.minovik.lib_message.page;

import android.view.View;

class SystemMsgReadAllListener implements View.OnClickListener {

    final SystemMsgFragment fragment;

    SystemMsgReadAllListener(SystemMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.presenter.refresh();
    }
}
