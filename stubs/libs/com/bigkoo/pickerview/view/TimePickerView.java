// Stand-in replacement for Android-PickerView 4.1.x (not served): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * A date/time picker: wheels for year, month, day, hour, minute and second (those not in the type
 * are hidden but keep the initial value). Months and days follow the chosen year and month and stay
 * inside the range.
 */
public class TimePickerView extends BasePickerView {

    private static final int Y = 0, M = 1, D = 2;

    private final WheelView[] wheels;
    private final Range[] ranges = new Range[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        addTitleBar();
        wheels = addWheelRow("year", "month", "day", "hour", "min", "second");
        for (int i = 0; i < 6; i++) {
            String label = options.labels[i];
            if (!TextUtils.isEmpty(label)) {
                wheels[i].setLabel(label);
            }
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
        }
        start = options.startDate != null ? (Calendar) options.startDate.clone() : calendar(1900, 0, 1);
        end = options.endDate != null ? (Calendar) options.endDate.clone() : calendar(2100, 11, 31);
        if (end.before(start)) {
            end.setTimeInMillis(start.getTimeInMillis());
        }
        Calendar date = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        if (date.before(start)) {
            date.setTimeInMillis(start.getTimeInMillis());
        } else if (date.after(end)) {
            date.setTimeInMillis(end.getTimeInMillis());
        }

        set(Y, start.get(Calendar.YEAR), end.get(Calendar.YEAR), date.get(Calendar.YEAR));
        refreshMonths(date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH));
        set(3, 0, 23, date.get(Calendar.HOUR_OF_DAY));
        set(4, 0, 59, date.get(Calendar.MINUTE));
        set(5, 0, 59, date.get(Calendar.SECOND));

        wheels[Y].setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                refreshMonths(value(M), value(D));
            }
        });
        wheels[M].setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                refreshDays(value(D));
            }
        });
    }

    @Override
    void submit() {
        if (options.timeSelectListener == null) {
            return;
        }
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(value(Y), value(M) - 1, value(D), value(3), value(4), value(5));
        // The view argument is always null here; the library passes the clicked view.
        options.timeSelectListener.onTimeSelect(chosen.getTime(), null);
    }

    private void refreshMonths(int month, int day) {
        int year = value(Y);
        int min = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int max = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        set(M, min, max, month);
        refreshDays(day);
    }

    private void refreshDays(int day) {
        int year = value(Y);
        int month = value(M);
        int max = calendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        int min = 1;
        if (year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH) + 1) {
            min = start.get(Calendar.DAY_OF_MONTH);
        }
        if (year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH) + 1) {
            max = Math.min(max, end.get(Calendar.DAY_OF_MONTH));
        }
        set(D, min, max, day);
    }

    /** Gives wheel i the numbers min..max and selects value (clamped). */
    private void set(int i, int min, int max, int value) {
        ranges[i] = new Range(min, Math.max(min, max));
        wheels[i].setAdapter(ranges[i]);
        wheels[i].setCurrentItem(Math.max(min, Math.min(ranges[i].max, value)) - min);
    }

    private int value(int i) {
        return ranges[i].min + wheels[i].getCurrentItem();
    }

    private static Calendar calendar(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return c;
    }

    private static final class Range implements WheelAdapter<Integer> {
        final int min;
        final int max;

        Range(int min, int max) {
            this.min = min;
            this.max = max;
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        public Integer getItem(int index) {
            return min + index;
        }

        @Override
        public int indexOf(Integer o) {
            return o - min;
        }
    }
}
