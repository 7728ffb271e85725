/*
 * Binds each shop bar tab as an icon over a name, sized from values the parent adapter supplies.
 * setItemSize stores a row width and a square icon edge, and convert applies both to every row it
 * binds before loading the icon with a placeholder, so rows bound before the first setItemSize get
 * zero sizes.
 */
package com.minovik.module_home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minovik.lib_common.util.ImageLoader;
import com.minovik.module_home.R;
import com.minovik.module_home.bean.HomepageBean;

/**
 * 横向TAB的Item
 */
public class HorizontalTabSubAdapter extends BaseQuickAdapter<HomepageBean.ShopBarConfigListBean, HorizontalTabSubAdapter.ViewHolder> {

	private Context mContext;
	private int itemWidth;
	private int itemImageSize;

	public HorizontalTabSubAdapter(Context context) {
		super(R.layout.item_horizontal_tab_sub);
		mContext = context;
	}

	@Override
	protected void convert(ViewHolder helper, HomepageBean.ShopBarConfigListBean item) {
		// The cast holds because rows are children of a RecyclerView; the icon cast below likewise
		// needs a LinearLayout parent.
		RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.containerView.getLayoutParams();
		layoutParams.width = itemWidth;
		helper.containerView.setLayoutParams(layoutParams);
		// 动态设置图片大小
		LinearLayout.LayoutParams iconLayoutParams = (LinearLayout.LayoutParams) helper.iconView.getLayoutParams();
		iconLayoutParams.height = iconLayoutParams.width = (int) itemImageSize;
		helper.iconView.setLayoutParams(iconLayoutParams);
		ImageLoader.getInstance().loadImageWithPlaceholder(mContext, item.icon, helper.iconView, R.drawable.bg_crowd);
		helper.nameView.setText(item.name);
	}

	public void setItemSize(int itemWidth, int itemImageSize) {
		this.itemWidth = itemWidth;
		this.itemImageSize = itemImageSize;
	}

	public class ViewHolder extends BaseViewHolder {

		public TextView nameView;
		public ImageView iconView;
		public LinearLayout containerView;

		public ViewHolder(View contentView) {
			super(contentView);
			// The id lookups below run after this bind, so their results are what the fields end
			// up holding.
			ButterKnife.bind(this, contentView);
			iconView = (ImageView) itemView.findViewById(R.id.iv_item);
			nameView = (TextView) itemView.findViewById(R.id.tv_item_name);
			containerView = (LinearLayout) itemView.findViewById(R.id.ll_item);
		}
	}

}
