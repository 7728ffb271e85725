// Stand-in replacement for Android-PickerView 4.1.x (not served): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker choosing one item of a list. With a custom layout, the wheels are the layout's views
 * with the id names options1..options3, else its wheels in order, which then get those ids (and the
 * title the one named tvTitle, if any); otherwise a default bar and wheels are built.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView[] wheels = new WheelView[3];
    private int option1;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, content(), false);
            content().addView(custom);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
            List<WheelView> found = new ArrayList<>();
            collectWheels(custom, found);
            for (int i = 0; i < 3; i++) {
                View byName = findByName(custom, "options" + (i + 1));
                // A wheel without the id name is taken from the layout's wheels in order here; the
                // library looks the wheels up only by its own options1..options3 ids.
                wheels[i] = byName instanceof WheelView ? (WheelView) byName : i < found.size() ? found.get(i) : null;
                if (wheels[i] != null && wheels[i].getId() == View.NO_ID) {
                    wheels[i].setId(id("options" + (i + 1)));
                }
            }
            View title = findByName(custom, "tvTitle");
            if (title instanceof TextView) {
                setTitleView((TextView) title);
            }
        } else {
            addTitleBar();
            WheelView[] row = addWheelRow("options1", "options2", "options3");
            System.arraycopy(row, 0, wheels, 0, 3);
        }
        for (WheelView wheel : wheels) {
            if (wheel != null) {
                style(wheel);
            }
        }
    }

    public void setTitleText(String text) {
        setTitle(text);
    }

    /** One level of items: the first wheel shows them, the others are hidden. */
    public void setPicker(List<T> items) {
        if (wheels[0] != null) {
            wheels[0].setAdapter(new ListAdapter<>(items));
            wheels[0].setCurrentItem(option1);
        }
        for (int i = 1; i < 3; i++) {
            if (wheels[i] != null) {
                wheels[i].setVisibility(View.GONE);
            }
        }
    }

    public void setSelectOptions(int option1) {
        this.option1 = option1;
        if (wheels[0] != null) {
            wheels[0].setCurrentItem(option1);
        }
    }

    /** Reports the current wheel positions to the OnOptionsSelectListener. */
    public void returnData() {
        if (options.optionsSelectListener != null) {
            // The view argument is always null here; the library passes the view that was clicked
            // to confirm.
            options.optionsSelectListener.onOptionsSelect(current(0), current(1), current(2), null);
        }
    }

    @Override
    void submit() {
        returnData();
    }

    private int current(int i) {
        WheelView wheel = wheels[i];
        return wheel == null || wheel.getVisibility() != View.VISIBLE ? 0 : wheel.getCurrentItem();
    }

    private View findByName(View root, String name) {
        int id = id(name);
        return id == 0 ? null : root.findViewById(id);
    }

    private static void collectWheels(View view, List<WheelView> out) {
        if (view instanceof WheelView) {
            out.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectWheels(group.getChildAt(i), out);
            }
        }
    }

    private static final class ListAdapter<T> implements WheelAdapter<T> {
        private final List<T> items;

        ListAdapter(List<T> items) {
            this.items = items == null ? new ArrayList<T>() : items;
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public T getItem(int index) {
            return index >= 0 && index < items.size() ? items.get(index) : null;
        }

        @Override
        public int indexOf(T o) {
            return items.indexOf(o);
        }
    }
}
