/*
 * Adds no behaviour: the constructor hands the context and the selection listener to
 * TimePickerBuilder, so every builder option comes from the library.
 */
package com.minovik.lib_common.picker;

import android.content.Context;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/**
 * The library's time picker builder under the name PickerUtils uses.
 */
public class DateTimePickerBuilder extends TimePickerBuilder {

    public DateTimePickerBuilder(Context context, OnTimeSelectListener listener) {
        super(context, listener);
    }
}
