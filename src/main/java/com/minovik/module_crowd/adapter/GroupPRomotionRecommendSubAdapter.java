/*
 * Binds plain strings to the group-promotion recommendation row layout; convert sets nothing, so
 * each row appears just as it was inflated.
 */
package com.minovik.module_crowd.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minovik.module_crowd.R;

import java.util.List;

public class GroupPRomotionRecommendSubAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;

    public GroupPRomotionRecommendSubAdapter(Context mContext) {
        super(R.layout.fm_group_promotion_recommend_item);
        this.mContext = mContext;
    }

    /**
     * This constructor takes only data and leaves mContext unset.
     */
    public GroupPRomotionRecommendSubAdapter(@Nullable List<String> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
