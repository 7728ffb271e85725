/*
 * Shows a paged list of recharge or withdraw records, picked by the autowired fragmentType.
 * tryLoadData requests page pageIndex of size 10, and the subscriber answers through
 * onHistoryLoaded or onHistoryFailed. Each record becomes a header row followed by one row per log
 * entry. onViewReady must run before any reply arrives, because it creates the adapter and the
 * refresh and load-more hooks.
 */
package com.minovik.module_mine.page;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.minovik.lib_common.base.BaseFragment;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.module_mine.R;
import com.minovik.module_mine.R2;
import com.minovik.module_mine.adapter.WithdrawHistoryAdapter;
import com.minovik.module_mine.bean.WithdrawHistory;
import com.minovik.module_mine.repository.MineRepository;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mine/WithdrawHistoryFragment")
public class WithdrawHistoryFragment extends BaseFragment {
    private WithdrawHistoryAdapter adapter;
    private String adapterTitle = "";
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * The page index starts at 1 and is shared with the subscribers and listeners, which advance
     * or roll it back.
     */
    int pageIndex = 1;
    /**
     * A reply with fewer records than this ends load-more.
     */
    private int pageSize = 10;

    // 是否是充值记录 还是 提现记录
    @Autowired(name = "type")
    String fragmentType = "";

    @Override
    public int getLayoutId() {
        return R.layout.fm_withdraw_history;
    }

    private void showEmptyState() {
        showNoDataView();
    }

    public void tryLoadData() {
        // Only the exact text "recharge" selects recharge records; "", null or "withdraw" all load
        // withdrawals.
        if ("recharge".equals(fragmentType)) {
            RxHelper.toSubscribe(MineRepository.getInstance().getRechargeRecords(pageIndex, pageSize), new RechargeHistorySubscriber(this));
        } else {
            RxHelper.toSubscribe(MineRepository.getInstance().getWithdrawHistory(pageIndex, pageSize), new WithdrawHistorySubscriber(this));
        }
    }

    @Override
    public void loadData() {
        tryLoadData();
    }

    /**
     * Called by both history subscribers when a request fails: a failed later page is asked for
     * again on the next load-more.
     */
    final void onHistoryFailed() {
        // A failed first page leaves pageIndex at 1 and the list unchanged.
        if (pageIndex > 1) {
            pageIndex--;
            adapter.loadMoreFail();
        }
    }

    final void onHistoryLoaded(Object o) {
        hideNoDataView();
        refreshLayout.finishRefresh();
        adapter.loadMoreComplete();

        // Page 1 replaces the whole list; a null or empty reply shows the no-data view.
        if (pageIndex == 1) {
            if (o == null) {
                showEmptyState();
            } else {
                if (((List) o).size() == 0) {
                    showEmptyState();
                } else {
                    List<WithdrawHistoryItem> items = buildItems((List) o);
                    adapter.setNewData(items);
                }
            }
        } else if (o != null && ((List) o).size() != 0) {
            List<WithdrawHistoryItem> items = buildItems((List) o);
            adapter.addData(items);
        }

        // Counts records, not rows: 7 records on a page ends load-more, while 10 leaves it open.
        if (o != null && ((List) o).size() < pageSize) {
            adapter.loadMoreEnd();
        }
    }

    /**
     * Flattens the records, for example two records holding 3 and 1 log entries give header, item,
     * item, item, header, item.
     */
    private List<WithdrawHistoryItem> buildItems(List<WithdrawHistory> data) {
        List<WithdrawHistoryItem> items = new ArrayList<>();

        for (WithdrawHistory item : data) {
            WithdrawHistoryItem header = new WithdrawHistoryItem(WithdrawHistoryItem.TYPE_HEADER);
            header.data = item;
            items.add(header);

            for (WithdrawHistory.AccountUserLogListBean content : item.accountUserLogList) {
                WithdrawHistoryItem mItem = new WithdrawHistoryItem(WithdrawHistoryItem.TYPE_ITEM);
                mItem.data = content;
                items.add(mItem);
            }
        }

        return items;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();

        if (!TextUtils.isEmpty(fragmentType) && fragmentType.equals("recharge")) {
            mTitle.setText("充值记录");
        } else {
            mTitle.setText("提现记录");
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // adapterTitle is still "" here.
        adapter = new WithdrawHistoryAdapter(adapterTitle);
        adapter.bindToRecyclerView(mRecyclerView);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new WithdrawHistoryRefreshListener(this));
        adapter.setOnLoadMoreListener(new WithdrawHistoryLoadMoreListener(this), mRecyclerView);
        // Load-more on the refresh layout is off, so the adapter's load-more listener is the only
        // source of paging.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    /**
     * One row of the history list: itemType tells the adapter to draw a header or an entry. data
     * holds a WithdrawHistory for headers and an AccountUserLogListBean for entries.
     */
    public class WithdrawHistoryItem implements MultiItemEntity {
        public static final int TYPE_HEADER = 0; //头部
        public static final int TYPE_ITEM = 1; //数据

        public int itemType;

        public Object data;

        public WithdrawHistoryItem(int itemType) {
            this.itemType = itemType;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
