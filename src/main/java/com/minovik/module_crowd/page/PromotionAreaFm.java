/*
 * Shows a list of promotion areas passed in through the fragment arguments and, on submit, posts
 * the adapter's current list on the event bus and closes the host activity. onViewReady drives
 * setup: it styles the submit button, gives the RecyclerView a linear layout and a spacing
 * decoration, creates the adapter, attaches the item click listener and loads the list stored
 * under "promotion_area". The fragment creates no presenters and loadData is empty, so the
 * arguments are its only data source.
 */
package com.minovik.module_crowd.page;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.minovik.lib_common.base.BaseMvpFragment;
import com.minovik.lib_common.net.root.IMvpPresenter;
import com.minovik.lib_common.recycle.item.SpaceItemDecoration;
import com.minovik.lib_common.token.ValueHolder;
import com.minovik.lib_common.util.BitmapUtils;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.util.EventBusHelper;
import com.minovik.module_crowd.R;
import com.minovik.module_crowd.R2;
import com.minovik.module_crowd.adapter.PromotionAreaAdapter;
import com.minovik.module_crowd.bean.PromotionAreaBean;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/crowd/PromotionAreaFm")
public class PromotionAreaFm extends BaseMvpFragment {

    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.submit)
    TextView mSubmit;

    private PromotionAreaAdapter adapter;
    /**
     * Replaced in setUpList by whatever the arguments hold under "promotion_area", and reassigned
     * again from the adapter on submit.
     */
    private List<PromotionAreaBean> promotionAreas = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fm_promotion_area;
    }

    @Override
    protected IMvpPresenter[] createPresenters() {
        return new IMvpPresenter[0];
    }

    @Override
    protected void afterToolbarInit() {
        super.afterToolbarInit();
        mTitle.setText("选择推广区域");
    }

    /**
     * Needs the adapter created in setUpList(). Calling it earlier throws a
     * NullPointerException.
     */
    private void setUpItemClickListener() {
        adapter.setOnItemClickListener(new PromotionAreaItemClickListener(this));
    }

    private void setUpList() {
        mSubmit.setBackground(BitmapUtils.createRoundedDrawable(CommonUtils.dpToPx(getContext(), 4.0F), Color.parseColor("#734BD8")));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, 0, CommonUtils.dpToPx(getContext(), 16.0F)));
        adapter = new PromotionAreaAdapter(getContext());
        mRecyclerView.setAdapter(adapter);
        setUpItemClickListener();

        // Unchecked cast: generics are erased, so a list holding some other element type passes
        // here and only fails when an element is read as PromotionAreaBean.
        promotionAreas = (List<PromotionAreaBean>) getArguments().getSerializable("promotion_area");

        adapter.setNewData(promotionAreas);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        setUpList();
    }

    @OnClick(R2.id.submit)
    public void onClick() {
        // Posts only when the adapter holds at least one item; with an empty or null list nothing
        // is sent, yet the activity still finishes below.
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            promotionAreas  = adapter.getData();
            // Sends the adapter's current list rather than the value read from the arguments, so
            // whatever data the adapter holds at submit time is what listeners receive.
            EventBusHelper.postEvent(new ValueHolder(2097152, promotionAreas));
        }
        // Runs in every case, so pressing submit always closes the screen.
        getActivity().finish();
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public void loadData() {

    }
}
