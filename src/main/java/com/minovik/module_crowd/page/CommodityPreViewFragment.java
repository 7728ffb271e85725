/*
 * Shows a read-only preview of one commodity: a square image banner, the farmer name, the
 * commodity name, the first spec's price and name, and an HTML detail body in a web view. loadData
 * shows a loading view and subscribes to the commodity-detail request for the injected
 * commodityMainId, with CommodityPreviewSubscriber handling the response. showDetail fills the
 * views from the returned bean. The page draws no base toolbar and uses its own back and exit
 * controls, both of which call goBack.
 */
package com.minovik.module_crowd.page;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.minovik.lib_common.base.BaseFragment;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.lib_common.util.BannerUtils;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.util.WebViewUtils;
import com.minovik.lib_common.widget.ScrollWebView;
import com.minovik.module_crowd.R;
import com.minovik.module_crowd.bean.CrowdCommodityDetailBean;
import com.minovik.module_crowd.api.CrowdApiClient;
import com.gyf.immersionbar.ImmersionBar;
import com.youth.banner.Banner;

import java.util.List;

@Route(
        path = "/crowd/CommodityPreViewFragment"
)
public class CommodityPreViewFragment extends BaseFragment {
    /**
     * These fields are set by the binding class and cleared on unbind, which is why showDetail
     * checks them for null.
     */
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(2131427920)
    TextView mTvSubNum;
    @BindView(2131427529)
    ImageView mIvFarmerImg;
    @BindView(R.id.tv_farmer_name)
    TextView mTvFarmerName;
    @BindView(R.id.tv_commodity_name)
    TextView mTvCommodityName;
    @BindView(R.id.tv_commodity_price)
    TextView mTvCommodityPrice;
    @BindView(R.id.iv_back_gray)
    ImageView mIvBackGray;
    @BindView(R.id.tv_exit_preview)
    TextView mTvExitPreview;
    @BindView(R.id.ll_preview_container)
    LinearLayout mLlPreviewContainer;
    @BindView(R.id.webView)
    ScrollWebView mScrollWebView;
    /**
     * Set from the fragment arguments before loadData uses it to request the detail.
     */
    @Autowired(
            name = "commodityMainId"
    )
    Long commodityMainId;

    private void showBanner(CrowdCommodityDetailBean detailBean) {
        // Leaves the banner untouched when there is no image list or the list is empty.
        if (detailBean != null && detailBean.farmerCommodityDTO != null && detailBean.farmerCommodityDTO.commodityImgList != null && detailBean.farmerCommodityDTO.commodityImgList.size() > 0) {
            List<String> imgList = detailBean.farmerCommodityDTO.commodityImgList;
            BannerUtils.setupBanner(this.mBanner, imgList);
        }

    }

    /**
     * Package-visible so a subscriber in this package can pass in the loaded detail; a null bean
     * changes nothing.
     */
    final void showDetail(CrowdCommodityDetailBean detailBean) {
        if (detailBean != null) {
            this.showBanner(detailBean);
            // The farmer name view is made visible only when a name is present; otherwise it keeps
            // its layout state.
            if (this.mTvFarmerName != null && !TextUtils.isEmpty(detailBean.farmerName)) {
                this.mTvFarmerName.setVisibility(View.VISIBLE);
                this.mTvFarmerName.setText(detailBean.farmerName);
            }

            CrowdCommodityDetailBean.FarmerCommodityDTOEntity farmerCommodityDTO = detailBean.farmerCommodityDTO;
            if (farmerCommodityDTO != null) {
                // Loaded before the text fields; a null commodityDetail is passed on to
                // WebViewUtils unchanged.
                this.loadDetailWebView(farmerCommodityDTO.commodityDetail);
                if (this.mTvCommodityName != null) {
                    this.mTvCommodityName.setText(farmerCommodityDTO.commodityName);
                }

                List<CrowdCommodityDetailBean.FarmerCommodityDTOEntity.FarmerCommoditySpecDTOListEntity> farmerCommoditySpecDTOList = farmerCommodityDTO.farmerCommoditySpecDTOList;
                // Only the first spec is shown: its price is prefixed with "¥" after
                // CommonUtils.formatDecimal with 2 digits, and its name goes to the sub-number
                // view.
                if (farmerCommoditySpecDTOList != null && farmerCommoditySpecDTOList.size() > 0) {
                    CrowdCommodityDetailBean.FarmerCommodityDTOEntity.FarmerCommoditySpecDTOListEntity farmerCommoditySpecDTOListEntity = (CrowdCommodityDetailBean.FarmerCommodityDTOEntity.FarmerCommoditySpecDTOListEntity)farmerCommoditySpecDTOList.get(0);
                    if (farmerCommoditySpecDTOListEntity != null) {
                        if (this.mTvCommodityPrice != null) {
                            this.mTvCommodityPrice.setText("¥" + CommonUtils.formatDecimal(farmerCommoditySpecDTOListEntity.specPrice, 2));
                        }

                        if (this.mTvSubNum != null && farmerCommoditySpecDTOListEntity != null) {
                            this.mTvSubNum.setText(farmerCommoditySpecDTOListEntity.specName);
                        }
                    }
                }

            }
        }
    }

    private void loadDetailWebView(String detail) {
        WebViewUtils.loadHtml(this.mActivity, this.mScrollWebView, detail);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_commodity_preview;
    }

    @Override
    protected void afterToolbarInit() {
        super.afterToolbarInit();
        super.mBackView.setImageResource(R.mipmap.ic_back_black_gray);
        super.mTitle.setText("商品预览");
    }

    @Override
    protected void initImmersionBar() {
        // Applies a transparent status bar with dark font to the hosting activity.
        ImmersionBar.with(this.mActivity).transparentStatusBar().statusBarDarkFont(true, 0.2F).init();
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    /**
     * Both controls go back; the fall-through into default does nothing further.
     */
    @OnClick({R.id.tv_exit_preview, R.id.iv_back_gray})
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.tv_exit_preview:
            case R.id.iv_back_gray:
                this.goBack();
            default:
        }
    }

    @Override
    public void loadData() {
        this.showLoadingView();
        // commodityMainId is passed unchanged, and CommodityPreviewSubscriber receives the
        // response after the loading view has been shown.
        RxHelper.toSubscribe(CrowdApiClient.getInstance().getCommodityDetail(this.commodityMainId), new CommodityPreviewSubscriber(this));
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Sizes the banner as a square as wide as the screen, so a 1080-pixel-wide screen gives a
        // 1080 by 1080 banner. The cast requires the banner's parent to be a LinearLayout.
        int imageWidth = CommonUtils.getScreenSize(this.mActivity)[0];
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)this.mBanner.getLayoutParams();
        layoutParams.width = imageWidth;
        layoutParams.height = imageWidth;
        this.mBanner.setLayoutParams(layoutParams);
    }
}
