/*
 * Shows the result after a submission: the pickup code from the arguments, and tip layouts that
 * depend on the promotion type. Its button opens the promotion details page for the product
 * through the router and closes the current activity.
 */
package com.minovik.module_crowd.page;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.base.BaseMvpFragment;
import com.minovik.lib_common.net.root.IMvpPresenter;
import com.minovik.lib_common.util.BitmapUtils;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.module_crowd.R;
import com.minovik.module_crowd.R2;

@Route(path = "/crowd/PublishResultFm")
public class PublishResultFm extends BaseMvpFragment {


    @BindView(R2.id.tv_go_back)
    TextView mGoBack;
    @BindView(R2.id.tv_code)
    TextView mTvCode;
    @BindView(R2.id.layout_money)
    LinearLayout mLayoutMoney;
    @BindView(R2.id.tip_layout_one)
    LinearLayout mTipLayoutOne;
    @BindView(R2.id.tip_layout_two)
    LinearLayout mTipLayoutTwo;
    @BindView(R2.id.tip_off)
    TextView mTipOff;


    /**
     * These three fields are read from the arguments in loadData and stay null when a key is
     * missing.
     */
    String promoteWayType; //推广方式
    Long commodityMainId;  //商品id
    String receiveGoodsCode; //总提货码


    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_publish_result;
    }

    @Override
    protected void afterToolbarInit() {
        super.afterToolbarInit();
        mTitle.setText("提交结果");
    }

    @Override
    protected IMvpPresenter[] createPresenters() {
        return new IMvpPresenter[0];
    }

    /**
     * Builds a route to the shared single-fragment activity with the details fragment path. The
     * product id is added only if it was passed, and the current activity finishes after
     * navigating.
     */
    @OnClick(R2.id.tv_go_back)
    public void onClick() {

        //跳转到推广商品信息页面

        Postcard postcard = ARouter.getInstance()
                .build("/common/SingleFragmentActivity")
                .withString("FragmentPath", "/crowd/CrowdPromoteDetailsFragment");
        if (commodityMainId != null)
            postcard.withLong("commodityMainId", commodityMainId);
        postcard.navigation();

        getActivity().finish();
    }

    @Override
    public void loadData() {
        // The arguments must be set, because a null bundle throws here.
        Bundle bundle = getArguments();
        if (bundle.containsKey("Promote_way_type"))
            promoteWayType = bundle.getString("Promote_way_type");
        if (bundle.containsKey("commodityMainId"))
            commodityMainId = bundle.getLong("commodityMainId");
        if (bundle.containsKey("receiveGoodsCode"))
            receiveGoodsCode = bundle.getString("receiveGoodsCode");

        // A missing code leaves null here, which the TextView shows as empty text.
        mTvCode.setText(receiveGoodsCode);

        // Only OFFLINE_SALE changes visibility: both tip layouts are hidden and the off tip is
        // shown. Any other type keeps the layout's defaults.
        if ("OFFLINE_SALE".equals(promoteWayType)) {  //线下
            mTipLayoutOne.setVisibility(View.GONE);
            mTipLayoutTwo.setVisibility(View.GONE);
            mTipOff.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();

        // Gives the back button a rounded solid background with a 4dp radius converted to pixels.
        mGoBack.setBackground(BitmapUtils
                .createRoundedDrawable(CommonUtils.dpToPx(getContext(), 4.0F), Color.parseColor("#734BD8")));

    }
}
