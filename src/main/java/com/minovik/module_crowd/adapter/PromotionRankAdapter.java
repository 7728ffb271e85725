/*
 * Lists ranking rows, each holding a nested two-column grid. Every bind runs convert and then
 * bindRecyclerView. That method gives the nested RecyclerView a GridLayoutManager, 9dp spacing and
 * a PromotionRankConfigAdapter only when the view lacks them, then fills it with a new list of
 * four identical strings. The row's String item is never read. RankViewHolder looks up the row's
 * child views once, when the holder is created.
 */
package com.minovik.module_crowd.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.widget.AutoFitTextView;
import com.minovik.module_crowd.R;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 榜单
 */

public class PromotionRankAdapter extends BaseQuickAdapter<String, PromotionRankAdapter.RankViewHolder> {

    /**
     * Only the Context constructor sets this. With the List constructor it stays null.
     */
    Context mContext;
    /**
     * These two fields hold the manager and adapter created most recently. With several rows they
     * refer to the last row that was set up, not to each row.
     */
    GridLayoutManager layoutManager;
    PromotionRankConfigAdapter configAdapter;

    public PromotionRankAdapter(Context context){
        super(R.layout.fm_promotion_rank_item);
        this.mContext = context;
    }

    @Override
    protected void convert(RankViewHolder helper, String item) {
        //初始化设置
         bindRecyclerView(helper);
    }

    private void bindRecyclerView(RankViewHolder helper) {
        RecyclerView.LayoutManager manager = helper.recyclerView.getLayoutManager();
        // A recycled row view keeps its manager and decoration. Testing for an existing manager
        // stops a second GridSpacingItemDecoration from stacking extra spacing.
        if (manager == null) {
            layoutManager = new GridLayoutManager(mContext, 2);
            helper.recyclerView.setLayoutManager(layoutManager);
            helper.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, CommonUtils.dpToPx(mContext, 9.0F), false));
        }
        // The same reuse applies to the adapter: one PromotionRankConfigAdapter is created per
        // nested RecyclerView, not one per bind.
        if (helper.recyclerView.getAdapter() == null) {
            configAdapter = new PromotionRankConfigAdapter(mContext);
            helper.recyclerView.setAdapter(configAdapter);
        }
        List<String> temp = new ArrayList<>();
        for(int i=0;i<4;i++){
            temp.add("test");
        }
        ((PromotionRankConfigAdapter) helper.recyclerView.getAdapter()).setNewData(temp);
    }

    /**
     * Passes the data straight to BaseQuickAdapter. mContext is not set on this path.
     */
    public PromotionRankAdapter(@Nullable List data) {
        super(data);
    }

    /**
     * Finds all row views once at creation so binding does no lookups. Of these, only recyclerView
     * is used by the adapter code shown.
     */
    public class RankViewHolder extends BaseViewHolder {
        AutoFitTextView rankText;
        ImageView rankImage;
        FrameLayout rankLayout;
        TextView goodsName;
        ImageView positionIcon;
        TextView goodsPrice;
        TextView goodsDesc;
        RecyclerView recyclerView;

        public RankViewHolder(View view) {
            super(view);
            rankImage = (ImageView) view.findViewById(R.id.rank_image);
            rankText = (AutoFitTextView) view.findViewById(R.id.rank_tv);
            rankLayout = (FrameLayout) view.findViewById(R.id.layout_rank);
            goodsName = (TextView) view.findViewById(R.id.goods_name);
            positionIcon = (ImageView) view.findViewById(R.id.my_postition);
            goodsPrice = (TextView) view.findViewById(R.id.goods_price);
            goodsDesc = (TextView) view.findViewById(R.id.goods_desc);
            recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        }
    }
}
