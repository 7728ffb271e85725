/*
 * Binds each sale-channel bean into a fixed-size card with a title, description and image inside
 * the horizontal channel list. Card and image sizes come from the constructor. The channel type
 * picks the placeholder drawable and the title color before ImageLoader loads the image.
 */
package com.minovik.module_home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minovik.lib_common.util.ImageLoader;
import com.minovik.module_home.R;
import com.minovik.module_home.bean.HomepageBean;

import java.util.List;

public class HomeSellChannelSubAdapter extends BaseQuickAdapter<HomepageBean.FarmerSaleChannelListBean, HomeSellChannelSubAdapter.ChannelSubViewHolder> {

    Context mContext;
    int itemHeight;
    int itemWidth;

    /**
     * convert relies on mContext and both sizes, and only this constructor sets them. The list
     * constructor leaves mContext null and the sizes at 0.
     */
    public HomeSellChannelSubAdapter( Context context, int itemWidth, int itemHeight) {
        super(R.layout.fragment_home_channel_item);
        this.mContext = context;
        this.itemHeight = itemHeight;
        this.itemWidth = itemWidth;
    }

    public HomeSellChannelSubAdapter(@Nullable List<HomepageBean.FarmerSaleChannelListBean> data) {
        super(data);
    }

    @Override
    protected void convert(ChannelSubViewHolder channelSubViewHolder, HomepageBean.FarmerSaleChannelListBean item) {
        channelSubViewHolder.containerLayout.getLayoutParams().height=itemHeight;
        channelSubViewHolder.containerLayout.getLayoutParams().width=itemWidth;

        // getLayoutParams returns the live params object, so the width and height written below
        // land in layoutParams. setLayoutParams then requests a new layout with them.
        RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams)channelSubViewHolder.imageView.getLayoutParams();
        channelSubViewHolder.imageView.getLayoutParams().width=itemWidth;
        // Image height keeps a 125:60 ratio to the card width, so a 432px card gives (int)207.36 =
        // 207px.
        channelSubViewHolder.imageView.getLayoutParams().height=(int)(itemWidth/125.0*60);
        channelSubViewHolder.imageView.setLayoutParams(layoutParams);
        int placeHolderRes=R.drawable.promotion_drop_shipping_im;
        int textColor=R.color.promotion_drop_shipping;
        // Switching on a null String throws NullPointerException, so null becomes an empty string.
        // Any unmatched type keeps the drop-shipping drawable and color set above.
        switch (item.saleChannelType == null ? "" : item.saleChannelType){
            case "DROP_SHIPPING":
                placeHolderRes=R.drawable.promotion_drop_shipping_im;
                textColor=R.color.promotion_drop_shipping;
                break;
            case "OFFLINE_SALE":
                placeHolderRes=R.drawable.promotion_off_im;
                textColor=R.color.promotion_off;
                break;
            case "LANDING":
                placeHolderRes=R.drawable.promotion_landing_im;
                textColor=R.color.promotion_landing;
                break;

        }
        channelSubViewHolder.titleText.setText(item.name);
        channelSubViewHolder.titleText.setTextColor(mContext.getResources().getColor(textColor));
        channelSubViewHolder.descText.setText(item.detail);
        ImageLoader.getInstance().loadImageWithPlaceholder(mContext,item.image,channelSubViewHolder.imageView,placeHolderRes);
    }

    public class ChannelSubViewHolder extends BaseViewHolder{

        TextView titleText;
        TextView descText;
        ImageView imageView;
        RelativeLayout containerLayout;
        public ChannelSubViewHolder(View view) {
            super(view);
            containerLayout=view.findViewById(R.id.layout_container);
            titleText=view.findViewById(R.id.tv_title);
            descText=view.findViewById(R.id.tv_desc);
            imageView=view.findViewById(R.id.iv_image);

        }
    }
}
