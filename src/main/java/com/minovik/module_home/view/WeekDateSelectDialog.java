/*
 * Shows a bottom dialog with a year wheel and a week wheel, and reports the confirmed pair through
 * a callback. The constructor inflates the layout and finds the views. onCreate then sizes the
 * window and fills the wheels from the given date, attaching the year listener at the end of that
 * fill. years and weeksByYear are parallel by index: the year wheel's position picks both the year
 * label and the week list that YearItemSelectedListener swaps into the week wheel. Cancel only
 * dismisses; confirm reports the selection and then dismisses.
 */
package com.minovik.module_home.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.minovik.lib_common.bean.WeekDateBean;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.util.WeekDateUtils;
import com.minovik.module_home.R;
import com.minovik.module_home.adapter.StringWheelAdapter;
import com.minovik.module_home.adapter.WeekDateWheelAdapter;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class WeekDateSelectDialog extends Dialog {


    private int screenWidth, screenHeight;               //屏幕   宽，高
    private Context context;


    private WheelView yearWheel;                //年 滚轮
    WheelView weekWheel;                //周 滚轮
    private StringWheelAdapter yearAdapter;               //年 适配器
    WeekDateWheelAdapter weekAdapter;               //周 适配器
    View contentView;
    private TextView cancelView;
    private TextView confirmView;
    private DateSelectCallback callback;
    private Date date;
    /**
     * Holds one week list per year, index-aligned with years, and is read directly by
     * YearItemSelectedListener.
     */
    List<List<WeekDateBean>> weeksByYear = new LinkedList<>();
    private List<String> years = new LinkedList<>();


    /**
     * Receives the year text with 年 appended, plus the chosen WeekDateBean.
     */
    public interface DateSelectCallback {
        void onDateSelected(String year,WeekDateBean week);
    }

    /**
     * date is the starting point for both the year range and the week lists; a null date leaves
     * the wheels empty.
     */
    public WeekDateSelectDialog(Context context,Date date, DateSelectCallback callback) {
        super(context,R.style.App_Theme_Updata_Dialog_Alert);
        this.context = context;
        this.date = date;
        this.callback = callback;
        // Any exception from inflating or finding views is printed and swallowed, so construction
        // itself does not throw.
        try {
            initView(context);
            bindViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //获取Dialog所在的窗体
        Window dialogWindow = this.getWindow();
        //设置Dialog从窗体底部弹出
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);

        screenWidth = CommonUtils.getScreenSize(getContext())[0];
        screenHeight = CommonUtils.getScreenSize(getContext())[1];

        // The dialog spans the full width and half the screen height, e.g. 960 px on a 1920 px
        // tall screen, anchored to the bottom with a 0.6 dim.
        params.height = (int) (screenHeight * 0.5f);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0.6f;
        params.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(params);


        // Wheel data loads only after the window is set up, and any errors are printed and
        // ignored.
        try {
            initWheelData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Depends on contentView, so the constructor calls initView first.
     */
    private void bindViews() {
        yearWheel = (WheelView) contentView.findViewById(R.id.wheel_year);
        weekWheel = (WheelView) contentView.findViewById(R.id.wheel_week);
        cancelView = (TextView) contentView.findViewById(R.id.wheel_cancel);
        confirmView = (TextView) contentView.findViewById(R.id.wheel_qure);

        // Both wheels stop at their ends instead of wrapping around.
        yearWheel.setCyclic(false);
        weekWheel.setCyclic(false);
        yearWheel.setTextSize(18);
        weekWheel.setTextSize(18);


        cancelView.setOnClickListener((view)->{
            dismiss();
        });

        // If the wheel positions do not match the lists, for example when the data is empty, the
        // exception is printed inside the try and the dialog still closes.
        confirmView.setOnClickListener((view) -> {
            if (callback != null) {
                try {
                    int currentYearIndex = yearWheel.getCurrentItem();
                    String year = years.get(currentYearIndex) + "年";
                    // The same year index selects the week list, and the week wheel's position
                    // selects the week within it.
                    WeekDateBean week = weeksByYear.get(currentYearIndex).get(weekWheel.getCurrentItem());
                    callback.onDateSelected(year,week);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            dismiss();
        });
    }

    private void initView(Context context) {
        // Inflated with no parent, so the root's layout params are not applied; onCreate sizes the
        // window instead.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_week_date_select, null);
        setContentView(contentView);
    }


    //滚轮监听
    private void setListeners() {
        // Called at the end of initWheelData so the listener sees the filled lists.
        yearWheel.setOnItemSelectedListener(new YearItemSelectedListener(this));
    }

    //初始化滚轮数据
    private void initWheelData() {
        // With no date, nothing is loaded and no year listener is attached.
        if(date == null)return;
        // Date.getYear counts years from 1900, so adding 1900 gives the calendar year that ends
        // the range.
        years = WeekDateUtils.getYearRange(date, new Date().getYear()+1900);
        weeksByYear = WeekDateUtils.buildWeekLists(date);

        // The wheels get adapters only when both lists have entries.
        if (years != null && years.size() > 0 &&
                weeksByYear != null && weeksByYear.size() > 0) {
             yearAdapter = new StringWheelAdapter(years);
            yearWheel.setAdapter(yearAdapter);
            // Both wheels start on their last entry; with 3 years, index 2 is selected and
            // weeksByYear.get(2) supplies the weeks.
            yearWheel.setCurrentItem(years.size() - 1);

            // Indexing weeksByYear with the years count requires both lists to have the same
            // length.
            weekAdapter = new WeekDateWheelAdapter(weeksByYear.get(years.size()-1));
            weekWheel.setAdapter(weekAdapter);
            weekWheel.setCurrentItem(weeksByYear.get(years.size()-1).size() - 1);
        }
        // Attached even when the lists are empty; the listener then sees a null week adapter and
        // does nothing.
        setListeners();
    }

}
