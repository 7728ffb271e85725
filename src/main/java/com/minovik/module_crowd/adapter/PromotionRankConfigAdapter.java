/*
 * Supplies the cells of the nested grid inside each ranking row, inflating
 * fm_promotion_rank_config_item for every String item. convert binds nothing, so each cell shows
 * the layout exactly as inflated.
 */
package com.minovik.module_crowd.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minovik.module_crowd.R;

import java.util.List;

/**
 * 团打榜配置
 */

public class PromotionRankConfigAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    Context mContext;

    public PromotionRankConfigAdapter(Context context) {
        super(R.layout.fm_promotion_rank_config_item);
        this.mContext = context;
    }

    public PromotionRankConfigAdapter(@Nullable List<String> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {

    }

}
