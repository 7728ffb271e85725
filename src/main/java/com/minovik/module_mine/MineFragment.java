/*
 * Shows the user's profile and account balances on a pull-to-refresh page and sends taps on its
 * rows to other screens through ARouter. Every reload goes through loadUserData to
 * UserInfoPresenterImpl.requestUserInfo, while showUserInfo takes a UserInfo, merges it into the
 * UserBean stored in Hawk, fills the name, avatar and amounts, and keeps the account data in
 * farmerAccount for later taps. The dataRequested flag and resumeCount, shared by
 * onCreateAnimation, onPause and onResume, decide when showing the page triggers a request.
 * onEvent codes and the error code "1020" can also reload or reset the page, and amountVisible
 * decides whether amounts appear as numbers or stars.
 */
package com.minovik.module_mine;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.base.BaseMvpFragment;
import com.minovik.lib_common.bean.UserBean;
import com.minovik.lib_common.net.root.IMvpPresenter;
import com.minovik.lib_common.token.ValueHolder;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.util.ImageLoader;
import com.minovik.module_mine.bean.UserInfo;
import com.minovik.module_mine.contract.UserInfoContract;
import com.minovik.module_mine.presenter.UserInfoPresenterImpl;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * des 我的
 */
public class MineFragment extends BaseMvpFragment implements UserInfoContract.UserInfoView,
        com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    public static final String TAG = "MineFragment";
    @BindView(R2.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.iv_setting)
    ImageView mIvSetting;
    @BindView(R2.id.tv_amount_isvisible)
    TextView mTvAmountIsvisible;
    @BindView(R2.id.iv_eye)
    ImageView mIvEye;
    @BindView(R2.id.ll_amount_isvisible)
    LinearLayout mLlAmountIsvisible;
    @BindView(R2.id.tv_available_amount)
    TextView mTvAvailableAmount;
    @BindView(R2.id.rl_amount_details)
    RelativeLayout mRlAmountDetails;
    @BindView(R2.id.tv_frozen_amount)
    TextView mTvFrozenAmount;
    @BindView(R2.id.ll_frozen_amount)
    LinearLayout mLlFrozenAmount;
    @BindView(R2.id.tv_prepay_amount)
    TextView mTvPrepayAmount;
    @BindView(R2.id.ll_prepay_amount)
    LinearLayout mLlPrepayAmount;
    @BindView(R2.id.tv_ensure_amount)
    TextView mTvEnsureAmount;
    @BindView(R2.id.ll_ensure_amount)
    LinearLayout mLlEnsureAmount;
    @BindView(R2.id.tv_withdrawal)
    TextView mTvWithdrawal;
    @BindView(R2.id.tv_topup)
    TextView mTvTopup;
    @BindView(R2.id.tv_sales_back)
    TextView mTvSalesBack;
    @BindView(R2.id.tv_sales_back_amount)
    TextView mTvSalesBackAmount;
    @BindView(R2.id.rl_sales_back)
    RelativeLayout mRlSalesBack;
    @BindView(R2.id.tv_promote_order)
    TextView mTvPromoteOrder;
    @BindView(R2.id.tv_customer_center)
    TextView mTvCustomerCenter;
    @BindView(R2.id.tv_feedback_center)
    TextView mTvFeedbackCenter;

    /**
     * It is not kept across every reset: when no user info is cached, resetUserInfo forces it back
     * to true before flipping it.
     */
    private boolean amountVisible = true;   //true是明文
    String regionCode;
    /**
     * Last account data given to showUserInfo; null until a reply carries account data and again
     * after resetUserInfo, in which case every reader falls back to "0.00".
     */
    UserInfo.FarmerAccountDataDTOEntity farmerAccount;
    UserInfoPresenterImpl presenter = new UserInfoPresenterImpl();
    /**
     * Copy of the Hawk-stored user, reloaded on each showUserInfo; null when nothing is stored
     * under the key.
     */
    UserBean userBean;
    private boolean dataRequested = false; // 标记是否已经请求过数据
    /**
     * Never reset, so only the very first onResume of this instance skips the request.
     */
    private int resumeCount = 0; // 统计onResume调用次数

    public static MineFragment newInstance() {
        MineFragment mineFragment = new MineFragment();
        return mineFragment;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected IMvpPresenter[] createPresenters() {
        return new IMvpPresenter[]{presenter};
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        loadUserData();
        // finishRefresh(1000) closes the spinner after a fixed 1000 ms delay, whether or not the
        // request has answered by then.
        refreshLayout.finishRefresh(1000);
    }

    @Override
    public void showUserInfoError(String code, String msg) {
        // Only code "1020" clears the page; any other error leaves the last shown data in place.
        // code must be non-null, since equals is called on it.
        if (code.equals("1020")){
            resetUserInfo();
        }
    }

    @OnClick({R2.id.iv_avatar, R2.id.tv_name, R2.id.iv_setting, R2.id.rl_amount_details, R2.id.tv_withdrawal,
            R2.id.tv_topup, R2.id.tv_customer_center, R2.id.tv_feedback_center,
            R2.id.ll_amount_isvisible, R2.id.rl_sales_back, R2.id.ll_prepay_amount, R2.id.ll_ensure_amount})
    public void onClick(View view) {
        // Ids are matched against R.id although the annotation lists R2.id; the avatar and the
        // name both open the person info page, and an id with no branch does nothing.
        if (view.getId() == R.id.iv_avatar || view.getId() == R.id.tv_name) {
            openPersonInfo();
        } else if (view.getId() == R.id.iv_setting) {
            openSettings();
        } else if (view.getId() == R.id.rl_amount_details) {
            // openAmountDetails opens the bill list with BILL_TYPE "all" and touches no presenter.
            openAmountDetails();
        } else if (view.getId() == R.id.tv_withdrawal) {
            openWithdraw();
        } else if (view.getId() == R.id.tv_topup) {
            openRecharge();
        } else if (view.getId() == R.id.tv_customer_center) {
            callCustomerService();
        } else if (view.getId() == R.id.tv_feedback_center) {
            openFeedback();
        } else if (view.getId() == R.id.ll_amount_isvisible) {
            toggleAmountVisibility();
        } else if (view.getId() == R.id.rl_sales_back) {
            openSalesBack();
        } else if (view.getId() == R.id.ll_prepay_amount) {
            openPrepayDetails();
        } else if (view.getId() == R.id.ll_ensure_amount) {
            openEnsureAmount();
        }
    }

    // 重写此方法监听Fragment可见性变化
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Log.e(TAG, "onCreateAnimation");
        // Trace: entering with the flag false sets it and loads; an exit animation, or entering
        // while the flag is already true, only clears the flag, so the next entry or resume loads
        // again.
        if (enter && !dataRequested) {
            // Fragment变为可见且未请求过数据，发送请求
            dataRequested = true;
            loadUserData();
        } else {
            // 重置标记
            dataRequested = false;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    // Fragment不可见时调用，重置标记
    @Override
    public void onPause() {
        super.onPause();
        // Clearing here lets the next onResume, from the second one on, request fresh data.
        dataRequested = false;
        Log.e(TAG, "onPause");
    }

    @Override
    public void onResume() {
        // Example: the first onResume leaves resumeCount at 1 and skips; after onPause clears the
        // flag, the second sees 2 and loads, then sets the flag so onCreateAnimation does not load
        // as well.
        resumeCount++;

        // 仅当未请求过数据，且不是首次onResume时，才发送请求
        if (!dataRequested && resumeCount > 1) {
            loadUserData();
            dataRequested = true;
        }
        super.onResume();
    }

    private void callCustomerService() {
        CommonUtils.dialPhone(getActivity(), getString(R.string.customer_service_phone));
    }

    private void openSettings() {
        // greenChannel makes ARouter skip its interceptors for this route only; the other
        // SingleFragmentActivity routes below do not call it. Each of these routes names the
        // fragment to host in the FragmentPath extra.
        ARouter.getInstance().build("/common/SingleFragmentActivity")
                .withString("FragmentPath", "/mine/SettingFragment")
                .greenChannel()
                .navigation();
    }

    private void openFeedback() {
        ARouter.getInstance().build("/common/SingleFragmentActivity")
                .withString("FragmentPath", "/mine/FeedBackFragment")
                .navigation();
    }

    private void openRecharge() {
        ARouter.getInstance().build("/common/SingleFragmentActivity")
                .withString("FragmentPath", "/mine/RechargeFragment")
                .navigation();
    }

    private void openWithdraw() {
        ARouter.getInstance().build("/common/SingleFragmentActivity")
                .withString("FragmentPath", "/mine/WithRawFragment")
                .navigation();
    }

    private void openPersonInfo() {
        ARouter.getInstance().build("/common/SingleFragmentActivity")
                .withString("FragmentPath", "/mine/PersonInfoFragment")
                .navigation();
    }
    /**
     * 跳转账户明细
     */
    private void openAmountDetails() {
        ARouter.getInstance().build("/mine/BillDetailsActivity")
                .withString("BILL_TYPE","all").navigation();
    }

    private void openEnsureAmount() {
        // ENSURE_AMOUNT carries the raw deposit string, not formatAmount output; it becomes "0.00"
        // only when there is no account or the deposit is empty.
        ARouter.getInstance().build("/common/SingleFragmentActivity")
                .withString("FragmentPath", "/mine/EnsureAmountFragment")
                .withString("ENSURE_AMOUNT",(farmerAccount != null && !TextUtils.isEmpty(farmerAccount.deposit) ?
                        farmerAccount.deposit : "0.00"))
                .navigation();
    }

    private void openPrepayDetails(){
        // Same route as openAmountDetails, with BILL_TYPE "farmerAdvanceCharge" instead of "all".
        ARouter.getInstance().build("/mine/BillDetailsActivity")
                .withString("BILL_TYPE","farmerAdvanceCharge").navigation();
    }

    private void openSalesBack() {
        // The same fallback rule as openEnsureAmount, applied to salesBack under the
        // sale_back_amount key.
        ARouter.getInstance().build("/common/SingleFragmentActivity")
                .withString("FragmentPath", "/mine/SalesBackAmountFragment")
                .withString("sale_back_amount", (farmerAccount != null
                        && !TextUtils.isEmpty(farmerAccount.salesBack) ? farmerAccount.salesBack : "0.00"))
                .navigation();
    }

    private void loadUserData() {
        // Every reload path ends here: pull to refresh, page show, resume, and onEvent codes 0 and
        // 8.
        presenter.requestUserInfo();
    }

    @Override
    public void loadData() {
        Log.e(TAG, "initData");
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        regionCode = CommonUtils.getRegistrationId();

        // refreshLayout comes from the base class; only pull-to-refresh is enabled, and this
        // fragment's onRefresh handles it.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void showUserInfo(UserInfo info) {
        // Both Hawk calls in this method use this same key string. Only place, userName, farmer and
        // the two sums are copied from info; the name and avatar below still come from the stored
        // nickName and headImg.
        userBean = (UserBean) com.orhanobut.hawk.Hawk.get("com.dianchou.dcpro.utils.Constants_USerInfo_Key");
        if (userBean != null){
            userBean.place = info.place;
            if (userBean.userInfoDTO == null){
                // Borrows the userInfoDTO of a freshly built UserBean so that the writes below
                // have an object to fill.
                userBean.userInfoDTO = new UserBean().userInfoDTO;
            }
            UserBean.UserInfoDTOEntity userInfoDTO = userBean.userInfoDTO;
            userInfoDTO.userName = info.userName;
            userBean.farmer = info.farmer;
            if (info.farmerAccountDataDTO != null){
                userInfoDTO.accountSum = info.farmerAccountDataDTO.accountSum;
                userInfoDTO.usableSum = info.farmerAccountDataDTO.usableSum;
            }
            // Writes the merged bean back under the same key, so later readers of Hawk see the new
            // place, name and sums.
            com.orhanobut.hawk.Hawk.put("com.dianchou.dcpro.utils.Constants_USerInfo_Key", userBean);
        }

        // The name and the avatar fall back to the "新用户" label and the default image when no user
        // is stored or the field is empty.
        if (userBean != null && !TextUtils.isEmpty(userBean.nickName)){
            mTvName.setText(userBean.nickName);
        }else {
            mTvName.setText("新用户");
        }
        if (userBean != null && userBean.userInfoDTO != null && !TextUtils.isEmpty(userBean.userInfoDTO.headImg)){
            ImageLoader.getInstance().loadImage(this, userBean.userInfoDTO.headImg, mIvAvatar, R.mipmap.ic_default_avatar);
        }else {
            mIvAvatar.setImageResource(R.mipmap.ic_default_avatar);
        }

        // When the reply has no account data, farmerAccount keeps its previous value and the
        // amount views are left as they were.
        if (info.farmerAccountDataDTO != null) {
            this.farmerAccount = info.farmerAccountDataDTO;
            // Masked amounts stay masked until the eye is tapped.
            if (amountVisible) {
                updateAmountViews();
            }
            // The sales back amount is written even while the other amounts are masked, because
            // toggleAmountVisibility never hides it.
            mTvSalesBackAmount.setText(formatAmount(farmerAccount.salesBack));
        }
    }

    /**
     * Writes formatted values whatever amountVisible says, so callers check visibility first; with
     * farmerAccount null, all four views show "0.00".
     */
    private void updateAmountViews() {
        // 金额字段为空，格式化默认值：默认为0
        String usableSum = "0.00";
        String freezeSum = "0.00";
        String prePayAmount = "0.00";
        String deposit = "0.00";

        if (farmerAccount != null) {
            usableSum = formatAmount(farmerAccount.usableSum);
            // 冻结金额
            freezeSum = formatAmount(farmerAccount.freezeSum);
            // 预付款
            prePayAmount = formatAmount(farmerAccount.prePayAmount);
            // 保证金
            deposit = formatAmount(farmerAccount.deposit);
        }

        mTvAvailableAmount.setText(usableSum);
        mTvFrozenAmount.setText(freezeSum);
        mTvPrepayAmount.setText(prePayAmount);
        mTvEnsureAmount.setText(deposit);
    }

    private String formatAmount(String amount) {
        // Example: null, "" and the literal text "null" all give "0.00"; "12.5" is parsed with
        // Double.valueOf and passed to CommonUtils.formatFourDecimals, and any other non-numeric
        // text makes Double.valueOf throw NumberFormatException.
        if (TextUtils.isEmpty(amount) || amount.equals("null")) {
            return "0.00";
        }
        return CommonUtils.formatFourDecimals(Double.valueOf(amount));
    }

    private void toggleAmountVisibility() {
        // Showing again rebuilds the texts from farmerAccount through updateAmountViews, because
        // the masked branch overwrote them with four stars for the available sum and three for the
        // rest.
        amountVisible = !amountVisible;
        if (amountVisible) {
            mIvEye.setImageResource(R.mipmap.ic_amount_visible);
            updateAmountViews();
        } else {
            mIvEye.setImageResource(R.mipmap.ic_amount_invisible);
            mTvAvailableAmount.setText("****");
            mTvFrozenAmount.setText("***");
            mTvPrepayAmount.setText("***");
            mTvEnsureAmount.setText("***");
        }
    }

    @Override
    protected void onEvent(ValueHolder valueHolder) {
        super.onEvent(valueHolder);
        // Code 3 carries a String avatar URL (an empty one is ignored, and a non-String value
        // fails the cast); codes 0 and 8 both reload; code 1 resets; any other code only reaches
        // super.onEvent.
        if (valueHolder.getCode() == 3) {
            String url = (String) valueHolder.getValue();
            if (!TextUtils.isEmpty(url)) {
                ImageLoader.getInstance().loadImage(this, url, mIvAvatar, R.mipmap.ic_default_avatar);
            }
        } else if (valueHolder.getCode() == 0) {
            loadUserData();
        } else if (valueHolder.getCode() == 1) {
            resetUserInfo();
        } else if (valueHolder.getCode() == 8) {
            refreshData();
        }
    }

    private void refreshData(){
        loadUserData();
    }

    private void resetUserInfo() {
        // Trace: with no cached user info, amountVisible becomes true, updateAmountViews writes
        // "0.00", and the toggle then switches to masked, so that case always ends masked; with
        // cached info the toggle just inverts the previous state, so masked becomes visible with
        // "0.00".
        if (!CommonUtils.isUserInfoCached()) {
            amountVisible = true;
        }
        // Clearing the account makes later ensure and sales back taps pass "0.00".
        farmerAccount = null;
        // 重置页面显示
        mIvAvatar.setImageResource(R.mipmap.ic_default_avatar);
        mTvName.setText("未登录");
        updateAmountViews();
        toggleAmountVisibility();
        mTvSalesBackAmount.setText("0.00");
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        // Returning this compiles only because the fragment is itself a LifecycleProvider, so its
        // own lifecycle drives the Rx subscriptions.
        return this;
    }
}
