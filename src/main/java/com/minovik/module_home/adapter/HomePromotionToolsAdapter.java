/*
 * Lists promotion tools as fixed-size tiles, one per FarmerPromotionWayListBean plus a trailing
 * placeholder tile. Tile size is computed once in the constructor from the screen width.
 * onBindViewHolder applies that size, fills the title, description and image, and sends taps on
 * real tiles to onPromotionWayClick. setItems replaces the list and rebinds every tile.
 */
package com.minovik.module_home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.util.ImageLoader;
import com.minovik.lib_common.widget.LimitLenghtTextView;
import com.minovik.module_home.R;
import com.minovik.module_home.bean.HomepageBean;
import com.minovik.module_home.constants.HomeKeys;
import com.minovik.module_home.listener.HomeItemListener;

import java.util.ArrayList;
import java.util.List;

public class HomePromotionToolsAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    Context context;
    LayoutHelper layoutHelper;
    private HomeItemListener listener;
    int screenWidth =0;
    int itemWidth=0;
    int itemHeight=0;

    List<HomepageBean.FarmerPromotionWayListBean> items=new ArrayList<>();

    public HomePromotionToolsAdapter(Context context, LayoutHelper layoutHelper, HomeItemListener listener) {
        this.context = context;
        this.layoutHelper=layoutHelper;

        this.listener=listener;
        // Tile width is 167/375 of the screen width, and height keeps a 167:77 ratio to it. For
        // example, a 1080px screen gives (int)480.96 = 480 wide and 480*77/167 = 221 high.
        screenWidth= CommonUtils.getScreenSize(context)[0];
        itemWidth=(int)((float)screenWidth*167/375);
        itemHeight=(int)((float)itemWidth*77/167);

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {

        // One extra position holds the placeholder tile: a null list gives 1 item and three beans
        // give 4.
        return items==null?1:items.size()+1;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int i) {

        ConstraintLayout container = baseViewHolder.itemView.findViewById(R.id.layout_container);
        // A zero size is skipped so the layout's own dimensions stay in force.
        if(itemWidth>0){
            container.getLayoutParams().width=itemWidth;
        }
        if(itemHeight>0){
            container.getLayoutParams().height=itemHeight;
        }

        // the trailing item is a "coming soon" placeholder
        if((i==0&&items==null)||i==items.size()){

            baseViewHolder.setText(R.id.tv_title,"敬请期待");
            baseViewHolder.setText(R.id.tv_desc,"更多推广方式");
            ImageView imageView = baseViewHolder.getView(R.id.image);
            imageView.setImageResource(R.drawable.home_promotion_star);
            container.setOnClickListener(null);
            return;
        }

            baseViewHolder.setText(R.id.tv_title,items.get(i).name);
        LimitLenghtTextView textView = baseViewHolder.getView(R.id.tv_desc);
        textView.setLimitText(items.get(i).detail);
        ImageView imageView = baseViewHolder.getView(R.id.image);

        // The fallback drawable is chosen by promotionWayType. Types without a case, such as
        // PromotionTypes.normal, keep the default drawable. The chosen drawable is given to
        // ImageLoader as the placeholder.
        int placeHolderRes=R.drawable.home_promotion_default;
        switch (items.get(i).promotionWayType){
            case HomeKeys.PromotionTypes.group:
                placeHolderRes=R.drawable.home_promotion_group;
                break;
            case HomeKeys.PromotionTypes.secondKill:
                placeHolderRes=R.drawable.home_promotion_seckill;
                break;
            case HomeKeys.PromotionTypes.live:
                placeHolderRes=R.drawable.home_promotion_live;
                break;
            case HomeKeys.PromotionTypes.star:
                placeHolderRes=R.drawable.home_promotion_hot;
                break;

        }
        ImageLoader.getInstance().loadImageWithPlaceholder(context,items.get(i).image,imageView,placeHolderRes);

        container.setOnClickListener(v -> {
            // The lambda captured position i at bind time, so the size check stops a tap from
            // reading past a list that has since shrunk.
            if(listener!=null&&items.size()>i){
                listener.onPromotionWayClick(items.get(i),i);
            }
        });
    }



    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_home_promotion_tools_item, viewGroup, false);
        return new BaseViewHolder(view);
    }

    public void setItems(List<HomepageBean.FarmerPromotionWayListBean> promotionWayList) {
        this.items = promotionWayList;
        this.notifyDataSetChanged();
    }
}
