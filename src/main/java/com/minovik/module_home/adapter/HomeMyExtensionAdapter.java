/*
 * Shows one card that pages through commodity sales and stock rows in a Banner, with three rows
 * per page and at most nine rows in all. setItems stores the list and triggers a rebind.
 * onBindViewHolder then either shows the empty-state view or hands the Banner to setupBanner.
 * setupBanner splits the list into pages, sizes the Banner from the item count and installs a
 * rectangle indicator plus BannerPageCreator. BannerPageCreator turns each page into a stack of
 * HomeMyExtensionItemLayout rows whose taps reach the HomeItemListener.
 */
package com.minovik.module_home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.module_home.R;
import com.minovik.module_home.bean.HomepageBean;
import com.minovik.module_home.listener.HomeItemListener;
import com.minovik.module_home.utils.indicator.IndicatorOptions;
import com.minovik.module_home.utils.indicator.RectangleIndicator;
import com.minovik.module_home.widget.HomeMyExtensionItemLayout;
import com.to.aboomy.banner.Banner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HomeMyExtensionAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    private Context context;
    LayoutHelper layoutHelper;
    private HomeItemListener listener;
    /**
     * Upper bound on rows across all pages. At three rows per page, this caps the Banner at three
     * pages.
     */
    int maxItems=9;


    /**
     * Starts empty rather than null. setItems can replace it with any list, including null, which
     * onBindViewHolder treats the same as empty.
     */
    List<HomepageBean.CommoditySalesAndStockListBean> items=new ArrayList<>();

    public HomeMyExtensionAdapter(Context context, LayoutHelper layoutHelper, HomeItemListener listener) {
        this.context = context;
        this.layoutHelper=layoutHelper;

        this.listener=listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int i) {
        Banner conenientbanner = baseViewHolder.itemView.findViewById(R.id.conenientbanner);
        // A null or empty list shows the no-data layout and hides the Banner, so setupBanner is
        // never reached with no items.
        if(items==null||items.size()<1){
            baseViewHolder.itemView.findViewById(R.id.layout_nodate).setVisibility(View.VISIBLE);
            conenientbanner.setVisibility(View.GONE);
        }else{
            baseViewHolder.itemView.findViewById(R.id.layout_nodate).setVisibility(View.GONE);
            conenientbanner.setVisibility(View.VISIBLE);
            setupBanner(context,conenientbanner);
        }


        // Rewired on every bind to listener.onRefresh. The listener may be null, so the call is
        // guarded.
        baseViewHolder.getView(R.id.tv_more).setOnClickListener(v -> {
            if(listener!=null){
                listener.onRefresh();
            }
        });
    }



    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_home_my_extension, viewGroup, false);
        return new BaseViewHolder(view);
    }



    @Override
    public int getItemCount() {
        return 1;
    }


    private void setupBanner(Context context,Banner banner) {
        if(items==null&&items.size()<1){
            return;
        }
        // group the items into pages of three
        List<List<HomepageBean.CommoditySalesAndStockListBean>> lists=new ArrayList<>();
        List<HomepageBean.CommoditySalesAndStockListBean> childList=null;
        // A new page starts at every index divisible by three, so childList is already set
        // whenever add runs. Example: 7 items give pages of 3, 3 and 1 rows, and 11 items stop
        // after index 8, giving three full pages.
        for(int i=0;i<items.size()&&i<maxItems;i++){
            if(i%3==0){
                childList=new ArrayList<>();
                lists.add(childList);
            }
            childList.add(items.get(i));
        }

        // Height follows the total item count, not the row count of a page. Three or more items
        // use 142dp, two use 90dp and one uses 50dp. With 4 items the second page holds one row,
        // but the Banner keeps the 142dp height.
        if(items.size()>2){
            banner.getLayoutParams().height=CommonUtils.dpToPx(context,142);
        }else  if(items.size()>1){
            banner.getLayoutParams().height=CommonUtils.dpToPx(context,90);
        }else {
            banner.getLayoutParams().height=CommonUtils.dpToPx(context,50);
        }

        // Indicator dots are 4dp wide when unselected and 9dp wide when selected, both 3dp high.
        IndicatorOptions options = new IndicatorOptions();
        options.setSelectedColor(Color.parseColor("#734BD8"));
        options.setNormalColor(Color.parseColor("#33000000"));
        int normalWidth = CommonUtils.dpToPx(context,4);
        int dotMaxWidth = CommonUtils.dpToPx(context,9);
        int dotHeight = CommonUtils.dpToPx(context,3);
        options.setNormalWidth(normalWidth);
        options.setSelectedWidth(dotMaxWidth);
        options.setHeight(dotHeight);
        // The pages list goes to the Banner, and createView below expects each data object it
        // receives to be one of these page lists.
        banner.setIndicator(new RectangleIndicator(context, options))
                .setHolderCreator(new BannerPageCreator())
                .setPages(lists);
    }

    public void setItems(List<HomepageBean.CommoditySalesAndStockListBean> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    public class BannerPageCreator implements com.to.aboomy.banner.HolderCreator {

        @Override
        public View createView(Context context, int pos, Object data) {
              // Any data that is not a List yields null instead of a page view.
              if (data == null || !(data instanceof List)){
                   return null;
              }
                 List<HomepageBean.CommoditySalesAndStockListBean> list=(List<HomepageBean.CommoditySalesAndStockListBean>)data;
                 LinearLayout layout = (LinearLayout) LayoutInflater.from(
                         context).inflate(R.layout.layout_linearlayout,null,false
                 );
                 for(int i=0;i<list.size();i++){
                     HomeMyExtensionItemLayout homeMyExtensionItemLayout=new WeakReference<>(new HomeMyExtensionItemLayout(context)).get();
                     // Only the last row of a page hides its divider, so rows are separated
                     // without a trailing line at the bottom of the page.
                     if(i==list.size()-1){
                         homeMyExtensionItemLayout.setDivViewVisi(View.GONE);
                     }else {
                         homeMyExtensionItemLayout.setDivViewVisi(View.VISIBLE);
                     }
                     homeMyExtensionItemLayout.setData(list.get(i).commodityName,list.get(i).sales,list.get(i).stock);
                     // finalI gives the lambda its own index, so each row reports its own bean to
                     // onSalesItemClick.
                     int finalI = i;
                     homeMyExtensionItemLayout.setOnClickListener(v -> {
                         if(listener!=null){
                             listener.onSalesItemClick(list.get(finalI));
                         }
                     });
                     layout.addView(homeMyExtensionItemLayout);
                 }
                    return layout;
               }
        }
    }
