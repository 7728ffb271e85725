/*
 * Renders the home list's header as a single vlayout item that shows either the sales figures
 * block or the publish prompt. The owner calls updateSaleData with a sale bean and a flag. Both
 * are stored, and notifyDataSetChanged makes onBindViewHolder redraw the one item from them. Taps
 * on the publish icon go to the HomeItemListener. Taps on the sales block go to a
 * HomeHeadClickListener built around this adapter.
 */
package com.minovik.module_home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.widget.AutoFitTextView;
import com.minovik.module_home.R;
import com.minovik.module_home.bean.HomepageBean;
import com.minovik.module_home.listener.HomeItemListener;

public class HomeHeadDataAdapter extends DelegateAdapter.Adapter<HomeHeadDataAdapter.DataViewHolder> {

    private Context context;
    HomeItemListener listener;
    /**
     * Last bean passed to updateSaleData. It may be null, in which case the sales block shows
     * zeros.
     */
    private HomepageBean.CommoditySaleDataBean saleData;
    /**
     * Picks which of the two layouts is visible. It stays false until updateSaleData sets it, so a
     * header bound before any update shows the publish layout.
     */
    private boolean showSaleData;

    public HomeHeadDataAdapter(Context context, HomeItemListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // SingleLayoutHelper lays out exactly one item, which matches getItemCount returning 1.
        return new SingleLayoutHelper();
    }

    @NonNull
    @Override
    public DataViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_home_head, viewGroup, false);
        return new DataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataViewHolder holder, int i) {

        // The two layouts exclude each other, so after every bind exactly one of them is VISIBLE.
        if (showSaleData) {
            holder.salesLayout.setVisibility(View.VISIBLE);
            holder.publishLayout.setVisibility(View.GONE);

            if (saleData != null) {
                // Each value falls back to a zero string when null or empty: "0.00" for the two
                // money fields and "0" for the order count. Non-empty money values go through
                // CommonUtils.truncateDecimal with 2 as the digit count.
                holder.amountText.setText(TextUtils.isEmpty(saleData.saleAmount) ? "0.00" : CommonUtils.truncateDecimal(saleData.saleAmount, 2));
                holder.todayOrderText.setText(TextUtils.isEmpty(saleData.orderCount) ? "0" : saleData.orderCount);
                holder.returnMoneyText.setText(TextUtils.isEmpty(saleData.salesBack) ? "0.00" : CommonUtils.truncateDecimal(saleData.salesBack, 2));
            } else {
                holder.amountText.setText("0.00");
                holder.todayOrderText.setText("0");
                holder.returnMoneyText.setText("0.00");
            }
        } else {
            holder.salesLayout.setVisibility(View.GONE);
            holder.publishLayout.setVisibility(View.VISIBLE);
        }

        // Listeners are reassigned on every bind. The null check lets the adapter be built without
        // a listener.
        holder.publishIcon.setOnClickListener(v -> {
            if (listener != null) {
                listener.onInviteClick();
            }
        });

        holder.salesLayout.setOnClickListener(new HomeHeadClickListener(this));
    }

    /**
     * 更新头部数据
     */
    public void updateSaleData(HomepageBean.CommoditySaleDataBean saleData, boolean showSaleData) {
        // Both values are replaced together, so passing showSaleData false hides the figures
        // whatever the bean holds.
        this.saleData = saleData;
        this.showSaleData = showSaleData;
        this.notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return 1;
    }


    public class DataViewHolder extends BaseViewHolder {


        TextView amountText;

        AutoFitTextView todayOrderText;

        AutoFitTextView returnMoneyText;

        ConstraintLayout salesLayout;

        LinearLayout publishLayout;

        ImageView publishIcon;


        public DataViewHolder(View view) {
            super(view);

            amountText = view.findViewById(R.id.amount);
            todayOrderText = view.findViewById(R.id.tody_order);
            returnMoneyText = view.findViewById(R.id.return_money);

            salesLayout = view.findViewById(R.id.layout_sell_data);
            publishLayout = view.findViewById(R.id.layout_publis);
            publishIcon = view.findViewById(R.id.iv_publis);
        }
    }
}
