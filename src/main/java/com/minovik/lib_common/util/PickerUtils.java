package com.minovik.lib_common.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.b.a_2;
import com.bigkoo.pickerview.d.e_2;
import com.bigkoo.pickerview.f.g_2;
import com.bigkoo.pickerview.f.h_2;
import com.minovik.lib_common.callback.DataCallback;
import com.minovik.lib_common.picker.DateTimePickerBuilder;

import java.util.Calendar;
import java.util.List;

/**
 * Desc  选择器
 */

public class PickerUtils {
    /**
     * Shared by every showOptionsPicker call and overwritten by each one, so it only ever holds
     * the most recently built options picker.
     */
    static h_2 pickerView;

    /**
     * 对象类型的滚轮选择器
     */
    public static h_2 showOptionsPicker(final Context context, e_2 optionsSelectListener, List options, int errorView) {
        // Passing -1 as the layout id selects the default pickerview_custom_options layout; only
        // errorView comes from the caller.
        return showOptionsPicker(context, "", optionsSelectListener, options, -1, errorView);
    }

    public static h_2 showOptionsPicker(final Context context, e_2 optionsSelectListener, List options) {
        // Uses no title, the default layout and an errorView of 3, the same defaults as the titled
        // overload below.
        return showOptionsPicker(context, "", optionsSelectListener, options, -1, 3);
    }

    public static h_2 showOptionsPicker(final Context context, String headerTitle, e_2 optionsSelectListener, List options) {
        return showOptionsPicker(context, headerTitle, optionsSelectListener, options, -1, 3);
    }

    /**
     * @param layoutResID 布局id，传 -1 使用默认的 pickerview_custom_options
     */
    public static h_2 showOptionsPicker(final Context context, String headerTitle, e_2 optionsSelectListener, List options, int layoutResID, int errorView) {
        //弹出选择器
        pickerView = new a_2(context, optionsSelectListener)
                .a(layoutResID == -1 ? com.minovik.lib_common.R.layout.pickerview_custom_options : layoutResID, new PickerLayoutBinder())
                .a(false)
                .a(3f)
                .k(context.getResources().getColor(com.minovik.lib_common.R.color.color_text3))
                .l(context.getResources().getColor(com.minovik.lib_common.R.color.color_text9))
                .f(3)
                .e(context.getResources().getColor(com.minovik.lib_common.R.color.color_line_e6))
                .e(true)
                .a();

        //设置选择器标题
        pickerView.a(TextUtils.isEmpty(headerTitle) ? "" : headerTitle);
        // The options list is handed over only after the title is set.
        pickerView.a(options);
        if (pickerView.j()) pickerView.b();
        else pickerView.l();
        // This is the same instance stored in pickerView, so a later call replaces what this one
        // returned.
        return pickerView;
    }


    public static void showTimePicker(Context context, String title, String yearLabel, String monthLabel, String dayLabel, String hourLabel, String minuteLabel, String secondLabel, boolean[] selectDate, int errorView, DataCallback dataCallback) {
        // A null range end is passed, so the wheel starts at the current time and has no end taken
        // from the caller.
        showTimePicker2(context, null, title, yearLabel, monthLabel, dayLabel, hourLabel, minuteLabel, secondLabel, selectDate, errorView, dataCallback);
    }


    public static void showTimePicker(Context context, Calendar curCalendar, String title, String yearLabel, String monthLabel, String dayLabel, String hourLabel, String minuteLabel, String secondLabel, boolean[] selectDate, int errorView, DataCallback dataCallback) {
        // curCalendar serves as both the default selection and the range start; the range end is
        // null.
        showTimePicker(context, curCalendar, curCalendar, null, title, yearLabel, monthLabel, dayLabel, hourLabel, minuteLabel, secondLabel, selectDate, errorView, dataCallback);
    }

    public static void showTimePicker(Context context, Calendar curCalendar, Calendar endCalendar, String title, String yearLabel, String monthLabel, String dayLabel, String hourLabel, String minuteLabel, String secondLabel, boolean[] selectDate, int errorView, DataCallback dataCallback) {
        showTimePicker(context, curCalendar, curCalendar, endCalendar, title, yearLabel, monthLabel, dayLabel, hourLabel, minuteLabel, secondLabel, selectDate, errorView, dataCallback);
    }

    /**
     * initCalendar is the default selection and curCalendar to endCalendar is the selectable
     * range; errorView and dataCallback are passed only to the date listener.
     */
    public static void showTimePicker(Context context, Calendar initCalendar, Calendar curCalendar, Calendar endCalendar, String title, String yearLabel, String monthLabel, String dayLabel, String hourLabel, String minuteLabel, String secondLabel, boolean[] selectDate, int errorView, DataCallback dataCallback) {
        g_2 timePickerView = new DateTimePickerBuilder(context, new PickerDateSelectListener(dataCallback, errorView))
                .a(selectDate)//年月日时分秒 的显示与否，不设置则默认全部显示

                .a(yearLabel, monthLabel, dayLabel, hourLabel, minuteLabel, secondLabel)//年月日时分秒的标签

                .e(-12303292)//取消和确定按钮颜色

                .d(true)//各岗位之间的间距，true自适应，假反之

                .c(title)//标题文字

                .d(20)//滚轮文字大小

                .n(Color.parseColor("#734BD8"))//确定按钮文字颜色
                .c(Color.parseColor("#323233"))//标题文字颜色

                .a(initCalendar)//设置默认选中时间

                .a(curCalendar, endCalendar)//可选时间范围

                .f(false)//是否使用弯曲（画圆弧）效果

                .a();
        Dialog mDialog = timePickerView.d();//直接在setContentView设置布局，然后把布局的layoutParams转给window
        // When no dialog is returned, the layout and window changes are skipped, but the picker is
        // still shown below.
        if (mDialog != null) {
            //拿到dialog的window对象，设置布局参数
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            // Zero side margins together with MATCH_PARENT width make the content span the full
            // screen width, anchored to the bottom.
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.e().setLayoutParams(params);
            mDialog.setCanceledOnTouchOutside(true);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);//显示在底部
                dialogWindow.setDimAmount(0.1f);
            }
        }
        timePickerView.l();
    }

    /**
     * Despite its name, curCalendar is the end of the range here; the start is always the moment
     * of the call.
     */
    public static void showTimePicker2(Context context, Calendar curCalendar, String title, String yearLabel, String monthLabel, String dayLabel, String hourLabel, String minuteLabel, String secondLabel, boolean[] selectDate, int errorView, DataCallback dataCallback) {
        // The same instance is both the default selection and the range start, so times earlier
        // than now cannot be picked.
        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(Long.valueOf(System.currentTimeMillis()));//当前时间
        g_2 timePickerView = new com.bigkoo.pickerview.b.b_2(context, new WheelDateSelectListener(dataCallback, errorView))
                .a(selectDate)//年月日时分秒 的显示与否，不设置则默认全部显示

                .a(yearLabel, monthLabel, dayLabel, hourLabel, minuteLabel, secondLabel)//年月日时分秒的标签

                .e(-12303292)//取消和确定按钮颜色

                .d(true)//各岗位之间的间距，true自适应，假反之

                .c(title)//标题文字

                .d(20)//滚轮文字大小

                .j(Color.parseColor("#734BD8"))//确定按钮文字颜色
                .c(Color.parseColor("#323233"))//标题文字颜色

                .a(startDate)//设置默认选中时间

                .a(startDate, curCalendar)//可选时间范围：从当前时间开始

                .f(false)//是否使用弯曲（画圆弧）效果

                .a();
        // Same dialog setup as showTimePicker: full-width bottom sheet, cancel on outside touch
        // and a light 0.1 dim.
        Dialog mDialog = timePickerView.d();//直接在setContentView设置布局，然后把布局的layoutParams转给window
        if (mDialog != null) {
            //拿到dialog的window对象，设置布局参数
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.e().setLayoutParams(params);
            mDialog.setCanceledOnTouchOutside(true);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);//显示在底部
                dialogWindow.setDimAmount(0.1f);
            }
        }
        timePickerView.l();
    }


}
