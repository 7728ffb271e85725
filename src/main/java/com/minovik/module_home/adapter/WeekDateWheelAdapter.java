/*
 * Feeds a wheel picker from WeekDateBean entries, showing each entry's dateString; setWeekDates
 * just swaps the list reference.
 */
package com.minovik.module_home.adapter;

import com.contrarywind.adapter.WheelAdapter;

import com.minovik.lib_common.bean.WeekDateBean;

import java.util.LinkedList;
import java.util.List;

public class WeekDateWheelAdapter implements WheelAdapter {

    List<WeekDateBean> weekDates = new LinkedList<WeekDateBean>();

    public WeekDateWheelAdapter(List<WeekDateBean> weekDates) {
        this.weekDates = weekDates;
    }

    @Override
    public int getItemsCount() {
        return weekDates == null ? 0 : weekDates.size();
    }

    @Override
    public Object getItem(int index) {
        // An index past the end or a null entry shows as an empty string instead of throwing.
        if (weekDates == null || weekDates.size() <= index || weekDates.get(index) == null) {
            return "";
        }
        return weekDates.get(index).dateString;
    }

    @Override
    public int indexOf(Object o) {
        // Empty or null lists report 0; otherwise the lookup uses List.indexOf, which gives -1
        // when no entry equals o.
        if (weekDates == null || weekDates.size() <= 0) {
            return 0;
        }
        return weekDates.indexOf(o);
    }

    public void setWeekDates(List<WeekDateBean> weekDates) {
        this.weekDates = weekDates;
    }
}
