/*
 * Lists group-size reward rules, each with a checkbox. Rows with checked set are shown selected
 * and disabled so they cannot be toggled. Other rows are enabled and show isSelect, which the
 * caller changes before refreshing.
 */
package com.minovik.module_crowd.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.module_crowd.R;
import com.minovik.module_crowd.bean.ConfigDetail;

public class GroupPromotionRecommendAdapter extends BaseQuickAdapter<ConfigDetail.PromotionRuleDTOListBean, BaseViewHolder> {
    private Context mContext;
    public GroupPromotionRecommendAdapter(Context mContext) {
        super(R.layout.fm_group_promotion_recommend_item);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfigDetail.PromotionRuleDTOListBean item) {
        // For example, a number of 5 gives "5人" and "5人团", and the reward shows ¥ followed by
        // rewardAmount formatted to two decimals.
        helper.setText(R.id.tv_numb,item.number+"人");
        helper.setText(R.id.group_numb_title,item.number+"人团");
        helper.setText(R.id.tv_reward,"¥"+CommonUtils.formatDecimal(item.rewardAmount,2));
        if (item.checked){
            helper.itemView.setEnabled(false);
            helper.getView(R.id.checkbox).setSelected(item.checked);
        }else{
            helper.itemView.setEnabled(true);
            helper.getView(R.id.checkbox).setSelected(item.isSelect);
        }

    }
}
