/*
 * Lists promotion regions by name, with a checkbox that follows each PromotionAreaBean's isCheck;
 * the caller changes isCheck and refreshes to move the selection.
 */
package com.minovik.module_crowd.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minovik.module_crowd.R;
import com.minovik.module_crowd.bean.PromotionAreaBean;

public class PromotionAreaAdapter extends BaseQuickAdapter<PromotionAreaBean, BaseViewHolder> {
    private Context mContext;
    public PromotionAreaAdapter(Context mContext) {
        super(R.layout.fm_promotion_area_item);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, PromotionAreaBean item) {
        helper.itemView.findViewById(R.id.im_checkbox).setSelected(item.isCheck);
        helper.setText(R.id.tv_area_title,item.regionName);
    }
}
