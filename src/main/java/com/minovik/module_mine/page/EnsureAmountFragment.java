/*
 * Shows a deposit amount on a full-screen page with a transparent toolbar. ARouter's autowiring
 * fills amount from the "ENSURE_AMOUNT" argument, and onViewReady() then formats it, displays it
 * and styles the toolbar. The back icon is handled by EnsureAmountCloseListener.
 */
package com.minovik.module_mine.page;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.minovik.lib_common.base.BaseFragment;
import com.minovik.module_mine.R;
import com.minovik.module_mine.R2;
import com.gyf.immersionbar.ImmersionBar;

@Route(path = "/mine/EnsureAmountFragment")
public class EnsureAmountFragment extends BaseFragment {
    /**
     * Defaults to "0.00" and stays so when the caller passes no ENSURE_AMOUNT argument.
     */
    @Autowired(name = "ENSURE_AMOUNT")
    String amount = "0.00";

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
    @BindView(R2.id.tv_ensure_amount)
    TextView mTvEnsureAmount;

    @Override
    public int getLayoutId() {
        return R.layout.fm_ensure_amount;
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void initImmersionBar() {
            // Status bar is transparent with dark icons; the 0.2f argument applies when dark icons
            // aren't supported.
            ImmersionBar.with(mActivity).transparentStatusBar()
                    .statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Only the exact string "0" is rewritten. Values like "0.0" or "5" are shown as they were
        // passed.
        if (amount.equals("0")) {
            amount = "0.00";
        }

        mTvEnsureAmount.setText(amount);

        mRlCustomToolbar.setBackgroundResource(R.color.transparent);
        mIvCustomBack.setImageResource(R.drawable.ic_back_white);
        mTvCustomTitle.setText("保证金");
        mTvCustomTitle.setTextColor(getResources().getColor(R.color.color_white));
        // EnsureAmountCloseListener receives this fragment and handles the back icon's clicks.
        mIvCustomBack.setOnClickListener(new EnsureAmountCloseListener(this));

    }
}
