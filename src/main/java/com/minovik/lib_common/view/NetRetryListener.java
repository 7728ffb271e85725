/*
 * Click handler for NetErrorView's retry control that forwards the tap to the view's
 * refreshListener.
 */
package com.minovik.lib_common.view;

import android.view.View;

/**
 * Forwards the refresh tap to the listener the page set on the view.
 */
final class NetRetryListener implements View.OnClickListener {
    final NetErrorView view;

    NetRetryListener(NetErrorView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // With no listener set the tap is ignored.
        if (view.refreshListener != null) {
            view.refreshListener.onClick(v);
        }
    }
}
