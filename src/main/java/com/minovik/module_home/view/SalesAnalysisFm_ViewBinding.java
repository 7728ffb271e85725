/*
 * Wires a SalesAnalysisFm to its inflated layout. The constructor looks up each required view by
 * id and stores it in the fragment's fields. It also gives the date, goods-name and refresh labels
 * debounced listeners that call the fragment's onClick. unbind reverses this by clearing the
 * fields and those three listeners, and it can succeed only once per binding. The quoted strings
 * describe each field for the error Butter Knife's Utils helpers raise when a view is missing or
 * has the wrong type.
 */
package com.minovik.module_home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minovik.lib_common.widget.AutoFitTextView;
import com.minovik.module_home.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Generic in T so that a subclass of SalesAnalysisFm can be bound too.
 */
public class SalesAnalysisFm_ViewBinding<T extends SalesAnalysisFm> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The three clickable views are kept so unbind can detach the listeners placed on them.
   */
  private View dateView;

  private View goodNameView;

  private View refreshView;

  /**
   * Runs on the UI thread, and source must already contain every id looked up below.
   */
  @UiThread
  public SalesAnalysisFm_ViewBinding(T target, View source) {
    this.target = target;

    target.mTablayoutMonth = Utils.findRequiredViewAsType(source, R.id.tablayoutMonth, "field 'mTablayoutMonth'", TabLayout.class);
    View view;
    // Clickable views are first fetched as a plain View so one reference can be cast into the
    // field, remembered for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'mTvDate' and method 'onClick'");
    target.mTvDate = Utils.castView(view, R.id.tv_date, "field 'mTvDate'", TextView.class);
    dateView = view;
    // The listener gets this binding and the target, and the debouncing base class filters rapid
    // repeat clicks before onClick runs.
    view.setOnClickListener(new DateClickListener(this, target));
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmount'", TextView.class);
    target.mTodyOrder = Utils.findRequiredViewAsType(source, R.id.tody_order, "field 'mTodyOrder'", AutoFitTextView.class);
    target.mReturnMoney = Utils.findRequiredViewAsType(source, R.id.return_money, "field 'mReturnMoney'", AutoFitTextView.class);
    target.mAmountName = Utils.findRequiredViewAsType(source, R.id.amount_name, "field 'mAmountName'", TextView.class);
    target.mTodyOrderName = Utils.findRequiredViewAsType(source, R.id.tody_order_name, "field 'mTodyOrderName'", TextView.class);
    target.mReturnMoneyName = Utils.findRequiredViewAsType(source, R.id.return_money_name, "field 'mReturnMoneyName'", TextView.class);
    target.mLayoutSellData = Utils.findRequiredViewAsType(source, R.id.layout_sell_data, "field 'mLayoutSellData'", ConstraintLayout.class);
    target.mTablayoutDay = Utils.findRequiredViewAsType(source, R.id.tablayoutDay, "field 'mTablayoutDay'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_good_name, "field 'mTvGoodName' and method 'onClick'");
    target.mTvGoodName = Utils.castView(view, R.id.tv_good_name, "field 'mTvGoodName'", TextView.class);
    goodNameView = view;
    view.setOnClickListener(new GoodNameClickListener(this, target));
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mLLNodaa = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'mLLNodaa'", LinearLayout.class);
    target.mIvNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'mIvNodata'", ImageView.class);
    target.mTvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mTvNodata'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'mTvRefresh' and method 'onClick'");
    target.mTvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'mTvRefresh'", TextView.class);
    refreshView = view;
    view.setOnClickListener(new RefreshClickListener(this, target));
    target.mLlSellData = Utils.findRequiredViewAsType(source, R.id.ll_sell_data, "field 'mLlSellData'", ConstraintLayout.class);
  }

  /**
   * A subclass overriding unbind must call this so the fields and listeners are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fields are nulled so the fragment no longer holds views from a layout that is being torn
    // down.
    target.mTablayoutMonth = null;
    target.mTvDate = null;
    target.mAmount = null;
    target.mTodyOrder = null;
    target.mReturnMoney = null;
    target.mAmountName = null;
    target.mTodyOrderName = null;
    target.mReturnMoneyName = null;
    target.mLayoutSellData = null;
    target.mTablayoutDay = null;
    target.mTvGoodName = null;
    target.mLineChart = null;
    target.mNestedScrollView = null;
    target.mLLNodaa = null;
    target.mIvNodata = null;
    target.mTvNodata = null;
    target.mTvRefresh = null;
    target.mLlSellData = null;

    // Listeners are detached before the views are dropped, so the views stop referencing this
    // binding and the fragment.
    dateView.setOnClickListener(null);
    dateView = null;
    goodNameView.setOnClickListener(null);
    goodNameView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;

    // Cleared last, so any later unbind call throws at the check above.
    this.target = null;
  }
}
