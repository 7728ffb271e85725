/*
 * Shows one commodity per row with its title, image, the price of its first spec, a low-stock
 * mark, and action buttons whose state depends on the listing status. convert first sets both
 * action buttons to enabled and purple, then greys them out according to status, because recycled
 * rows keep their last state. Taps on preview, edit, promote and shelve are registered as child
 * clicks, so the host handles them through the adapter's child-click listener.
 */
package com.minovik.module_crowd.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.util.ImageLoader;
import com.minovik.module_crowd.R;
import com.minovik.module_crowd.bean.CrowdHomeBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.List;

public class CrowdSubAdapter extends BaseQuickAdapter<CrowdHomeBean.RecordListEntity, CrowdSubAdapter.CrowdSubViewHolder> {


    String sourceId;
    Context mContext;

    public CrowdSubAdapter(RxAppCompatActivity context, String sourceId) {
        super(R.layout.fm_crowd_sub);
        this.sourceId = sourceId;
        this.mContext = context;
    }

    @Override
    protected void convert(CrowdSubViewHolder helper, CrowdHomeBean.RecordListEntity item) {
        helper.setText(R.id.tv_commodity_title, item.commodityName);
        ImageView imageView = helper.getView(R.id.iv_commodity_pic);
        ImageLoader.getInstance().loadImageWithPlaceholder(mContext, item.headImg, imageView, R.drawable.bg_crowd);


        // Only the first spec supplies price and stock; with a null or empty spec list the row
        // shows ¥0.00 and no low-stock mark.
        List<CrowdHomeBean.RecordListEntity.FarmerCommoditySpecDTOListEntity> farmerCommoditySpecDTOList = item.farmerCommoditySpecDTOList;
        String price = "0.00";
        String stock = "";

        if (farmerCommoditySpecDTOList != null && farmerCommoditySpecDTOList.size() > 0) {
            CrowdHomeBean.RecordListEntity.FarmerCommoditySpecDTOListEntity farmerCommoditySpecDTO = farmerCommoditySpecDTOList.get(0);
            stock = farmerCommoditySpecDTO.farmerCommodityStock;
            price = CommonUtils.formatDecimal(farmerCommoditySpecDTO.specPrice, 2);
        }

        helper.setText(com.minovik.module_crowd.R.id.tv_commodity_price, String.format("¥%s", price));
        // The low-stock label shows when stock is non-empty and at most 100: "80" and "100" show
        // it, while "101" and an empty value hide it.
        helper.setVisible(com.minovik.module_crowd.R.id.tv_stock_lack, !TextUtils.isEmpty(stock) && Integer.valueOf(stock) <= 100);


        TextView tvPushPro = helper.getView(com.minovik.module_crowd.R.id.tv_immediate_promotion);
        tvPushPro.setEnabled(true);
        tvPushPro.setTextColor(mContext.getResources().getColor(com.minovik.module_crowd.R.color.color_purple));
        TextView tvLandingOrSelves = helper.getView(com.minovik.module_crowd.R.id.tv_shelves);
        tvLandingOrSelves.setEnabled(true);
        tvLandingOrSelves.setTextColor(mContext.getResources().getColor(com.minovik.module_crowd.R.color.color_purple));
        // Status "2" keeps promote enabled and the shelve button reads 'take down'. Any other
        // status, including null, greys out and disables promote and the shelve button reads 'put
        // up'. Status "1" also greys out and disables the shelve button.
        if (!TextUtils.isEmpty(item.status) && item.status.equals("2")) {
            tvPushPro.setEnabled(true);
            helper.setText(com.minovik.module_crowd.R.id.tv_shelves, "下架");

        } else {
            if (!TextUtils.isEmpty(item.status) && item.status.equals("1")) {
                tvLandingOrSelves.setTextColor(mContext.getResources().getColor(com.minovik.module_crowd.R.color.color_black_40));
                tvLandingOrSelves.setEnabled(false);
            }
            tvPushPro.setTextColor(mContext.getResources().getColor(com.minovik.module_crowd.R.color.color_black_40));
            tvPushPro.setEnabled(false);
            helper.setText(com.minovik.module_crowd.R.id.tv_shelves, "上架");
        }

        // addOnClickListener sends taps on these ids to the adapter's OnItemChildClickListener
        // instead of handling them here.
        helper.addOnClickListener(com.minovik.module_crowd.R.id.tv_preview)
                .addOnClickListener(com.minovik.module_crowd.R.id.tv_edit_commodity)
                .addOnClickListener(com.minovik.module_crowd.R.id.tv_immediate_promotion)
                .addOnClickListener(com.minovik.module_crowd.R.id.tv_shelves);

    }

    class CrowdSubViewHolder extends BaseViewHolder {

        public CrowdSubViewHolder(View view) {
            super(view);
        }

    }
}
