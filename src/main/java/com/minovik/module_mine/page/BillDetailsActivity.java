/*
 * Shows a paged list of account records for one bill type, loaded from MineRepository. loadBills
 * requests the current page with pageSize rows. The response is handed to onBillsLoaded, which
 * replaces the list on page 1 and appends on later pages. setData turns each Bill into adapter
 * rows: a month header (type 0) the first time its year-month is seen, then one type 1 row per log
 * entry. Refresh, load-more and picked-month events go to separate listener classes that are given
 * this activity.
 */
package com.minovik.module_mine.page;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.minovik.lib_common.base.BaseAppConpatActivity;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.module_mine.R;
import com.minovik.module_mine.R2;
import com.minovik.module_mine.adapter.BillDetailAdapter;
import com.minovik.module_mine.bean.Bill;
import com.minovik.module_mine.bean.BillEntity;
import com.minovik.module_mine.repository.MineRepository;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 账单明细
 *
 */
@Route(path = "/mine/BillDetailsActivity")
public class BillDetailsActivity extends BaseAppConpatActivity implements BillDetailAdapter.BillItemClickListener {

    /**
     * Filled from the BILL_TYPE extra by the generated injector. It chooses the title in initView
     * and is passed to the adapter and to every records request.
     */
    @Autowired(name = "BILL_TYPE")
    String billType;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    BillDetailAdapter adapter;
    TimePickerView timePicker;

    /**
     * Page numbers start at 1. Page 1 means a fresh list: loadBills clears the adapter, and
     * onBillsLoaded replaces the rows instead of appending.
     */
    int page = 1;
    /**
     * 账单网络请求params
     */
    private int pageSize = 10;
    /**
     * Passed unchanged to getCapitalRecords. Nothing in this class assigns it, so it stays null
     * unless set from outside.
     */
    String keyword;
    /**
     * Year-month keys that already have a header row. The list persists across pages, so a month
     * split over two pages gets only one header.
     */
    List<String> loadedMonths = new ArrayList<>();

    @Override
    public int onBindLayout() {
        return R.layout.ac_bill_detail;
    }


    @Override
    protected void initView() {
        String titleText = "";
        // An empty or unrecognised bill type leaves the title blank.
        if (!TextUtils.isEmpty(billType)) {
            if (billType.equals("all"))
                titleText = "账户明细";
            else if (billType.equals("farmerSaleBack"))
                titleText = "回款明细";
            else if (billType.equals("farmerAdvanceCharge"))
                titleText = "预付金额";
        }
        titleView.setText(titleText);
        // The refresh layout's own load-more is off; paging goes through the adapter's load-more
        // listener, while pull-to-refresh stays on.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);

        refreshLayout.setOnRefreshListener(new BillRefreshListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new BillDetailAdapter(billType);
        adapter.setItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BillLoadMoreListener(this), mRecyclerView);
    }

    @Override
    protected void initData() {
        loadBills();
    }

    /**
     * Package-level bridge that lets listener classes reach the private formatMonth.
     */
    static String formatMonthOf(BillDetailsActivity activity, Date date) {
        return activity.formatMonth(date);
    }

    private String formatMonth(Date date) {
        // Produces year and zero-padded month, so a date in the fourth month gives a string ending
        // in -04.
        return new SimpleDateFormat("yyyy-MM").format(date);
    }

    final void loadBills() {
        // On the first page the old rows are removed before the request, so stale entries are not
        // shown under the loading view.
        if (page == 1 && adapter != null) {
            adapter.setNewData(null);
        }
        showLoadingView();
        RxHelper.toSubscribe(MineRepository.getInstance().getCapitalRecords(billType, page, pageSize, keyword), new BillDetailsSubscriber(this));
    }

    /**
     * Rows keep the Bills' order. Example: two Bills of the same month with 3 and 2 log entries
     * give one header and 5 item rows, 6 in all, because the second Bill's key is already in
     * loadedMonths.
     */
    public List<BillEntity> setData(List<Bill> bills) {
        List<BillEntity> default_bills = new ArrayList<BillEntity>();
        for (Bill bill : bills) {
            if (!loadedMonths.contains(bill.year + "-" + bill.month)) {
                loadedMonths.add(bill.year + "-" + bill.month);
                BillEntity billEntity = new BillEntity();
                billEntity.type = 0;
                billEntity.entity = bill;
                default_bills.add(billEntity);
            }

            // A Bill without a log list still adds its header, if that month is new, but no item
            // rows.
            if (bill.accountUserLogList != null) {
                for (Bill.AccountUserLogListBean accountUserLogList : bill.accountUserLogList) {
                    BillEntity billEntity = new BillEntity();
                    billEntity.type = 1;
                    billEntity.entity = accountUserLogList;
                    default_bills.add(billEntity);
                }
            }
        }
        return default_bills;
    }


    final void onBillsLoaded(Object bills) {
        // Load-more, empty and error states and the refresh spinner are all ended before the data
        // is applied, so every outcome clears pending indicators.
        adapter.loadMoreComplete();
        hideNoDataView();
        hideLoadErrorView();
        refreshLayout.finishRefresh();
        List<Bill> resets = (List<Bill>) bills;
        if (page == 1) {
            // A null or empty first page shows the no-data view; an empty later page leaves the
            // list unchanged.
            if (resets == null || resets.size() == 0)
                showNoData();
            else {
                adapter.setNewData(setData(resets));
            }
        } else if (resets != null && resets.size() > 0) {
            adapter.addData(setData(resets));
        }

        if (resets != null && resets.size() > 0) {
            // The end-of-data test counts log entries, not Bills. Example: with pageSize 10, Bills
            // holding 4 and 3 entries give 7, which is under 10, so the adapter stops offering
            // more.
            int length = 0;
            for (int i = 0; i < resets.size(); i++) {
                if (resets.get(i) != null && resets.get(i).accountUserLogList != null && resets.get(i).accountUserLogList.size() > 0) {
                    length += resets.get(i).accountUserLogList.size();
                }
            }
            if (length < pageSize) {
                adapter.loadMoreEnd();
            }
        }
    }

    final void showNoData() {
        showNoDataView();
    }

    @Override
    public void billItemClick() {
        //时间选择器

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Lower bound of the picker range. Calendar months are 0-based, so 0 is the first month;
        // the upper bound is the current time.
        startDate.set(2014, 0, 11);
        Calendar.getInstance();

        // Only the year and month columns are shown. The picked value goes to
        // BillDetailsDateListener.
        timePicker = new TimePickerBuilder(this, new BillDetailsDateListener(this))
                .setType(new boolean[]{true, true, false, false, false, false}).setLabel("年", "月", "", "", "", "")
                .setDividerColor(0xFF444444).isDialog(true).setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.color_purple))
                .setCancelColor(getResources().getColor(R.color.color_text9b))
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .setOutSideCancelable(false)
                .build();
        // In dialog mode the picker is pinned to the bottom at full width, with a slide animation
        // and a light dim. The null checks skip this styling when no dialog or window exists.
        Dialog mDialog = timePicker.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainerLayout().setLayoutParams(params);
            mDialog.setCanceledOnTouchOutside(true);

            Window window = mDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
                window.setGravity(Gravity.BOTTOM);
                window.setDimAmount(0.1f);
            }
        }
        timePicker.show();
    }
}
