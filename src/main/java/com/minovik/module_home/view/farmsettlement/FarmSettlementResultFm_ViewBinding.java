/*
 * Connects the result fragment's fields to views in its layout and routes clicks on the pay, again
 * and go-home views to listener objects. The constructor looks up each view by id and keeps the
 * three clickable views so unbind can detach their listeners. unbind then clears every field and
 * drops the target. A binding is created once per view hierarchy and unbound once.
 */
package com.minovik.module_home.view.farmsettlement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minovik.lib_common.widget.AutoFitTextView;
import com.minovik.module_home.R;

public class FarmSettlementResultFm_ViewBinding<T extends FarmSettlementResultFm> implements Unbinder {
  protected T target;

  private View payView;

  private View againView;

  private View gotoHomeView;

  @UiThread
  public FarmSettlementResultFm_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mLayoutMoney = Utils.findRequiredViewAsType(source, R.id.layout_money, "field 'mLayoutMoney'", LinearLayout.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", AutoFitTextView.class);
    // Clickable views are first looked up as plain views and kept in fields for unbind, then cast
    // for the fragment field.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onClick'");
    target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    payView = view;
    // Each listener receives both this binding and the target; the go-home listener forwards
    // clicks to the fragment's onClick.
    view.setOnClickListener(new ResultClickListener(this, target));
    target.mLayoutPay = Utils.findRequiredViewAsType(source, R.id.layout_pay, "field 'mLayoutPay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_again, "field 'mTvAgain' and method 'onClick'");
    target.mTvAgain = Utils.castView(view, R.id.tv_again, "field 'mTvAgain'", TextView.class);
    againView = view;
    view.setOnClickListener(new ResultSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_goto_home, "field 'mTvGotoHome' and method 'onClick'");
    target.mTvGotoHome = Utils.castView(view, R.id.tv_goto_home, "field 'mTvGotoHome'", TextView.class);
    gotoHomeView = view;
    view.setOnClickListener(new GotoHomeClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImage = null;
    target.mTitle = null;
    target.mTvDesc = null;
    target.mTvMoney = null;
    target.mLayoutMoney = null;
    target.mTvTotalMoney = null;
    target.mTvPay = null;
    target.mLayoutPay = null;
    target.mTvAgain = null;
    target.mTvGotoHome = null;

    // Listeners are removed before the references are dropped, so the views no longer hold objects
    // that point back at the fragment.
    payView.setOnClickListener(null);
    payView = null;
    againView.setOnClickListener(null);
    againView = null;
    gotoHomeView.setOnClickListener(null);
    gotoHomeView = null;

    this.target = null;
  }
}
