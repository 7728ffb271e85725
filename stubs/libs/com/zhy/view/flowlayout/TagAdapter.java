// Stand-in replacement for hongyang FlowLayout (not served): only the members this app calls.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Supplies a TagFlowLayout's tags: one view per item, plus the tags selected at first. */
public abstract class TagAdapter<T> {

    private final List<T> data;
    private final Set<Integer> preSelected = new HashSet<>();
    /** The layout showing this adapter; told when the data or the selection changes. */
    TagFlowLayout owner;

    public TagAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Rebuilds the tags from the (possibly changed) list. */
    public void notifyDataChanged() {
        if (owner != null) {
            owner.onDataChanged();
        }
    }

    public void setSelectedList(int... positions) {
        preSelected.clear();
        if (positions != null) {
            for (int position : positions) {
                preSelected.add(position);
            }
        }
        notifyDataChanged();
    }

    int getCount() {
        return data.size();
    }

    T getItem(int position) {
        return data.get(position);
    }

    Set<Integer> getPreSelected() {
        return preSelected;
    }
}
