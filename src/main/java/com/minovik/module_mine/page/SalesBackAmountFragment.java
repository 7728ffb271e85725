/*
 * Shows the sales payback amount on a screen with a transparent toolbar. The amount arrives
 * through ARouter injection and is normalized and displayed in onViewReady. Taps on the back icon
 * and on the detail link go through one onClick, which either finishes the activity or opens the
 * bill details.
 */
package com.minovik.module_mine.page;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.base.BaseFragment;
import com.minovik.module_mine.R;
import com.minovik.module_mine.R2;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Des 农户销售回款
 */
@Route(path = "/mine/SalesBackAmountFragment")
public class SalesBackAmountFragment extends BaseFragment {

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
    @BindView(R2.id.tv_saleback_amount)
    TextView mTvSaleBackAmount;
    @BindView(R2.id.tv_ensure_amount)
    TextView mTvEnsureAmount;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.tv_check_backdetail)
    TextView mTvCheckBackdetail;

    /**
     * Defaults to "0.00". A bare "0" from the arguments is rewritten to "0.00" in onViewReady, so
     * the shown value keeps two decimals.
     */
    @Autowired(name = "sale_back_amount")
    String saleBackAmount="0.00";


    /**
     * Nothing is fetched here; the displayed amount comes only from the route arguments.
     */
    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_sales_back_amount;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(mActivity).transparentStatusBar().statusBarDarkFont(true, 0.2f).init();
    }


    @OnClick({R2.id.iv_custom_back, R2.id.tv_check_backdetail})
    public void onClick(View v) {
        // The comparison uses R.id while the annotation uses R2.id. Both name the same views; R2
        // holds the constant copies that ButterKnife needs in a library module.
        if (v.getId() == R.id.iv_custom_back) {
            mActivity.finish();
        } else if (v.getId() == R.id.tv_check_backdetail) {
            // Only the bill type key is passed to the details activity, not the amount shown on
            // this screen.
            ARouter.getInstance()
                    .build("/mine/BillDetailsActivity")
                    .withString("BILL_TYPE", "farmerSaleBack")
                    .navigation();
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Only the exact string "0" is normalized. For example, "0.0" or "12.5" is displayed as
        // given.
        if (saleBackAmount.equals("0")){
            saleBackAmount="0.00";
        }
        mTvSaleBackAmount.setText(saleBackAmount);
        // The shared toolbar is restyled for this screen: transparent background, white back icon
        // and white title text.
        mRlCustomToolbar.setBackgroundResource(R.color.transparent);
        mIvCustomBack.setImageResource(R.drawable.ic_back_white);
        mTvCustomTitle.setText("销售回款");
        mTvCustomTitle.setTextColor(getResources().getColor(R.color.color_white));
    }
}
