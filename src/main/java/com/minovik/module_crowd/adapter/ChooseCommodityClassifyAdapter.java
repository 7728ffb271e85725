/*
 * Lists commodity categories for the user to pick from, showing each category's name in one text
 * view. Loading data and handling clicks are left to the code that owns the adapter.
 */
package com.minovik.module_crowd.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minovik.module_crowd.R;
import com.minovik.module_crowd.bean.PublishGoodsTypeBean;

/**
 * 选择商品的分类
 */
public class ChooseCommodityClassifyAdapter extends BaseQuickAdapter<PublishGoodsTypeBean, BaseViewHolder> {
    private Context mContext;
    public ChooseCommodityClassifyAdapter(Context mContext) {
        super(R.layout.item_choose_commodity_classify);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishGoodsTypeBean item) {
        // Rows are recycled on scroll, so the name is set again on every bind.
        helper.setText(R.id.tv_classify,item.commodityTypeName);
    }
}
