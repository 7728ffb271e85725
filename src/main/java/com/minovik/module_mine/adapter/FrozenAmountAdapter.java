/*
 * Shows a list of strings, each as a row with title, date and amount text views whose references
 * are looked up once per holder. Only the title comes from the item; convert fills the date and
 * amount views with literal values.
 */
package com.minovik.module_mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minovik.lib_common.util.DateUtils;
import com.minovik.module_mine.R;

public class FrozenAmountAdapter extends BaseQuickAdapter<String, FrozenAmountAdapter.FrozenAmountHolder> {

    public FrozenAmountAdapter() {
        super(R.layout.item_frozen_amount);
    }

    @Override
    protected void convert(FrozenAmountHolder holder, String item) {
        holder.titleView.setText(item);
        holder.dateView.setText(DateUtils.formatMonthDayDotTimeSeconds(26216362L));
        holder.amountView.setText("¥2141241");
    }

    class FrozenAmountHolder extends BaseViewHolder {
        public TextView titleView;
        public TextView dateView;
        public TextView amountView;

        /**
         * Caching the three views here spares convert a lookup on every bind; an id missing from
         * item_frozen_amount leaves its field null and setText would then throw.
         */
        public FrozenAmountHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_title);
            dateView = view.findViewById(R.id.tv_date);
            amountView = view.findViewById(R.id.tv_amount);
        }
    }
}
