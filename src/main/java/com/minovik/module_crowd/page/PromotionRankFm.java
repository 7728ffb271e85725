/*
 * A toolbar screen that shows a vertical list of promotion rank rows, filled here with fifteen
 * placeholder strings, and it registers no presenters. onViewReady sets up the list and creates
 * the adapter, and loadData then hands the adapter its data. The view setup therefore has to run
 * before loadData, or the adapter is still null.
 */
package com.minovik.module_crowd.page;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.minovik.lib_common.base.BaseMvpFragment;
import com.minovik.lib_common.net.root.IMvpPresenter;
import com.minovik.lib_common.recycle.item.SpaceItemDecoration;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.module_crowd.R;
import com.minovik.module_crowd.R2;
import com.minovik.module_crowd.adapter.PromotionRankAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/crowd/PromotionRankFm")
public class PromotionRankFm extends BaseMvpFragment {


    @BindView(R2.id.ed_seach)
    EditText mEdSeach;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;


    /**
     * Created in onViewReady and null until then.
     */
    PromotionRankAdapter adapter;

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_promotion_rank;
    }

    @Override
    protected void afterToolbarInit() {
        super.afterToolbarInit();
        mTitle.setText("同类商品推广排行");
    }

    /**
     * Empty array, so this screen has no presenters.
     */
    @Override
    protected IMvpPresenter[] createPresenters() {
        return new IMvpPresenter[0];
    }

    @Override
    public void loadData() {
        fillTestData();
    }

    // 填充测试数据
    private void fillTestData() {
        // Fifteen identical "test" entries are passed to the adapter in a single setNewData call.
        List<String> list  = new ArrayList<>();
        for (int i = 0;i<15;i++){
            list.add("test");
        }
        adapter.setNewData(list);
    }


    @Override
    public void onViewReady() {
        super.onViewReady();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());

        mRecyclerView.setLayoutManager(mLayoutManager);

        // Of the four spacing values, only the last is non-zero: 8dp converted to pixels for this
        // context.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(0,0,0,CommonUtils.dpToPx(getContext(), 8.0F)));

        adapter = new PromotionRankAdapter(getContext());

        mRecyclerView.setAdapter(adapter);


    }

}
