/*
 * ButterKnife binding for RechargeFragment. The constructor finds the five views in the inflated
 * source, writes them into the fragment's fields, and attaches debounced click listeners to the
 * rule and next views. Those two views are also kept here so unbind can detach their listeners.
 * unbind nulls every field it filled and then its own target, so it can succeed only once.
 */
package com.minovik.module_mine.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minovik.module_mine.R;

public class RechargeFragment_ViewBinding<T extends RechargeFragment> implements Unbinder {
  protected T target;

  private View ruleView;

  private View nextView;

  @UiThread
  public RechargeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mEdtRechargeMoney = Utils.findRequiredViewAsType(source, R.id.edt_recharge_money, "field 'mEdtRechargeMoney'", EditText.class);
    View view;
    // The view is looked up untyped, cast for the field, and kept in ruleView. A missing id makes
    // the lookup fail with the description string in its message.
    view = Utils.findRequiredView(source, R.id.tv_recharge_rule, "field 'mTvRechargeRule' and method 'onClick'");
    target.mTvRechargeRule = Utils.castView(view, R.id.tv_recharge_rule, "field 'mTvRechargeRule'", TextView.class);
    ruleView = view;
    view.setOnClickListener(new RechargeDebouncedClickA(this, target));
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new RechargeDebouncedClickB(this, target));
    target.mTvRechargeto = Utils.findRequiredViewAsType(source, R.id.tv_rechargeto, "field 'mTvRechargeto'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call ends here, because the last step below clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdtRechargeMoney = null;
    target.mTvRechargeRule = null;
    target.mRecyclerView = null;
    target.mTvNext = null;
    target.mTvRechargeto = null;

    // ruleView and nextView are the same objects as mTvRechargeRule and mTvNext. They are held
    // separately because those fields were nulled just above.
    ruleView.setOnClickListener(null);
    ruleView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    this.target = null;
  }
}
