/*
 * Shows wheel pickers as bottom sheets: an options picker for a single list, and date-time pickers
 * bounded by a range. The options overloads fill in an empty title, the default layout and an
 * errorView value, then one method builds, fills and shows the picker and keeps it in a static
 * field. The time overloads fill in missing calendars and route either to showTimePicker2, whose
 * range starts at the moment of the call, or to the full showTimePicker, which uses a custom
 * builder. Both then restyle the dialog to sit full width at the bottom with a light dim before
 * showing it.
 */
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
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.minovik.lib_common.callback.DataCallback;
import com.minovik.lib_common.picker.DateTimePickerBuilder;

import java.util.Calendar;
import java.util.List;

/**
 * Desc  选择器
 */

public class PickerUtils {
    /**
     * Holds the picker from the most recent showOptionsPicker call and is replaced on each call.
     */
    static OptionsPickerView pickerView;

    /**
     * 对象类型的滚轮选择器
     */
    public static OptionsPickerView showOptionsPicker(final Context context, OnOptionsSelectListener optionsSelectListener, List options, int errorView) {
        // An empty title and -1, meaning the default layout, are filled in; the two overloads
        // below pass 3 for errorView.
        return showOptionsPicker(context, "", optionsSelectListener, options, -1, errorView);
    }

    public static OptionsPickerView showOptionsPicker(final Context context, OnOptionsSelectListener optionsSelectListener, List options) {
        return showOptionsPicker(context, "", optionsSelectListener, options, -1, 3);
    }

    public static OptionsPickerView showOptionsPicker(final Context context, String headerTitle, OnOptionsSelectListener optionsSelectListener, List options) {
        return showOptionsPicker(context, headerTitle, optionsSelectListener, options, -1, 3);
    }

    /**
     * @param layoutResID 布局id，传 -1 使用默认的 pickerview_custom_options
     */
    public static OptionsPickerView showOptionsPicker(final Context context, String headerTitle, OnOptionsSelectListener optionsSelectListener, List options, int layoutResID, int errorView) {
        //弹出选择器
        pickerView = new OptionsPickerBuilder(context, optionsSelectListener)
                .setLayoutRes(layoutResID == -1 ? com.minovik.lib_common.R.layout.pickerview_custom_options : layoutResID, new PickerLayoutBinder())
                .isAlphaGradient(false)
                .setLineSpacingMultiplier(3f)
                .setTextColorCenter(context.getResources().getColor(com.minovik.lib_common.R.color.color_text3))
                .setTextColorOut(context.getResources().getColor(com.minovik.lib_common.R.color.color_text9))
                .setItemVisibleCount(3)
                .setDividerColor(context.getResources().getColor(com.minovik.lib_common.R.color.color_line_e6))
                .setOutSideCancelable(true)
                .build();

        //设置选择器标题
        pickerView.setTitleText(TextUtils.isEmpty(headerTitle) ? "" : headerTitle);
        // Fills one wheel column; the selection is reported through the listener given to the
        // builder.
        pickerView.setPicker(options);
        if (pickerView.isShowing()) pickerView.dismiss();
        else pickerView.show();
        return pickerView;
    }


    public static void showTimePicker(Context context, String title, String yearLabel, String monthLabel, String dayLabel, String hourLabel, String minuteLabel, String secondLabel, boolean[] selectDate, int errorView, DataCallback dataCallback) {
        // A null end calendar is passed, so the range starts now and no upper limit is given here.
        showTimePicker2(context, null, title, yearLabel, monthLabel, dayLabel, hourLabel, minuteLabel, secondLabel, selectDate, errorView, dataCallback);
    }


    public static void showTimePicker(Context context, Calendar curCalendar, String title, String yearLabel, String monthLabel, String dayLabel, String hourLabel, String minuteLabel, String secondLabel, boolean[] selectDate, int errorView, DataCallback dataCallback) {
        // curCalendar serves as both the initial selection and the range start, with no end.
        showTimePicker(context, curCalendar, curCalendar, null, title, yearLabel, monthLabel, dayLabel, hourLabel, minuteLabel, secondLabel, selectDate, errorView, dataCallback);
    }

    public static void showTimePicker(Context context, Calendar curCalendar, Calendar endCalendar, String title, String yearLabel, String monthLabel, String dayLabel, String hourLabel, String minuteLabel, String secondLabel, boolean[] selectDate, int errorView, DataCallback dataCallback) {
        // Same as the overload above, but with an end for the range.
        showTimePicker(context, curCalendar, curCalendar, endCalendar, title, yearLabel, monthLabel, dayLabel, hourLabel, minuteLabel, secondLabel, selectDate, errorView, dataCallback);
    }

    public static void showTimePicker(Context context, Calendar initCalendar, Calendar curCalendar, Calendar endCalendar, String title, String yearLabel, String monthLabel, String dayLabel, String hourLabel, String minuteLabel, String secondLabel, boolean[] selectDate, int errorView, DataCallback dataCallback) {
        // In this full form, initCalendar is preselected and the wheels are limited to curCalendar
        // through endCalendar; the selection goes to PickerDateSelectListener along with the
        // callback and errorView.
        TimePickerView timePickerView = new DateTimePickerBuilder(context, new PickerDateSelectListener(dataCallback, errorView))
                .setType(selectDate)//年月日时分秒 的显示与否，不设置则默认全部显示

                .setLabel(yearLabel, monthLabel, dayLabel, hourLabel, minuteLabel, secondLabel)//年月日时分秒的标签

                .setDividerColor(-12303292)//取消和确定按钮颜色

                .isDialog(true)//各岗位之间的间距，true自适应，假反之

                .setTitleText(title)//标题文字

                .setContentTextSize(20)//滚轮文字大小

                .setTitleColor(Color.parseColor("#734BD8"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#323233"))//标题文字颜色

                .setDate(initCalendar)//设置默认选中时间

                .setRangDate(curCalendar, endCalendar)//可选时间范围

                .setOutSideCancelable(false)//是否使用弯曲（画圆弧）效果

                .build();
        // In dialog mode the picker sits inside a Dialog; its container is stretched to full width
        // at the bottom with no side margins, so it looks like a bottom sheet.
        Dialog mDialog = timePickerView.getDialog();//直接在setContentView设置布局，然后把布局的layoutParams转给window
        if (mDialog != null) {
            //拿到dialog的window对象，设置布局参数
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);
            // This is set after build, so a tap outside the dialog closes it.
            mDialog.setCanceledOnTouchOutside(true);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                // The slide animation style comes from pickerview's resources, and a dim of 0.1
                // leaves the screen behind nearly undimmed.
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);//显示在底部
                dialogWindow.setDimAmount(0.1f);
            }
        }
        timePickerView.show();
    }

    /**
     * endCalendar is the end of the range; the start is always the moment of the call.
     */
    public static void showTimePicker2(Context context, Calendar endCalendar, String title, String yearLabel, String monthLabel, String dayLabel, String hourLabel, String minuteLabel, String secondLabel, boolean[] selectDate, int errorView, DataCallback dataCallback) {
        // The picker opens on the current time and cannot go earlier, because the same instance is
        // both the default selection and the range start.
        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(Long.valueOf(System.currentTimeMillis()));//当前时间
        // Uses the library's own TimePickerBuilder and WheelDateSelectListener, unlike
        // showTimePicker's custom DateTimePickerBuilder.
        TimePickerView timePickerView = new com.bigkoo.pickerview.builder.TimePickerBuilder(context, new WheelDateSelectListener(dataCallback, errorView))
                .setType(selectDate)//年月日时分秒 的显示与否，不设置则默认全部显示

                .setLabel(yearLabel, monthLabel, dayLabel, hourLabel, minuteLabel, secondLabel)//年月日时分秒的标签

                .setDividerColor(-12303292)//取消和确定按钮颜色

                .isDialog(true)//各岗位之间的间距，true自适应，假反之

                .setTitleText(title)//标题文字

                .setContentTextSize(20)//滚轮文字大小

                .setSubmitColor(Color.parseColor("#734BD8"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#323233"))//标题文字颜色

                .setDate(startDate)//设置默认选中时间

                .setRangDate(startDate, endCalendar)//可选时间范围：从当前时间开始

                .setOutSideCancelable(false)//是否使用弯曲（画圆弧）效果

                .build();
        // Same bottom-sheet dialog setup as in showTimePicker.
        Dialog mDialog = timePickerView.getDialog();//直接在setContentView设置布局，然后把布局的layoutParams转给window
        if (mDialog != null) {
            //拿到dialog的window对象，设置布局参数
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);
            mDialog.setCanceledOnTouchOutside(true);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);//显示在底部
                dialogWindow.setDimAmount(0.1f);
            }
        }
        timePickerView.show();
    }


}
