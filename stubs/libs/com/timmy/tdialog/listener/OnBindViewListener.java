// Stand-in replacement for TDialog 2.x (not served): only the members this app calls.
package com.timmy.tdialog.listener;

import com.timmy.tdialog.base.BindViewHolder;

/** Fills in the dialog's views once its layout is inflated. */
public interface OnBindViewListener {
    void bindView(BindViewHolder viewHolder);
}
