/*
 * Passes the date picked in a pickerview time picker to DataCallback.onDateSelected with the index
 * fixed at construction. Nothing happens when the callback is null.
 */
package com.minovik.lib_common.util;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.minovik.lib_common.callback.DataCallback;

import java.util.Date;

final class WheelDateSelectListener implements OnTimeSelectListener {

    final DataCallback listener;

    final int index;

    WheelDateSelectListener(DataCallback listener, int index) {
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        if (listener != null) {
            listener.onDateSelected(index, date);
        }
    }
}
