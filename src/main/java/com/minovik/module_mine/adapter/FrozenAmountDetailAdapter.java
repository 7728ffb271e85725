/*
 * Binds each string in the list to a row of item_frozen_amount_detail, putting the string in the
 * title view. The date and amount views get literal values, the date passed through
 * DateUtils.formatMonthDayTimeSeconds rather than the dot format used by FrozenAmountAdapter.
 */
package com.minovik.module_mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minovik.lib_common.util.DateUtils;
import com.minovik.module_mine.R;

public class FrozenAmountDetailAdapter extends BaseQuickAdapter<String, FrozenAmountDetailAdapter.FrozenAmountDetailHolder> {

    public FrozenAmountDetailAdapter() {
        super(R.layout.item_frozen_amount_detail);
    }

    @Override
    protected void convert(FrozenAmountDetailHolder holder, String item) {
        holder.titleView.setText(item);
        holder.dateView.setText(DateUtils.formatMonthDayTimeSeconds(26216362L));
        holder.amountView.setText("+2141");
    }

    class FrozenAmountDetailHolder extends BaseViewHolder {
        public TextView titleView;
        public TextView dateView;
        public TextView amountView;

        /**
         * Views are found once per holder and reused on every bind; an id absent from the layout
         * leaves its field null and setText would throw.
         */
        public FrozenAmountDetailHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_title);
            dateView = view.findViewById(R.id.tv_date);
            amountView = view.findViewById(R.id.tv_amount);
        }
    }
}
