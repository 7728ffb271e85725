/*
 * Shows a prepay amount passed in by route, under a custom transparent toolbar, with a list below
 * it. The amount is injected into prepayAmount and written to its text view in onViewReady. The
 * list gets twelve fixed strings, and a load-more request only shows a toast.
 */
package com.minovik.module_mine.page;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.minovik.lib_common.base.BaseFragment;
import com.minovik.lib_common.util.ToastUtils;
import com.minovik.module_mine.R;
import com.minovik.module_mine.R2;
import com.minovik.module_mine.adapter.FrozenAmountAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mine/PrePayAmountFragment")
public class PrePayAmountFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R2.id.iv_custom_back)
    ImageView mIvCustomBack;
    @BindView(R2.id.tv_custom_title)
    TextView mTvCustomTitle;
    @BindView(R2.id.iv_custom_right)
    ImageView mIvCustomRight;
    @BindView(R2.id.tv_custom_right)
    TextView mTvCustomRight;
    @BindView(R2.id.rl_custom_toolbar)
    RelativeLayout mRlCustomToolbar;
    @BindView(R2.id.tv_frozen_title)
    TextView mTvFrozenTitle;
    @BindView(R2.id.tv_prepay_amount)
    TextView mTvPrepayAmount;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Filled by ARouter injection from the "PREPAY_AMOUNT" argument. The empty string remains only
     * if injection never runs.
     */
    @Autowired(name = "PREPAY_AMOUNT")
    String prepayAmount = "";
    FrozenAmountAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fm_prepay_amount;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The status bar color is set after the base setup, so it overrides whatever the base
        // class configured.
        immersionBar
                .statusBarColor(R.color.color_purple_light)
                .init();
    }

    @OnClick(R2.id.iv_custom_back)
    public void onClick(View view) {
        int id = view.getId();
        // Only the back icon is bound to this method. It finishes the host activity instead of
        // popping a fragment.
        if (id == R.id.iv_custom_back) {
            mActivity.finish();
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // The shared custom toolbar is restyled for this screen: transparent background, white
        // back icon, white title.
        mRlCustomToolbar.setBackgroundResource(R.color.transparent);
        mIvCustomBack.setImageResource(R.drawable.ic_back_white);
        mTvCustomTitle.setText("预付金额");
        mTvCustomTitle.setTextColor(getResources().getColor(R.color.color_white));
        // Writes the injected amount exactly as received. A null from injection shows empty text.
        mTvPrepayAmount.setText(prepayAmount);
        adapter = new FrozenAmountAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
        // Registers this fragment as the load-more listener for the RecyclerView, after the
        // adapter is attached.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        List<String> datas = new ArrayList<>();
        // Builds twelve rows by appending the index 0 to 11 to a fixed string, then hands them to
        // the adapter with setNewData.
        for (int i = 0; i < 12; i++) {
            datas.add("泰国金枕榴莲随便吃" + i);
        }
        adapter.setNewData(datas);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onLoadMoreRequested() {
        // Reaching the end of the list only shows a toast. No more rows are added and the
        // load-more state is not ended here.
        ToastUtils.showToast("加載更多！");
    }
}
