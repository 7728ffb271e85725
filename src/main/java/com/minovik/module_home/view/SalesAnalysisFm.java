/*
 * Shows a sales dashboard: summary figures for a day, a week or a month, plus a line chart of
 * sales for one commodity over a chosen number of days. onViewReady builds the period tabs, works
 * out the default date ranges and labels, and styles the chart; loadData then asks the presenter
 * for the commodity list and today's summary. showSalesCommodityList picks the first commodity and
 * day span, builds the day-span tabs, and requests the chart series, which showSalesList plots.
 * showSalesData caches each summary under the tab active when it arrives. Period tabs, date
 * pickers and the week dialog all go through selectPeriod, which either reuses that cache or asks
 * for a new query.
 */
package com.minovik.module_home.view;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.minovik.lib_common.BaseApplication;
import com.minovik.lib_common.base.BaseMvpFragment;
import com.minovik.lib_common.bean.WeekDateBean;
import com.minovik.lib_common.callback.DataCallback;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.util.DateUtils;
import com.minovik.lib_common.util.LineChartUtils;
import com.minovik.lib_common.util.PickerUtils;
import com.minovik.lib_common.util.WeekUtils;
import com.minovik.lib_common.net.root.IMvpPresenter;
import com.minovik.lib_common.widget.AutoFitTextView;
import com.minovik.lib_common.net.rx.ErrorCode;
import com.minovik.module_home.R;
import com.minovik.module_home.bean.SalesCommodityListBean;
import com.minovik.module_home.bean.SalesDataBean;
import com.minovik.module_home.bean.SalesListBean;
import com.minovik.module_home.mvp.contract.SalesContract;
import com.minovik.module_home.mvp.presenter.SalesPresenter;
import com.minovik.module_home.widget.linechart.MyMarkerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Registered with ARouter under this path so other modules can open the fragment without a
 * compile-time reference.
 */
@Route(path = "/home/SalesAnalysisFm")
public class SalesAnalysisFm extends BaseMvpFragment implements SalesContract.SalesView , DataCallback , WeekDateSelectDialog.DateSelectCallback {

    protected static final String TAG = "SalesAnalysisFm";

    @BindView(R.id.tv_return_money)
    AutoFitTextView mReturnMoney;
    @BindView(R.id.tv_return_money_name)
    TextView mReturnMoneyName;
    @BindView(R.id.tv_amount)
    TextView mAmount;
    @BindView(R.id.tv_amount_name)
    TextView mAmountName;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_refresh)
    TextView mTvRefresh;
    @BindView(R.id.tv_node_data)
    TextView mTvNodata;
    @BindView(R.id.line_chart)
    LineChart mLineChart;
    @BindView(R.id.tv_good_name)
    TextView mTvGoodName;

    @BindView(R.id.tablayout_day)
    TabLayout mTablayoutDay;
    @BindView(R.id.tablayout_month)
    TabLayout mTablayoutMonth;

    @BindView(R.id.today_order)
    AutoFitTextView mTodyOrder;
    @BindView(R.id.today_order_name)
    TextView mTodyOrderName;
    @BindView(R.id.iv_no_data)
    ImageView mIvNodata;
    @BindView(R.id.ll_no_data)
    LinearLayout mLLNodaa;
    @BindView(R.id.nestedscrollview)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.ll_sell_data)
    ConstraintLayout mLlSellData;
    @BindView(R.id.layout_sell_data)
    ConstraintLayout mLayoutSellData;

    /**
     * The last summary received for each period tab, written by showSalesData. selectPeriod reuses
     * it only when isChange is true.
     */
    private SalesDataBean dayData, weekData, monthData;
    /**
     * Week query bounds: first the current week, later whatever the week dialog reports.
     */
    private String weekStartDate, weekEndDate;

    String[] monthRange, weekRange, dayRange,yearRange;
    String currentMonth;
    /**
     * Titles for day, week and month reports; their positions 0, 1 and 2 are the tabIndex values
     * used throughout.
     */
    String[] tabTitles = new String[]{"日报", "周报", "月报"};
    /**
     * Decides which date range selectPeriod queries, which picker showDatePicker opens and which
     * cache slot showSalesData fills.
     */
    int tabIndex = 0;
    String commodityId;
    Random random = new Random();
    SalesPresenter presenter = new SalesPresenter();
    List<String> commodityNames = new ArrayList<>();
    /**
     * Day span for the chart query; it stays 0 until a daysList arrives in showSalesCommodityList.
     */
    int selectedDays = 0;
    private String dayDate, monthStartDate, monthEndDate;
    List<SalesCommodityListBean.SaleCommodityListEntity> commodityList;
    private Calendar dayCalendar = Calendar.getInstance(),
            weekCalendar = Calendar.getInstance(),
            monthCalendar = Calendar.getInstance(),
            pickerCalendar = Calendar.getInstance(),
            selectedCalendar = Calendar.getInstance();
    boolean[] dayPickerFlags = new boolean[]{true, true, true, false, false, false};
    boolean[] monthPickerFlags = new boolean[]{true, true, false, false, false, false};
    private WeekDateSelectDialog dateDialog;
    private String todayText = "", weekText = "", monthText = "";
    /**
     * These are set into dayCalendar, monthCalendar and the week dialog's start date. Calendar
     * months are zero-based, so initMonth 0 means January.
     */
    private int initYear = 2019, initMonth = 0, initDay = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fm_sale_analysis;
    }

    @Override
    protected void afterToolbarInit() {
        super.afterToolbarInit();
        super.mTitle.setText("销售分析");
    }

    /**
     * Uses whatever commodityId and selectedDays hold at call time; commodityId is null if no
     * commodity list has arrived yet.
     */
    final void requestSalesList() {
        presenter.loadSalesList(commodityId, selectedDays);
    }

    @Override
    protected IMvpPresenter[] createPresenters() {
        return new IMvpPresenter[]{presenter};
    }

    @Override
    public void showMessage(final String code, final String message) {
        // A network error shows the offline text and icon; any other code is treated as a data
        // error.
        if (ErrorCode.NET_ERROR.equals(code)) {
            showNoData(false);
        } else {
            showNoData(true);
        }

    }

    @OnClick({R.id.tv_good_name, R.id.tv_date, R.id.tv_refresh})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_good_name:
                // With only one commodity there is nothing to choose, so the picker stays closed.
                if (commodityList != null && commodityList.size() > 1) {
                    PickerUtils.showOptionsPicker(super.mActivity, new CommodityPickListener(this), commodityNames);
                }
                break;

            case R.id.tv_date:
                showDatePicker();
                break;
            case R.id.tv_refresh:
                // isChange false skips the cached summary, so refresh always sends a new query for
                // the current tab.
                selectPeriod(DicatorMonth, tabIndex, false);
                break;
        }

    }

    @Override
    public void loadData() {
        // Both requests go out together; the summary reply is cached under whatever tabIndex is
        // when it arrives.
        presenter.loadSalesCommodityList();
        // dayDate stays null until initDefaultDates has run.
        presenter.loadSalesData(dayDate, dayDate);
    }

    @Override
    public void initData() {
        super.initData();

        /** Setup View */
        mLineChart.setOnTouchListener(new ChartTouchListener(this));
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        /** Setup TabLayout */
        setupTabs(mTablayoutMonth, tabTitles, DicatorMonth);
        mTablayoutMonth.getTabAt(0).select();

        // These ranges must be filled before initDefaultDates runs, because it reads dayRange,
        // weekRange and monthRange.
        monthRange = DateUtils.getCurrentMonthRange();
        weekRange = DateUtils.getCurrentWeekRange();
        dayRange= DateUtils.getTodayDates();
        currentMonth = DateUtils.getCurrentYearString();
        yearRange = DateUtils.getCurrentDayWeekMonth();
        initDefaultDates();

        /** Setup Chart */
        LineChartUtils.styleChart(mLineChart);
        MyMarkerView mv = new MyMarkerView(BaseApplication.getContext(), R.layout.tv_content_marker_view);
        mLineChart.setMarker(mv);

        mLineChart.setNoDataText("暂无销售数据");
        mLineChart.setNoDataTextColor(super.mActivity.getResources().getColor(R.color.color_white));

        // The axes are kept because showSalesList sets their formatter and maximum on every load,
        // so onViewReady must run before the first list arrives.
        xAxis = LineChartUtils.configureXAxis(mLineChart);
        yAxis = LineChartUtils.configureYAxis(mLineChart);
        yAxis.setValueFormatter(new IntValueFormatter(this));

    }

    XAxis xAxis;
    YAxis yAxis;
    XAxis chartXAxis;
    YAxis chartYAxis;

    /**
     * Dates are set in the order they are needed: query strings first, then the three period
     * labels, and finally only the day label is shown, matching tab 0.
     */
    private void initDefaultDates() {
        dayCalendar.set(initYear, initMonth, initDay);
        monthCalendar.set(initYear, initMonth, initDay);

        dayDate = dayRange[0];
        monthStartDate = monthRange[0];
        monthEndDate = monthRange[1];
        weekStartDate = weekRange[0];
        weekEndDate = weekRange[1];

        todayText = DateUtils.formatDateCn(System.currentTimeMillis());
        monthText = DateUtils.formatYearMonthCn(System.currentTimeMillis());
        Date date = new Date();
        // Date.getYear counts from 1900, hence the offset; getMonth is zero-based, hence the +1
        // further down.
        int year = date.getYear() + 1900;
        int week = WeekUtils.getWeekOfYear(date);
        Date start = WeekUtils.getWeekStartOfWeekNumber(year, week);
        Date end = WeekUtils.getWeekEndOfWeekNumber(year, week);
        // The label is built from the year, the week number and the week's start and end, each
        // given as month.day.
        weekText = String.format("%s第%d周(%d.%d~%d.%d)", year + "年", week, start.getMonth() + 1, start.getDate(), end.getMonth() + 1, end.getDate());

        mTvDate.setText(todayText);
    }

    /**
     * Only the DicatorMonth period is handled, and any index other than 0 or 1 falls through to
     * the month branch. The label and date text are updated before the cache check, so they change
     * even when no request is sent.
     */
    void selectPeriod(String period, int index, boolean isChange) {
        switch (period) {
            case DicatorMonth:
                tabIndex = index;
                if (index == 0) {
                    mTvDate.setText(todayText);
                    updateLabels("今日");
                    if (isChange && dayData != null) {
                        bindSummary(dayData);
                        return;
                    }
                    presenter.loadSalesData(dayDate, dayDate);
                } else if (index == 1) {
                    mTvDate.setText(weekText);
                    updateLabels("本周");
                    if (isChange && weekData != null) {
                        bindSummary(weekData);
                        return;
                    }
                    presenter.loadSalesData(weekStartDate, weekEndDate);
                } else {
                    updateLabels("本月");
                    mTvDate.setText(monthText);
                    if (isChange && monthData != null) {
                        bindSummary(monthData);
                        return;
                    }
                    presenter.loadSalesData(monthStartDate, monthEndDate);
                }
                break;
        }
    }

    /**
     * Must be a compile-time constant so it can be used as a case label in selectPeriod's string
     * switch.
     */
    private static final String DicatorMonth = "dicator_month";

    @Override
    public void showSalesList(final List<SalesListBean> lists) {

        // Removes the previous series first, so stale points never mix with new ones.
        mLineChart.clear();

        if (lists != null && lists.size() > 0) {

            ArrayList<Entry> values = new ArrayList<>();
            ArrayList<Integer> yvalue = new ArrayList<>();
            ArrayList<String> xvalue = new ArrayList<>();
            Entry mEntry;
            for (int i = 0; i < lists.size(); i++) {
                SalesListBean item = lists.get(i);
                // Empty sales count as 0. Integer.valueOf throws NumberFormatException for any
                // non-integer text, such as a decimal.
                Integer num = TextUtils.isEmpty(item.sales) ? 0 : Integer.valueOf(item.sales);
                yvalue.add(num);
                mEntry = new Entry(i, TextUtils.isEmpty(item.sales) ? 0 : Integer.valueOf(item.sales));
                values.add(mEntry);
                xvalue.add(DateUtils.formatDashDateAsSlash(lists.get(i).time));
            }

            xAxis.setValueFormatter(new IndexAxisValueFormatter(xvalue));
            // Scales the x axis so about six points are visible: 30 points give 30/6 = 5, a 5×
            // zoom. Fewer than six points keep scale 1.
            int maxVisibleCount = 6;
            float mWidth = yvalue.size() / ((float) maxVisibleCount);
            float scalex = mWidth < 1.0f ? 1.0f : mWidth;
            mLineChart.zoom(0f, 1.0f, 0f, 00f);
            mLineChart.zoom(scalex, 1f, 0, 0);
            // Points sit at x 0..n-1, so a maximum of n leaves one empty slot on the right.
            xAxis.setAxisMaximum(yvalue.size());
            // One above the highest value, so the peak never touches the top; a maximum of 9 gives
            // an axis top of 10. The list is non-empty here, so Collections.max cannot throw.
            yAxis.setAxisMaximum(Collections.max(yvalue) + 1);

            LineChartUtils.setChartData(mLineChart, super.mActivity, xvalue, values);

        } else {
            mLineChart.clear();
            mLineChart.setData(new LineData());
            mLineChart.invalidate();
        }
    }

    /**
     * Adds exactly three tabs, so arrays needs at least three entries; the listener sends the tab
     * position with type to selectPeriod's handler.
     */
    private void setupTabs(TabLayout tabLayout, String[] arrays, String type) {
        tabLayout.addTab(tabLayout.newTab().setText(arrays[0]));
        tabLayout.addTab(tabLayout.newTab().setText(arrays[1]));
        tabLayout.addTab(tabLayout.newTab().setText(arrays[2]));
        tabLayout.addOnTabSelectedListener(new StringTabListener(this, type));
    }

    private void showNoData(boolean isError) {
        // isError true means the server answered badly; false means a network failure, each with
        // its own text and image.
        mTvNodata.setText(isError ? "数据返回异常，请稍后再试" : "网络不给力，稍后再试试吧~");
        mIvNodata.setBackgroundResource(isError ? R.drawable.icon_nodate : R.mipmap.ic_no_net);
        mLLNodaa.setVisibility(View.VISIBLE);
        mLlSellData.setVisibility(View.GONE);
    }

    private void showDatePicker() {
        // A new Calendar on each open, so the picker starts from the current time.
        pickerCalendar = Calendar.getInstance();
        switch (tabIndex) {
            case 0:
                PickerUtils.showTimePicker(getContext(), pickerCalendar, dayCalendar, pickerCalendar,
                        "", "年", "月", "日", "", "", "",
                        dayPickerFlags, tabIndex, this);
                break;
            case 1:
                // The week dialog is built once and kept, so the week chosen earlier stays in it
                // when it is reopened.
                if (dateDialog == null) {
                    Calendar cal = Calendar.getInstance();
                    cal.set(initYear, initMonth, initDay);
                    dateDialog = new WeekDateSelectDialog(getContext(), cal.getTime(), this);
                }
                dateDialog.show();
                break;
            case 2:
                PickerUtils.showTimePicker(getContext(), pickerCalendar, monthCalendar, pickerCalendar,
                        "", "年", "月", "", "", "", "",
                        monthPickerFlags, tabIndex, this);
                break;
        }

    }

    /**
     * Amounts are cut to two decimals; an empty order count shows as "0".
     */
    private void bindSummary(SalesDataBean data) {
        mAmount.setText(CommonUtils.truncateDecimal(data.saleAmount, 2));
        mTodyOrder.setText(TextUtils.isEmpty(data.orderCount) ? "0" : data.orderCount);
        mReturnMoney.setText(CommonUtils.truncateDecimal(data.salesBack, 2));
    }

    private void updateLabels(String time) {
        // The prefix is the period word from selectPeriod (today, this week, this month), put in
        // front of each figure's label.
        mAmountName.setText(String.format("%s销售额(元)", time));
        mReturnMoneyName.setText(String.format("%s回款", time));
        mTodyOrderName.setText(String.format("%s订单量", time));
    }

    @Override
    public void showSalesData(SalesDataBean data) {

        // The slot is chosen from the tab active when the reply arrives, not the one that sent the
        // request.
        switch (this.tabIndex) {
            case 0:
                dayData = data;
                break;
            case 1:
                weekData = data;
                break;
            case 2:
                monthData = data;
                break;
        }

        // A null reply also clears that tab's cache slot, so the next tab switch sends a new
        // query.
        if (data != null) {
            bindSummary(data);
            mLLNodaa.setVisibility(View.GONE);
            mLlSellData.setVisibility(View.VISIBLE);
        } else {
            showNoData(true);
        }
    }

    @Override
    public void showSalesCommodityList(SalesCommodityListBean data) {
        /** clear views */
        if (mTablayoutDay != null) {
            // Clears old day-span tabs before adding new ones, so repeated loads don't duplicate
            // them.
            mTablayoutDay.removeAllTabs();
        }
        if (data == null) {
            return;
        }

        if (data.saleCommodityList != null && data.saleCommodityList.size() > 0) {
            commodityList = data.saleCommodityList;
            commodityNames.clear();
            for (int i = 0; i < commodityList.size(); i++) {
                commodityNames.add(commodityList.get(i).commodityName);
            }

            // The first commodity is the default selection and supplies commodityId for
            // requestSalesList.
            SalesCommodityListBean.SaleCommodityListEntity defaultCommodity = commodityList.get(0);

            if (defaultCommodity != null) {
                commodityId = defaultCommodity.commodityMainId;
                mTvGoodName.setText(defaultCommodity.commodityName);
            }
        }

        if (data.daysList != null && data.daysList.size() > 0) {
            Integer firstDays = data.daysList.get(0);
            // A null first entry keeps the previous span instead of setting 0.
            selectedDays = firstDays != null ? firstDays : selectedDays;
            for (int i = 0; i < data.daysList.size(); i++) {
                Integer item = data.daysList.get(i);
                // Null entries get no tab, so tab positions can be fewer than the daysList
                // indexes.
                if (item == null) {
                    continue;
                }

                TabLayout.Tab tabItem = mTablayoutDay.newTab();
                tabItem.setText(item + "天");
                mTablayoutDay.addTab(tabItem);
            }
            mTablayoutDay.addOnTabSelectedListener(new DaysTabListener(this, data));
        }

        // Runs even when the reply had no commodities, in which case the previous or null
        // commodityId is sent.
        requestSalesList();
    }

    @Override
    public void onDateSelected(int type, Date date) {
        if (date == null) {
            return;
        }
        switch (type) {
            case 0:
                dayDate = DateUtils.formatDate(date);
                todayText = DateUtils.formatDateCn(date.getTime());
                break;
            case 1:
                break;
            case 2:
                // 月报
                selectedCalendar.setTimeInMillis(date.getTime());
                monthRange = DateUtils.getMonthRange(selectedCalendar);
                monthStartDate = monthRange[0];
                monthEndDate = monthRange[1];
                monthText = DateUtils.formatYearMonthCn(date.getTime());
                break;
        }
        selectPeriod(DicatorMonth, type, false);
    }

    @Override
    public void onDateSelected(String targetDate, WeekDateBean data) {
        if (data != null) {
            // The shown label joins the dialog's date text with the week description, while the
            // query uses the formatted start and end strings.
            weekText = targetDate + data.dateString;
            weekStartDate = data.startDateFormatString;
            weekEndDate = data.endDateFormatString;
            selectPeriod(DicatorMonth, 1, false);
        }
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        return this;
    }


}
