// Stand-in replacement for Android-PickerView 4.1.x (not served): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Gets the inflated custom picker layout, e.g. to wire its own buttons. */
public interface CustomListener {
    void customLayout(View v);
}
