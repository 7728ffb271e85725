/*
 * Connects a GroupPromotionFm to its layout. The constructor fetches each required view by id,
 * casts it to the field's type and assigns it, and wires the submit view to a
 * GroupPromotionClickListener that calls the fragment's onClick. unbind clears every bound field
 * and the listener and must be called at most once.
 */
package com.minovik.module_crowd.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minovik.module_crowd.R;

public class GroupPromotionFm_ViewBinding<T extends GroupPromotionFm> implements Unbinder {
  protected T target;

  /**
   * Holds the submit view so unbind can detach its listener after mSubmit has been cleared.
   */
  private View submitView;

  @UiThread
  public GroupPromotionFm_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mGoodsIcon = Utils.findRequiredViewAsType(source, R.id.goods_icon, "field 'mGoodsIcon'", ImageView.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", TextView.class);
    target.mGoodsDesc = Utils.findRequiredViewAsType(source, R.id.goods_desc, "field 'mGoodsDesc'", TextView.class);
    target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'mGoodsPrice'", TextView.class);
    target.mGoodsNumb = Utils.findRequiredViewAsType(source, R.id.goods_numb, "field 'mGoodsNumb'", TextView.class);
    target.mRecommendRecyclerview = Utils.findRequiredViewAsType(source, R.id.recommend_recyclerview, "field 'mRecommendRecyclerview'", RecyclerView.class);
    target.mGroupModelRecyclerview = Utils.findRequiredViewAsType(source, R.id.group_model_recyclerview, "field 'mGroupModelRecyclerview'", RecyclerView.class);
    target.mEdSetStock = Utils.findRequiredViewAsType(source, R.id.ed_set_stock, "field 'mEdSetStock'", EditText.class);
    // One lookup serves both the mSubmit field and the click listener; a missing view throws with
    // a message that names both.
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onClick'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new GroupPromotionClickListener(this, target));
    target.mLayoutGroupSelect = Utils.findRequiredViewAsType(source, R.id.layout_group_select, "field 'mLayoutGroupSelect'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGoodsIcon = null;
    target.mGoodsName = null;
    target.mGoodsDesc = null;
    target.mGoodsPrice = null;
    target.mGoodsNumb = null;
    target.mRecommendRecyclerview = null;
    target.mGroupModelRecyclerview = null;
    target.mEdSetStock = null;
    target.mSubmit = null;
    target.mLayoutGroupSelect = null;

    // Removing the listener drops its references to the fragment and to this binding.
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
