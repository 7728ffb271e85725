// Stand-in replacement for com.contrarywind:wheelview (not served): only the members this app calls.
package com.contrarywind.listener;

/** Told the index a WheelView settles on after the user scrolls it. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
