/*
 * Feeds a wheel picker from a list of strings, showing each with the year character appended.
 */
package com.minovik.module_home.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.LinkedList;
import java.util.List;

public class StringWheelAdapter implements WheelAdapter<String> {

    List<String> items = new LinkedList<String>();

    public StringWheelAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int indexOf(String s) {
        // An empty or null list reports index 0; otherwise List.indexOf gives -1 for an unknown
        // string.
        if (items == null || items.size() <= 0) {
            return 0;
        }
        return items.indexOf(s);
    }

    @Override
    public String getItem(int i) {
        if (items == null || items.size() <= 0) {
            return "";
        }
        return items.get(i) + "年";
    }
}
