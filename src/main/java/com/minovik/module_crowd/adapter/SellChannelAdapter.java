/*
 * Binds sale-channel rows, picking the enter icon, image placeholder and title color from
 * saleChannelType. LANDING rows also show a layout of chosen area tags. areaList holds every area
 * with its check flag, and displayAreas holds the chosen ones. setDisplayAreas swaps displayAreas
 * and redraws either the whole list or, once a LANDING row has been bound, just its tag layout.
 * Deleting a tag goes through AreaDeleteListener, which edits both lists. Taps on the checkbox,
 * enter icon, area label and row go to BaseQuickAdapter's child-click handling.
 */
package com.minovik.module_crowd.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minovik.lib_common.util.ImageLoader;
import com.minovik.module_crowd.R;
import com.minovik.module_crowd.bean.PromotionAreaBean;
import com.minovik.module_crowd.bean.SellChannelBean;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 售卖渠道
 */

public class SellChannelAdapter extends BaseQuickAdapter<SellChannelBean, SellChannelAdapter.ChannelViewHolder> {
    Context mContext;
    /**
     * AreaDeleteListener clears isCheck here on the area whose tag was removed.
     */
    List<PromotionAreaBean> areaList = new ArrayList<>();
    /**
     * The AreaTagAdapter is created on the list object held here at that moment, and
     * AreaDeleteListener removes entries from it.
     */
    List<PromotionAreaBean> displayAreas = new ArrayList<>();
    /**
     * Set to the ChannelViewHolder.tagLayout of each LANDING bind and null before the first one.
     */
    TagFlowLayout tagLayout;

    public SellChannelAdapter(Context context) {
        super(R.layout.fm_sell_channel_item);
        this.mContext = context;
    }

    public SellChannelAdapter(@Nullable List<SellChannelBean> data) {
        super(data);
    }

    @Override
    protected void convert(ChannelViewHolder helper, SellChannelBean item) {
        // Reset first because row views are recycled. Only the LANDING case turns the area layout
        // back on.
        helper.areaLayout.setVisibility(View.GONE);
        // These defaults serve DROP_SHIPPING and any type the switch does not match.
        int iconResId = R.drawable.promotion_drop_shipping_enter;
        int imResId = R.drawable.promotion_sell_drop_shipping_im;
        int colorId = R.color.promotion_drop_shipping;
        switch (item.saleChannelType) {
            case "DROP_SHIPPING":
                break;
            case "LANDING":
                helper.areaLayout.setVisibility(View.VISIBLE);
                iconResId = R.drawable.promotion_landing_enter;
                imResId = R.drawable.promotion_sell_landing_im;
                colorId = R.color.promotion_landing;
                // Taken from the row being bound, so area tags render in the view actually shown.
                tagLayout = helper.tagLayout;
                // Relies on tagLayout having just been set. refreshAreaTags dereferences it
                // without a null check.
                refreshAreaTags();
                break;
            case "OFFLINE_SALE":
                iconResId = R.drawable.promotion_off_enter;
                imResId = R.drawable.promotion_sell_off_im;
                colorId = R.color.promotion_off;
                break;
        }
        helper.checkBox.setSelected(item.isCheck);
        helper.contentText.setText(item.detail);
        helper.enterIcon.setImageResource(iconResId);
        helper.titleText.setTextColor(mContext.getResources().getColor(colorId));
        helper.titleText.setText(item.name);
        ImageLoader.getInstance().loadImageWithPlaceholder(mContext, item.icon, helper.channelImage, imResId);
        //监听
        helper.addOnClickListener(R.id.im_checkbox)
                .addOnClickListener(R.id.icon_enter)
                .addOnClickListener(R.id.tv_select_area)
                .addOnClickListener(R.id.item_layout);
    }

    public class ChannelViewHolder extends BaseViewHolder {
        ImageView checkBox;
        TextView titleText;
        TextView contentText;
        TextView areaText;
        TagFlowLayout tagLayout;
        ImageView enterIcon;
        ImageView channelImage;
        LinearLayout areaLayout;

        public ChannelViewHolder(View view) {
            super(view);
            checkBox = (ImageView) view.findViewById(R.id.im_checkbox);
            titleText = (TextView) view.findViewById(R.id.tv_channel_title);
            contentText = (TextView) view.findViewById(R.id.tv_content);
            areaText = (TextView) view.findViewById(R.id.tv_select_area);
            tagLayout = (TagFlowLayout) view.findViewById(R.id.tagflowlayout);
            enterIcon = (ImageView) view.findViewById(R.id.icon_enter);
            channelImage = (ImageView) view.findViewById(R.id.channel_im);
            areaLayout = (LinearLayout) view.findViewById(R.id.layout_area);
        }
    }

    /**
     * A null or empty displayAreas hides the tags. Otherwise the first call on a layout attaches a
     * new AreaTagAdapter with an AreaDeleteListener, and later calls only ask the attached adapter
     * to redraw.
     */
    private void refreshAreaTags() {
        if (displayAreas == null || displayAreas.size() <= 0) {
            tagLayout.setVisibility(View.GONE);
        } else {
            if (tagLayout.getAdapter() == null) {
                AreaTagAdapter flowAdapter = new AreaTagAdapter(mContext, displayAreas);
                flowAdapter.setOnItemDeleteListener(new AreaDeleteListener(this, flowAdapter));
                tagLayout.setAdapter(flowAdapter);
            } else {
                tagLayout.getAdapter().notifyDataChanged();
            }
            tagLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The list is stored as given. AreaDeleteListener later changes isCheck on its items.
     */
    public void setAreaList(List<PromotionAreaBean> areaList) {
        this.areaList = areaList;
    }

    /**
     * Before any LANDING row is bound, tagLayout is null, so notifyDataSetChanged rebinds the rows
     * and convert sets it. After that, only the tags are refreshed. With isNotify false the list
     * is just stored and appears at the next bind.
     */
    public void setDisplayAreas(List<PromotionAreaBean> areaList, boolean isNotify) {
        this.displayAreas = areaList;
        if (isNotify) {
            if (tagLayout == null) {
                notifyDataSetChanged();
            } else {
                refreshAreaTags();
            }
        }
    }


}
