/*
 * Binds a sectioned bill list in which each BillEntity holds, in its entity field, either a month
 * header (Bill) or one transaction (Bill.AccountUserLogListBean); the view type picks both the
 * layout and the cast. Tapping a header's date goes through BillDetailClickListener to whatever
 * BillItemClickListener was set, read at tap time.
 */
package com.minovik.module_mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.util.DateUtils;
import com.minovik.lib_common.util.ImageLoader;
import com.minovik.module_mine.R;
import com.minovik.module_mine.bean.Bill;
import com.minovik.module_mine.bean.BillEntity;

public class BillDetailAdapter extends BaseMultiItemQuickAdapter<BillEntity, BaseViewHolder> {

    public static final int TYPE_TITLE = 0;//标题item
    public static final int TYPE_CONTENT = 1;//内容item
    private static final int TYPE_OTHER = 2;
    private String mode;

    public BillDetailAdapter(String mode) {
        // Starts with no data; the base adapter treats null as an empty list, and items are
        // supplied later through its data methods.
        super(null);
        this.mode = mode;
        addItemType(TYPE_TITLE, R.layout.item_bill_detail_title);
        addItemType(TYPE_CONTENT, R.layout.item_bill_detail_content);
    }

    @Override
    protected void convert(BaseViewHolder holder, BillEntity item) {

        if (holder.getItemViewType() == TYPE_TITLE) {

            // The cast relies on title-type entities holding a Bill; any other object there throws
            // ClassCastException.
            Bill bean = (Bill) item.entity;
            TextView dateView = holder.getView(R.id.tv_date);
            dateView.setOnClickListener(new BillDetailClickListener(this));
            // Joins year and month with the 年 and 月 characters, with no padding added to the
            // month.
            dateView.setText(bean.year+"年"+bean.month+"月");

        } else if (holder.getItemViewType() == TYPE_CONTENT) {

            TextView moneyView = holder.getView(R.id.money);
            ImageView iv = holder.getView(R.id.iv_pic);
            Bill.AccountUserLogListBean bean = (Bill.AccountUserLogListBean) item.entity;

            ImageLoader.getInstance().loadImageWithPlaceholder(mContext, bean.acoLogHeadImg, iv, R.drawable.bg_crowd);
            TextView time = holder.getView(R.id.time);
            time.setText(DateUtils.formatMonthDayTimeSeconds(bean.createTime));
            // payType "0" shows the amount with a plus sign in red, "1" with a minus sign in the
            // plain text color; any other value, or a recycled holder, keeps whatever text and
            // color the view already had, and a null payType throws.
            if (bean.payType.equals("0")) {
                moneyView.setText("+" + CommonUtils.formatMoney(bean.amount) + "元");
                moneyView.setTextColor(mContext.getResources().getColor(R.color.color_bill_money_red));
            } else if (bean.payType.equals("1")) {
                moneyView.setText("-" + CommonUtils.formatMoney(bean.amount) + "元");
                moneyView.setTextColor(mContext.getResources().getColor(R.color.color_text6));
            }
            TextView desc = holder.getView(R.id.desc);
            desc.setText(bean.remark);
            TextView all_money = holder.getView(R.id.all_money);
            all_money.setText(CommonUtils.formatMoney(bean.afterMoney) + "元");
        }
    }

    public interface BillItemClickListener {
        void billItemClick();
    }

    /**
     * Package-private so BillDetailClickListener can read it on each tap; while null, header taps
     * do nothing.
     */
    BillItemClickListener itemClickListener;

    public void setItemClickListener(BillItemClickListener listener) {
        itemClickListener = listener;
    }
}
