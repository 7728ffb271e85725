/*
 * Lists payment methods with a name, a remote icon and a check mark. Selection is kept in each
 * bean's isSelect, so changing the choice means updating the beans and refreshing.
 */
package com.minovik.module_crowd.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minovik.lib_common.util.ImageLoader;
import com.minovik.lib_interface.bean.PromoteConfigPayWayBean;
import com.minovik.module_crowd.R;

import java.util.List;

public class PayWayAdapter extends BaseQuickAdapter<PromoteConfigPayWayBean.PayWayDTOListBean, BaseViewHolder> {
    private Context mContext;
    public PayWayAdapter(Context mContext) {
        super(R.layout.dialog_promotion_pay_item);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, PromoteConfigPayWayBean.PayWayDTOListBean item) {
        helper.setText(R.id.pay_name,item.payName);
        // icon_pay is the placeholder passed to the loader for imgUrl.
        ImageLoader.getInstance().loadImageWithPlaceholder(mContext, item.imgUrl, (ImageView) helper.getView(R.id.pay_icon), R.drawable.icon_pay);
        helper.getView(R.id.im_checkBox).setSelected(item.isSelect);
    }
    /**
     * This constructor leaves mContext unset.
     */
    public PayWayAdapter(@Nullable List<PromoteConfigPayWayBean.PayWayDTOListBean> data) {
        super(data);
    }
}
