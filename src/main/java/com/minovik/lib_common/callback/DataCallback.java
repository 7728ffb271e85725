/*
 * Single-method callback; the index lets one implementation serve several pickers on the same
 * page.
 */
package com.minovik.lib_common.callback;

import java.util.Date;

/**
 * Receives the date chosen in a picker, with the index the page gave when opening it.
 */
public interface DataCallback {

    void onDateSelected(int index, Date date);
}
