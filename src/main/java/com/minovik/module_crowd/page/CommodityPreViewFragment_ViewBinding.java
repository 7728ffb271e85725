/*
 * Connects CommodityPreViewFragment's view fields to views in the inflated layout and routes
 * clicks on the exit and gray back views to its onClick. The constructor looks up every view by id
 * and fails if one is missing or has the wrong type. unbind undoes this: it nulls every field,
 * detaches both click listeners and drops the target, so it can run only once.
 */
package com.minovik.module_crowd.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minovik.lib_common.widget.ScrollWebView;
import com.minovik.module_crowd.R;
import com.youth.banner.Banner;

public class CommodityPreViewFragment_ViewBinding<T extends CommodityPreViewFragment> implements Unbinder {
    protected T target;
    /**
     * Kept so unbind can remove the listeners set on these two views.
     */
    private View exitPreviewView;
    private View grayBackView;

    @UiThread
    public CommodityPreViewFragment_ViewBinding(T target, View source) {
        this.target = target;
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mTvSubNum = Utils.findRequiredViewAsType(source, R.id.tv_sub_num, "field 'mTvSubNum'", TextView.class);
        target.mIvFarmerImg = Utils.findRequiredViewAsType(source, R.id.iv_farmer_img, "field 'mIvFarmerImg'", ImageView.class);
        target.mTvFarmerName = Utils.findRequiredViewAsType(source, R.id.tv_farmer_name, "field 'mTvFarmerName'", TextView.class);
        // The clickable views are found as plain Views first, so the same reference can take the
        // listener and be kept for unbind; it is then cast to the field type.
        View view = Utils.findRequiredView(source, R.id.tv_exit_preview, "field 'mTvExitPreview' and method 'onClick'");
        target.mTvExitPreview = Utils.castView(view, R.id.tv_exit_preview, "field 'mTvExitPreview'", TextView.class);
        this.exitPreviewView = view;
        // Each clickable view gets its own CommodityPreViewClickListener holding this binding and
        // the target.
        view.setOnClickListener(new CommodityPreViewClickListener(this, target));
        target.mTvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'mTvCommodityName'", TextView.class);
        target.mTvCommodityPrice = Utils.findRequiredViewAsType(source, R.id.tv_commodity_price, "field 'mTvCommodityPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back_gray, "field 'mIvBackGray' and method 'onClick'");
        target.mIvBackGray = Utils.castView(view, R.id.iv_back_gray, "field 'mIvBackGray'", ImageView.class);
        this.grayBackView = view;
        view.setOnClickListener(new CommodityPreViewClickListener(this, target));
        target.mLlPreviewContainer = Utils.findRequiredViewAsType(source, R.id.ll_preview_container, "field 'mLlPreviewContainer'", LinearLayout.class);
        target.mScrollWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mScrollWebView'", ScrollWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call finds target null and throws.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mBanner = null;
            target.mTvSubNum = null;
            target.mIvFarmerImg = null;
            target.mTvFarmerName = null;
            target.mTvExitPreview = null;
            target.mTvCommodityName = null;
            target.mTvCommodityPrice = null;
            target.mIvBackGray = null;
            target.mLlPreviewContainer = null;
            target.mScrollWebView = null;
            // Listeners are cleared before the references are dropped, so the views no longer call
            // into the fragment after unbind.
            this.exitPreviewView.setOnClickListener(null);
            this.exitPreviewView = null;
            this.grayBackView.setOnClickListener(null);
            this.grayBackView = null;
            this.target = null;
        }
    }
}
