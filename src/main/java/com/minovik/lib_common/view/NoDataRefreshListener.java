/*
 * Click handler for NoDataView's refresh control that forwards the tap to the view's
 * refreshListener.
 */
package com.minovik.lib_common.view;

import android.view.View;

/**
 * Forwards the refresh tap to the listener the page set on the view.
 */
final class NoDataRefreshListener implements View.OnClickListener {
    final NoDataView view;

    NoDataRefreshListener(NoDataView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // A tap with no listener set is ignored.
        if (view.refreshListener != null) {
            view.refreshListener.onClick(v);
        }
    }
}
