/*
 * Shows a row of shop bar tabs as one vlayout section whose single item is a nested horizontal
 * RecyclerView. setShopBarConfigs stores the list and rebinds; each bind sizes tabs to the screen
 * width, spaces them evenly over at most five slots and hands the list to a
 * HorizontalTabSubAdapter, which is created on the first bind. Tab clicks come back through
 * onItemClick and go on to the HomeItemListener.
 */
package com.minovik.module_home.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.minovik.lib_common.provider.ICrowdProvider;
import com.minovik.lib_common.recycle.item.SpaceHarvestLinearItemDecoration;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.module_home.R;
import com.minovik.module_home.bean.HomepageBean;
import com.minovik.module_home.listener.HomeItemListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向的TAB，一屏最多显示5个
 */
public class HorizontalTabAdapter extends DelegateAdapter.Adapter<HorizontalTabAdapter.HorizontalTabViewHolder> implements BaseQuickAdapter.OnItemClickListener {

	/**
	 * Read by HorizontalLayoutManager to decide whether the strip scrolls; setShopBarConfigs
	 * replaces this reference rather than copying the list.
	 */
	List<HomepageBean.ShopBarConfigListBean> shopBarConfigs = new ArrayList<>();
	private HorizontalTabSubAdapter subAdapter;
	private Context context;
	private LayoutHelper layoutHelper; // 布局样式
	private Fragment fragment;
	/**
	 * -1 means no custom layout, so onCreateViewHolder inflates the default RecyclerView layout.
	 */
	private int layoutResId = -1;
	@Autowired(name = "/crowd/CrowdFragment")
	ICrowdProvider crowdProvider;
	HomeItemListener itemClickListener;

	/**
	 * Neither injects crowdProvider nor sets a click listener, so tab clicks reach no one.
	 */
	public HorizontalTabAdapter(Fragment fragment, LayoutHelper layoutHelper) {
		this.fragment = fragment;
		this.context = fragment.getActivity();
		this.layoutHelper = layoutHelper;
	}

	public HorizontalTabAdapter(int layoutResId, Fragment fragment, LayoutHelper layoutHelper,HomeItemListener itemClickListener) {
		this.layoutResId = layoutResId;
		this.fragment = fragment;
		this.context = fragment.getActivity();
		this.layoutHelper = layoutHelper;
		this.itemClickListener = itemClickListener;
		ARouter.getInstance().inject(this);  //使用自动注入
	}

	public void setShopBarConfigs(List<HomepageBean.ShopBarConfigListBean> shopBarConfigs) {
		this.shopBarConfigs = shopBarConfigs;
		notifyDataSetChanged();
	}

	@Override
	public LayoutHelper onCreateLayoutHelper() {
		return layoutHelper;
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// Drops clicks whose position lies outside the current data or points at a null entry.
		if (adapter == null || adapter.getData() == null || adapter.getData().size() <= 0 || adapter.getData().size() < position + 1 || adapter.getData().get(position) == null) {
			return;
		}

		if (itemClickListener != null){
			itemClickListener.onShopBarClick((HomepageBean.ShopBarConfigListBean)adapter.getData().get(position),position);
		}
	}

	@Override
	public int getItemCount() {
		// The whole strip is one row; the tabs live in the nested list.
		return 1;
	}

	@Override
	public void onBindViewHolder(HorizontalTabViewHolder holder, int position) {
		if (shopBarConfigs != null && shopBarConfigs.size() > 0) {
			int[] screenSize = CommonUtils.getScreenSize(context);
			int screenWidth = screenSize[0];
			int itemWidth = 0;
			int itemImageSize = 0;
			// Widths scale from a 375-wide design: on a 1080-pixel screen an item is 1080/375*60 =
			// 172 and its image 1080/375*48 = 138 after truncation.
			itemWidth = (int) (screenWidth / 375.0 * 60);
			itemImageSize = (int) (screenWidth / 375.0 * 48);
			int tempNum = shopBarConfigs.size();
			tempNum = tempNum >= 5 ? 5 : tempNum;
			// Spreads the space left by up to five items over one more gap than items: seven tabs
			// at width 172 on 1080 give (1080 - 5*172) / 6 = 36; three tabs give (1080 - 3*172) /
			// 4 = 141.
			int decoration = (int) ((screenWidth - itemWidth * tempNum) / (tempNum + 1.0)); // 分割线（动态计算显示间隔）
			RecyclerView recyclerView = (RecyclerView) holder.itemView.findViewById(R.id.recyclerView);
			// The spacing follows the items bound now: the decoration of an earlier bind is replaced,
			// not stacked. The rest of the setup runs only on the first bind of this holder.
			if (recyclerView.getItemDecorationCount() > 0) {
				recyclerView.removeItemDecorationAt(0);
			}
			recyclerView.addItemDecoration(new SpaceHarvestLinearItemDecoration(decoration, CommonUtils.dpToPx(context, 10)));
			// A recycled holder already carries the sub adapter, so only its contents are
			// refreshed.
			if (null == recyclerView.getAdapter()) {
				LinearLayoutManager layoutManager = new HorizontalLayoutManager(this, context);
				layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
				recyclerView.setLayoutManager(layoutManager);
				subAdapter = new HorizontalTabSubAdapter(context);
				recyclerView.setAdapter(subAdapter);
				subAdapter.setOnItemClickListener(this);
			} else {
				recyclerView.getAdapter().notifyDataSetChanged();
			}
			// Sizes must be set before setNewData so the rows bound from the new list use them.
			subAdapter.setItemSize(itemWidth, itemImageSize);
			subAdapter.setNewData(shopBarConfigs);
		}

	}

	@Override
	public HorizontalTabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (layoutResId != -1) {
			HorizontalTabViewHolder holder = new HorizontalTabViewHolder(LayoutInflater.from(this.context).inflate(this.layoutResId, parent, false));
			return holder;
		}
		HorizontalTabViewHolder holder = new HorizontalTabViewHolder(LayoutInflater.from(this.context).inflate(R.layout.layout_recyclerview, parent, false));
		return holder;
	}

	public class HorizontalTabViewHolder extends RecyclerView.ViewHolder {

		public HorizontalTabViewHolder(View itemView) {
			super(itemView);
		}
	}
}
