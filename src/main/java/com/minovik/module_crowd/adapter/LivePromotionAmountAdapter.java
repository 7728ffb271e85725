/*
 * Shows live-promotion amount options built from the reward rule bean; the checkbox follows
 * isSelect and the amount text shows the rule's number.
 */
package com.minovik.module_crowd.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minovik.module_crowd.R;
import com.minovik.module_crowd.bean.ConfigDetail;

public class LivePromotionAmountAdapter extends BaseQuickAdapter<ConfigDetail.PromotionRuleDTOListBean, BaseViewHolder> {
    private Context mContext;
    public LivePromotionAmountAdapter(Context mContext) {
        super(R.layout.fm_live_promotion_amount_item);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfigDetail.PromotionRuleDTOListBean item) {
        helper.getView(R.id.checkbox).setSelected(item.isSelect);
        // Appending "" turns number into text; a bare int passed to setText would be read as a
        // string resource id.
        helper.setText(R.id.amount,item.number+"");
    }
}
