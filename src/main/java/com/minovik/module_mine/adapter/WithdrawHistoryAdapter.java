/*
 * Binds a month-grouped history of either withdrawals or recharges: view type 0 items carry a
 * WithdrawHistory month header with its total, type 1 items a single log entry, both in
 * WithdrawHistoryItem's data field. The logType given at construction picks the labels: "withdraw"
 * gives withdrawal wording, any other value recharge wording.
 */
package com.minovik.module_mine.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.util.DateUtils;
import com.minovik.module_mine.R;
import com.minovik.module_mine.bean.WithdrawHistory;
import com.minovik.module_mine.page.WithdrawHistoryFragment;

public class WithdrawHistoryAdapter extends BaseMultiItemQuickAdapter<WithdrawHistoryFragment.WithdrawHistoryItem, BaseViewHolder> {

    private String logType;

    public WithdrawHistoryAdapter(String logType) {
        // Starts with no data; the base adapter treats null as an empty list until items are set.
        super(null);
        this.logType = logType;
        addItemType(0, R.layout.view_withdraw_item_title);
        addItemType(1, R.layout.view_withdraw_item);
    }

    @Override
    public void convert(BaseViewHolder helper, WithdrawHistoryFragment.WithdrawHistoryItem item) {
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case 0:
                // The cast relies on type 0 items holding a WithdrawHistory; anything else throws
                // ClassCastException.
                WithdrawHistory bean1 = (WithdrawHistory) item.data;
                TextView tv = helper.getView(R.id.time);
                tv.setText(bean1.year + "年" + bean1.month + "月");

                // equals is called on logType, so a null logType throws here; only the exact
                // string "withdraw" selects withdrawal text.
                if (logType.equals("withdraw")) {
                    ((TextView) helper.getView(R.id.sum)).setText("共提现：￥"+ CommonUtils.formatMoney(bean1.sum));
                } else {
                    ((TextView) helper.getView(R.id.sum)).setText("共充值：￥"+ CommonUtils.formatMoney(bean1.sum));
                }
                break;
            case 1:
                WithdrawHistory.AccountUserLogListBean bean2 = (WithdrawHistory.AccountUserLogListBean) item.data;
                TextView time = helper.getView(R.id.time);
                time.setText(DateUtils.formatDateTime(bean2.updateTime));

                // The view with id status receives busType, while the remark goes to the view with
                // id bank, prefixed by the label chosen from logType.
                TextView bank = helper.getView(R.id.status);
                bank.setText(bean2.busType);
                if (logType.equals("withdraw")) {

                    TextView bankNumber = helper.getView(R.id.bank);
                    bankNumber.setText("提现至 ："+ bean2.remark);
                } else {
                    TextView bankNumber = helper.getView(R.id.bank);
                    bankNumber.setText("充值方式 ："+ bean2.remark);
                }
                TextView money = helper.getView(R.id.money);
                // Prefixed with the half-width ¥, unlike the full-width ￥ used in the header
                // total.
                money.setText("¥"+CommonUtils.formatMoney(bean2.amount));
                break;
        }
    }

}
