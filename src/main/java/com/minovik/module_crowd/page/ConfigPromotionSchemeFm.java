/*
 * Shows one commodity's promotion overview and sends the user to a configuration screen for a
 * chosen promotion type. onViewReady sets up the list adapter, hides the second title bar and the
 * submit button, and reads busType and commodityMainId from the arguments. loadData then calls
 * requestOverview. bindOverview fills the header from promotionOverview, picks the first spec and
 * hands the promotion ways to the adapter. The adapter calls back through PromotionWayListener
 * using positions into promotionWays. onCheckChanged opens a configuration screen for a result,
 * and a RESULT_OK with the same request code triggers a fresh overview request.
 */
package com.minovik.module_crowd.page;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.base.BaseMvpFragment;
import com.minovik.lib_common.net.root.IMvpPresenter;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.lib_common.util.ImageLoader;
import com.minovik.module_crowd.R;
import com.minovik.module_crowd.R2;
import com.minovik.module_crowd.adapter.ConfigPromotionAdater;
import com.minovik.module_crowd.api.CrowdApiClient;
import com.minovik.module_crowd.bean.PromotionOverview;
import com.minovik.module_crowd.contract.PromotionWayListener;

import java.util.List;

@Route(path = "/crowd/ConfigPromotionSchemeFm")
public class ConfigPromotionSchemeFm extends BaseMvpFragment implements PromotionWayListener {

    @BindView(R2.id.scrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R2.id.head_bg)
    ImageView mHeadBg;
    @BindView(R2.id.layout_title)
    FrameLayout mLayoutTitle;
    @BindView(R2.id.tv_white_back)
    ImageView mTvWhiteBack;
    @BindView(R2.id.layout_title_two)
    FrameLayout mLayoutTitleTwo;
    @BindView(R2.id.tv_white_back_two)
    ImageView mTvWhiteBackTwo;
    @BindView(R2.id.title)
    TextView mTitle;
    @BindView(R2.id.tv_rank)
    TextView mTvRank;
    @BindView(R2.id.goods_icon)
    ImageView mGoodsIcon;
    @BindView(R2.id.goods_name)
    TextView mGoodsName;
    @BindView(R2.id.goods_desc)
    TextView mGoodsDesc;
    @BindView(R2.id.see_rank)
    TextView mSeeRank;
    @BindView(R2.id.goods_numb)
    TextView mGoodsNumb;
    @BindView(R2.id.tv_tip)
    TextView mTvTip;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.submit)
    TextView mSubmit;
    @BindView(R2.id.top_view)
    View mTopView;

    /**
     * Created in onViewReady. While it is null, bindOverview does not store or show the promotion
     * ways.
     */
    private ConfigPromotionAdater adapter;

    /**
     * The first spec of the last bound overview, or null until one has been bound. Its specId goes
     * to every configuration screen, and onCheckChanged ignores taps while it is null.
     */
    private PromotionOverview.FarmerCommoditySpecDTOListBean selectedSpec;

    /**
     * Package-private and never assigned by this class's own methods. bindOverview reads it and
     * returns early while it is null.
     */
    PromotionOverview promotionOverview;

    /**
     * The same list handed to the adapter, so a position reported by an adapter callback indexes
     * straight into it.
     */
    private List<PromotionOverview.FarmerPromotionWayDTOListBean> promotionWays;

    /**
     * Both are filled from the fragment arguments in onViewReady. An empty busType stops
     * requestOverview from sending anything.
     */
    private Long commodityMainId;
    private String busType;

    /**
     * 1006 tags the results of the promotion configuration screens. onActivityResult uses
     * this.requestCode because its parameter of the same name hides this field.
     */
    private final int requestCode = 1006;

    int titleHeight = 0;
    float scrollRatio = 0.0F;


    /**
     * The layout brings its own two title bars, layout_title and layout_title_two, so the base
     * toolbar is switched off.
     */
    @Override
    public boolean hasToolbar() {
        return false;
    }

    /**
     * Only installs the scroll listener that switches between the two title bars.
     */
    final void setUpScrollListener() {
        mNestedScrollView.setOnScrollChangeListener(new ScrollTitleSwitchListener(this));
    }

    /**
     * Fetches the overview. Without a busType no request is made and no loading view is shown.
     */
    private void requestOverview() {
        if (TextUtils.isEmpty(busType)) {
            return;
        }
        showLoadingView();
        // The Long id is turned into a string by concatenation, then the request and a subscriber
        // built on this fragment go to RxHelper together.
        RxHelper.toSubscribe(CrowdApiClient.getInstance().getPromotionOverview(busType, "" + commodityMainId),
                this, new PromotionOverviewSubscriber(this));
    }

    /**
     * Copies the overview into the header views and the list, then shows the submit button. It
     * assumes farmerCommodityMainDTO is non-null whenever promotionOverview is set. A second call
     * replaces the list data and selects the first spec again.
     */
    final void bindOverview() {

        if (promotionOverview == null) {
            return;
        }

        mGoodsName.setText(promotionOverview.farmerCommodityMainDTO.commodityName);
        List<PromotionOverview.FarmerCommoditySpecDTOListBean> farmerCommoditySpecDTOList = promotionOverview.farmerCommoditySpecDTOList;
        // Only the first spec is used. If the list is null or empty, selectedSpec keeps its
        // earlier value, which is null on first bind.
        if (farmerCommoditySpecDTOList != null && farmerCommoditySpecDTOList.size() > 0) {
            selectedSpec = promotionOverview.farmerCommoditySpecDTOList.get(0);
            mGoodsDesc.setText(selectedSpec.specName);
            // An empty stock is written back into the spec object as "0", so the label reads "X0份"
            // and later readers of the spec also see "0".
            if (TextUtils.isEmpty(selectedSpec.farmerCommodityStock)) {
                selectedSpec.farmerCommodityStock = "0";
            }
            mGoodsNumb.setText(String.format("X%s份", selectedSpec.farmerCommodityStock));
        }

        // Shows the bg_crowd drawable as a placeholder until the commodity image loads.
        ImageLoader.getInstance().loadImageWithPlaceholder(getContext(),
                promotionOverview.farmerCommodityMainDTO.commodityImg,
                mGoodsIcon, R.drawable.bg_crowd);

        if (adapter != null) {
            // promotionWays is set at the same moment as the adapter data so the two stay aligned
            // for position lookups.
            promotionWays = promotionOverview.farmerPromotionWayDTOList;
            adapter.setNewData(promotionWays);
        }
        // The button is hidden in onViewReady and shown only after a non-null overview has been
        // bound.
        mSubmit.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The overview is reloaded only when both the result is OK and the code is this screen's
        // 1006; any other result is ignored.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == this.requestCode) {
                requestOverview();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_promotion_config;
    }

    @Override
    protected IMvpPresenter[] createPresenters() {
        // This screen uses no presenters, so an empty array is returned.
        return new IMvpPresenter[0];
    }

    /**
     * The annotation lists R2 ids, as ButterKnife needs in a library module, while the body
     * compares view.getId() against the matching R ids.
     */
    @OnClick({R2.id.see_rank, R2.id.submit, R2.id.tv_white_back_two, R2.id.tv_white_back})
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.tv_white_back_two || id == R.id.tv_white_back) {
            // Both back icons, one in each title bar, do the same thing as the system back press.
            getActivity().onBackPressed();
        } else if (id == R.id.see_rank) {
            // Opens the rank page inside the generic single-fragment host, with greenChannel
            // skipping ARouter interceptors.
            ARouter.getInstance()
                    .build("/common/SingleFragmentActivity")
                    .withString("FragmentPath", "/crowd/PromotionRankFm")
                    .greenChannel()
                    .navigation();

        } else if (id == R.id.submit) {
            // Passes commodityMainId on as a long extra to the details fragment.
            ARouter.getInstance()
                    .build("/common/SingleFragmentActivity")
                    .withString("FragmentPath", "/crowd/CrowdPromoteDetailsFragment")
                    .withLong("commodityMainId", commodityMainId)
                    .greenChannel()
                    .navigation();
        }


    }


    @Override
    public void loadData() {
        requestOverview();
    }


    @Override
    public void onViewReady() {
        super.onViewReady();

        // Nested scrolling is turned off so the list moves with the outer NestedScrollView and
        // does not scroll on its own.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setNestedScrollingEnabled(false);

        adapter = new ConfigPromotionAdater(getContext(), this);
        mRecyclerView.setAdapter(adapter);
        // The second title bar and the submit button start hidden; bindOverview reveals submit
        // once data arrives.
        mLayoutTitleTwo.setVisibility(View.GONE);
        mSubmit.setVisibility(View.GONE);
        // Posting defers the runnable until after the current UI pass, when the title layout can
        // have a measured size.
        mLayoutTitle.post(new TitleHeightRunnable(this));


        // getArguments() is assumed to be non-null here. Each key is optional and leaves its field
        // untouched when absent.
        if (getArguments().containsKey("crowdHomeBusType")) {
            busType = getArguments().getString("crowdHomeBusType");
        }

        if (getArguments().containsKey("commodityMainId")) {
            commodityMainId = getArguments().getLong("commodityMainId");
        }


    }

    @Override
    public void onPositionSelected(int position) {

        // A position at or past the end of the list, or a list not yet bound, does nothing.
        if (promotionWays == null || promotionWays.size() <= position) {
            return;
        }

        ARouter.getInstance().build("/common/WebActivity")
                .withString("url", promotionWays.get(position).url)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    @Override
    public void onCheckChanged(int position, boolean isModify) {

        if (promotionWays == null || promotionWays.size() <= position || selectedSpec == null) {
            return;
        }

        // Maps the type string to an index. A type outside the five listed leaves -1, matches no
        // case, and opens nothing. For example, "LIVE" becomes 2, which opens LivePromotionFm with
        // Promote_way_type "LIVE".
        int PromotionEnum = -1;//GROUP，STAR，LIVE,NORMAL,SECOND_KILL
        String type = promotionWays.get(position).promotionWayType;

        switch (type) {
            case "GROUP":
                PromotionEnum = 0;
                break;
            case "STAR":
                PromotionEnum = 1;
                break;
            case "LIVE":
                PromotionEnum = 2;
                break;
            case "NORMAL":
                PromotionEnum = 3;
                break;
            case "SECOND_KILL":
                PromotionEnum = 4;
                break;
        }
        switch (PromotionEnum) {
            case 0:
                // Every case sends the same extras (spec id, isModify, busType) and starts for a
                // result with requestCode. Only the fragment path and the type string change.
                ARouter.getInstance()
                        .build("/common/SingleFragmentActivity")
                        .withString("FragmentPath", "/crowd/GroupPromotionFm")
                        .withString("Promote_way_type", "GROUP")
                        .withString("commoditySpecId", selectedSpec.specId)
                        .withBoolean("isModify", isModify)
                        .withString("crowdHomeBusType", busType)
                        .navigation(mActivity, requestCode);
                break;
            case 1:
                ARouter.getInstance()
                        .build("/common/SingleFragmentActivity")
                        .withString("FragmentPath", "/crowd/HotPromotionFm")
                        .withString("Promote_way_type", "STAR")
                        .withString("commoditySpecId", selectedSpec.specId)
                        .withBoolean("isModify", isModify)
                        .withString("crowdHomeBusType", busType)
                        .navigation(mActivity, requestCode);
                break;
            case 2:
                ARouter.getInstance()
                        .build("/common/SingleFragmentActivity")
                        .withString("FragmentPath", "/crowd/LivePromotionFm")
                        .withString("Promote_way_type", "LIVE")
                        .withString("commoditySpecId", selectedSpec.specId)
                        .withBoolean("isModify", isModify)
                        .withString("crowdHomeBusType", busType)
                        .navigation(mActivity, requestCode);
                break;
            case 3:
                ARouter.getInstance()
                        .build("/common/SingleFragmentActivity")
                        .withString("FragmentPath", "/crowd/DefaultPromotionFm")
                        .withString("Promote_way_type", "NORMAL")
                        .withString("commoditySpecId", selectedSpec.specId)
                        .withBoolean("isModify", isModify)
                        .withString("crowdHomeBusType", busType)
                        .navigation(mActivity, requestCode);
                break;
            case 4:
                ARouter.getInstance()
                        .build("/common/SingleFragmentActivity")
                        .withString("FragmentPath", "/crowd/SeckillPromotionFm")
                        .withString("Promote_way_type", "SECOND_KILL")
                        .withString("commoditySpecId", selectedSpec.specId)
                        .withBoolean("isModify", isModify)
                        .withString("crowdHomeBusType", busType)
                        .navigation(mActivity, requestCode);
                break;


        }


    }

    @Override
    public void onPromotionWayChanged(int position, PromotionOverview.FarmerPromotionWayDTOListBean data) {
        // Opens the web page only when a non-null item has a non-empty url. onPositionSelected, by
        // contrast, uses the url from promotionWays without checking it.
        if (data != null && !TextUtils.isEmpty(data.url)) {
            ARouter.getInstance().build("/common/WebActivity")
                    .withString("url", data.url)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation();
        }
    }
}
