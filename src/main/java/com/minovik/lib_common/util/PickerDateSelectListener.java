/*
 * Forwards a date chosen in a pickerview time picker to DataCallback.onDateSelected, tagged with
 * the index fixed at construction so one callback can serve several pickers. A null callback drops
 * the selection.
 */
package com.minovik.lib_common.util;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.minovik.lib_common.callback.DataCallback;

import java.util.Date;

final class PickerDateSelectListener implements OnTimeSelectListener {

    final DataCallback listener;
    final int index;

    PickerDateSelectListener(DataCallback listener, int index) {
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
