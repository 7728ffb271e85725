/*
 * Connects CrowdPromoteDetailsFragment's fields to views in its inflated layout, failing when a
 * required id is missing or has the wrong type. The five clickable views get listener objects
 * built from this binding and the fragment, and are kept in fields so unbind can detach them
 * later. unbind nulls every view field on the fragment, removes the listeners, then clears target;
 * a second unbind throws because target is already null.
 */
package com.minovik.module_crowd.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minovik.module_crowd.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CrowdPromoteDetailsFragment_ViewBinding<T extends CrowdPromoteDetailsFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind, and unbind uses null here to detect a repeated
     * call.
     */
    protected T target;

    /**
     * Kept only so unbind can remove their listeners after the fragment's fields have been
     * cleared.
     */
    private View quickPromoteView;
    private View previewView;
    private View editCommodityView;
    private View immediatePromotionView;
    private View shelvesView;

    @UiThread
    public CrowdPromoteDetailsFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mIvCommodityPic = Utils.findRequiredViewAsType(source, R.id.iv_commodity_pic, "field 'mIvCommodityPic'", ImageView.class);
        target.mTvCommodityTitle = Utils.findRequiredViewAsType(source, R.id.tv_commodity_title, "field 'mTvCommodityTitle'", TextView.class);
        target.mTvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'mTvSpec'", TextView.class);
        target.mTvCommodityNum = Utils.findRequiredViewAsType(source, R.id.tv_commodity_num, "field 'mTvCommodityNum'", TextView.class);
        target.mTvShelvesStatus = Utils.findRequiredViewAsType(source, R.id.tv_shelves_status, "field 'mTvShelvesStatus'", TextView.class);
        target.mLlHorizontalScrollview = Utils.findRequiredViewAsType(source, R.id.ll_horizontal_scrollview, "field 'mLlHorizontalScrollview'", LinearLayout.class);
        target.mTvDockingCode = Utils.findRequiredViewAsType(source, R.id.tv_docking_code, "field 'mTvDockingCode'", TextView.class);
        target.mLlShelvesInstruction = Utils.findRequiredViewAsType(source, R.id.ll_shelves_instruction, "field 'mLlShelvesInstruction'", LinearLayout.class);
        target.mTvNoPromoteTip = Utils.findRequiredViewAsType(source, R.id.tv_no_promote_tip, "field 'mTvNoPromoteTip'", TextView.class);
        // The view is fetched once and then cast, so the same view fills the field and receives
        // the listener.
        view = Utils.findRequiredView(source, R.id.tv_quick_promote, "field 'mTvQuickPromote' and method 'onClick'");
        target.mTvQuickPromote = Utils.castView(view, R.id.tv_quick_promote, "field 'mTvQuickPromote'", TextView.class);
        quickPromoteView = view;
        // The listener gets both this binding and the fragment; the other four clickable views
        // follow the same steps with their own listener classes.
        view.setOnClickListener(new CrowdPromoteDetailsClickListener(this, target));
        target.mLlNoPromote = Utils.findRequiredViewAsType(source, R.id.ll_no_promote, "field 'mLlNoPromote'", LinearLayout.class);
        target.mLlPromoteOverview = Utils.findRequiredViewAsType(source, R.id.ll_promote_overview, "field 'mLlPromoteOverview'", LinearLayout.class);
        target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.mMagicindicator = Utils.findRequiredViewAsType(source, R.id.magicindicator, "field 'mMagicindicator'", MagicIndicator.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.NestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.tv_preview, "field 'mTvPreview' and method 'onClick'");
        target.mTvPreview = Utils.castView(view, R.id.tv_preview, "field 'mTvPreview'", TextView.class);
        previewView = view;
        view.setOnClickListener(new CrowdPromoteDetailsSecondClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_edit_commodity, "field 'mTvEditCommodity' and method 'onClick'");
        target.mTvEditCommodity = Utils.castView(view, R.id.tv_edit_commodity, "field 'mTvEditCommodity'", TextView.class);
        editCommodityView = view;
        view.setOnClickListener(new CrowdPromoteDetailsThirdClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_immediate_promotion, "field 'mTvImmediatePromotion' and method 'onClick'");
        target.mTvImmediatePromotion = Utils.castView(view, R.id.tv_immediate_promotion, "field 'mTvImmediatePromotion'", TextView.class);
        immediatePromotionView = view;
        view.setOnClickListener(new CrowdPromoteDetailsFourthClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_shelves, "field 'mTvShelves' and method 'onClick'");
        target.mTvShelves = Utils.castView(view, R.id.tv_shelves, "field 'mTvShelves'", TextView.class);
        shelvesView = view;
        view.setOnClickListener(new CrowdPromoteDetailsFifthClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind, or one after clearing, throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Clearing the fragment's view fields drops its references to the view tree once bindings
        // are released.
        target.mIvCommodityPic = null;
        target.mTvCommodityTitle = null;
        target.mTvSpec = null;
        target.mTvCommodityNum = null;
        target.mTvShelvesStatus = null;
        target.mLlHorizontalScrollview = null;
        target.mTvDockingCode = null;
        target.mLlShelvesInstruction = null;
        target.mTvNoPromoteTip = null;
        target.mTvQuickPromote = null;
        target.mLlNoPromote = null;
        target.mLlPromoteOverview = null;
        target.mCollapsingToolbarLayout = null;
        target.mMagicindicator = null;
        target.mAppBarLayout = null;
        target.mViewPager = null;
        target.mNestedScrollView = null;
        target.mTvPreview = null;
        target.mTvEditCommodity = null;
        target.mTvImmediatePromotion = null;
        target.mTvShelves = null;

        // Listeners are removed through the retained views because the fragment's own fields are
        // already null at this point.
        quickPromoteView.setOnClickListener(null);
        quickPromoteView = null;
        previewView.setOnClickListener(null);
        previewView = null;
        editCommodityView.setOnClickListener(null);
        editCommodityView = null;
        immediatePromotionView.setOnClickListener(null);
        immediatePromotionView = null;
        shelvesView.setOnClickListener(null);
        shelvesView = null;

        // Marks the binding as cleared, which makes any later unbind call throw.
        this.target = null;
    }
}
