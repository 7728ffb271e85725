/*
 * Connects the three bound fields of a PromotionRankFm to views found by id in a root view, and
 * clears them again on unbind. The constructor is the only place these fields are set.
 */
package com.minovik.module_crowd.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minovik.module_crowd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PromotionRankFm_ViewBinding<T extends PromotionRankFm> implements Unbinder {
  protected T target;

  @UiThread
  public PromotionRankFm_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup: a missing id or a view of the wrong type throws, and the quoted field
    // name goes into the error message.
    target.mEdSeach = Utils.findRequiredViewAsType(source, R.id.ed_seach, "field 'mEdSeach'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdSeach = null;
    target.mRecyclerView = null;
    target.mRefreshlayout = null;

    this.target = null;
  }
}
