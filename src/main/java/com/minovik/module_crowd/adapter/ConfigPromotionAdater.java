/*
 * Shows each promotion way as a card with an icon, name, description, a status tag and an action
 * button, and passes taps on to a PromotionWayListener. convert first resets the button to visible
 * and enabled. It then uses promotionWayType to pick a placeholder icon and, for some types, to
 * narrow the button's enabled state. Three taps are wired on each bind: the learn-more text, the
 * action button and the whole row, and each reports the holder's position at the time of the
 * click.
 */
package com.minovik.module_crowd.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minovik.lib_common.util.ImageLoader;
import com.minovik.module_crowd.R;
import com.minovik.module_crowd.bean.PromotionOverview;
import com.minovik.module_crowd.constants.Constants2;
import com.minovik.module_crowd.contract.PromotionWayListener;

/**
 * 普货配置推广的列表展示
 */
public class ConfigPromotionAdater extends BaseQuickAdapter<PromotionOverview.FarmerPromotionWayDTOListBean, ConfigPromotionAdater.ConfigViewHolder> {
    Context mContext;
    /**
     * May be null; each click handler checks it before calling.
     */
    PromotionWayListener listener;
    public ConfigPromotionAdater(Context mContext, PromotionWayListener listener) {
        super(R.layout.fm_promotion_config_item);
        this.mContext = mContext;
        this.listener = listener;
    }

    @Override
    protected void convert(ConfigViewHolder helper, PromotionOverview.FarmerPromotionWayDTOListBean item) {
        helper.configName.setText(item.name);
        helper.configDesc.setText(item.detail);
        // When configurable is true the tag is hidden and the button reads 'promote now'; when
        // false the tag shows and the button reads 'modify config'.
        helper.configTag.setVisibility(item.configurable ? View.GONE : View.VISIBLE);
        helper.configModify.setText(item.configurable ? "立即推广" : "修改配置");
        // A recycled row may still have a disabled button from an earlier item, so the state is
        // reset here before the switch narrows it.
        helper.configModify.setVisibility(View.VISIBLE);
        setViewEnabled(helper.configModify, true);

        int iconRes = R.mipmap.promotion_config_default;
        String way = item.promotionWayType;
        // The code must match a PromotionWayType string exactly; an unknown type matches no case
        // and keeps the default icon and an enabled button.
        switch (way){
            case Constants2.PromotionWayType.WAY_GROUP:
                //拼团
                iconRes = R.mipmap.promotion_config_group;
                break;
            case Constants2.PromotionWayType.WAY_STAR:
                //明星推演
                iconRes = R.mipmap.promotion_config_hot;
                // For STAR, LIVE and SECOND_KILL the button is enabled only while configurable is
                // true; GROUP and NORMAL leave it enabled.
                setViewEnabled(helper.configModify, item.configurable);
                break;
            case Constants2.PromotionWayType.WAY_LIVE:
                //直播推广
                iconRes = R.mipmap.promotion_config_live;
                setViewEnabled(helper.configModify, item.configurable);
                break;
            case Constants2.PromotionWayType.WAY_SECOND_KILL:
                //秒杀
                iconRes = R.mipmap.promotion_config_seckill;
                setViewEnabled(helper.configModify, item.configurable);
                break;
            case Constants2.PromotionWayType.WAY_NORMAL:
                iconRes = R.mipmap.promotion_config_default;
                break;
        }
        // iconRes goes to the loader as the placeholder, so the icon for the type stands in for
        // item.icon.
        ImageLoader.getInstance().loadImageWithPlaceholder(mContext, item.icon, helper.configIcon, iconRes);

        helper.configUnderstand.setOnClickListener(v -> {
            if(listener != null) {
                // The position is read when the tap happens, so it follows any moves after
                // binding; RecyclerView returns NO_POSITION (-1) for a row that is no longer laid
                // out.
                listener.onPositionSelected(helper.getAdapterPosition());
            }
        });

        helper.configModify.setOnClickListener(v -> {
            if(listener != null) {
                //当前为已配置，所以点击时，交给activity自己去做是修改还是推广
                listener.onCheckChanged(helper.getAdapterPosition(), !item.configurable);
            }
        });

        helper.itemView.setOnClickListener(v -> {
            if(listener != null) {
                listener.onPromotionWayChanged(helper.getAdapterPosition(), item);
            }
        });

    }

    /**
     * Leaves mContext and listener unset; taps are then ignored because of the null checks.
     */
    public ConfigPromotionAdater(int layoutResId) {
        super(layoutResId);
    }

    /**
     * 该推广方式不支持时，按钮置灰
     *
     */
    private void setViewEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public class ConfigViewHolder extends BaseViewHolder {

        public ImageView configIcon;
        public TextView configName;
        public ImageView configTag; // 是否开启推广的icon
        public TextView configDesc; // 配置的描述或者推广建议
        public TextView configUnderstand; // 了解更多的tv
        public TextView configModify;// 修改配置

        public ConfigViewHolder(View itemView){
            super(itemView);
            // Views are looked up once for each inflated row, so convert only sets values.
            configIcon = (ImageView) itemView.findViewById(R.id.config_icon);
            configName = (TextView) itemView.findViewById(R.id.config_name);
            configTag = (ImageView) itemView.findViewById(R.id.config_tag);
            configDesc = (TextView) itemView.findViewById(R.id.config_desc);
            configUnderstand = (TextView) itemView.findViewById(R.id.config_understand);
            configModify = (TextView) itemView.findViewById(R.id.config_modify);
        }
    }
}
