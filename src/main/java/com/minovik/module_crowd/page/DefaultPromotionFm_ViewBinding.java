/*
 * Connects a DefaultPromotionFm to the views of an inflated layout. The constructor looks up each
 * required view by id, casts it to the field's type and stores it on the fragment, then attaches a
 * click listener to the submit view. unbind reverses this by clearing the fields and the listener,
 * and it may run only once per binding.
 */
package com.minovik.module_crowd.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minovik.module_crowd.R;

public class DefaultPromotionFm_ViewBinding<T extends DefaultPromotionFm> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still remove the click listener after the fragment's mTvSubmit field has
   * been cleared.
   */
  private View submitView;

  @UiThread
  public DefaultPromotionFm_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mGoodsIcon = Utils.findRequiredViewAsType(source, R.id.goods_icon, "field 'mGoodsIcon'", ImageView.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", TextView.class);
    target.mGoodsDesc = Utils.findRequiredViewAsType(source, R.id.goods_desc, "field 'mGoodsDesc'", TextView.class);
    target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'mGoodsPrice'", TextView.class);
    target.mGoodsNumb = Utils.findRequiredViewAsType(source, R.id.goods_numb, "field 'mGoodsNumb'", TextView.class);
    target.mEdCount = Utils.findRequiredViewAsType(source, R.id.ed_count, "field 'mEdCount'", EditText.class);
    // Found as a plain View first, so the same reference can be cast into mTvSubmit and also carry
    // the listener; the description string names both uses in lookup errors.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DefaultPromotionClickListener(this, target));
    target.mEdSetStock = Utils.findRequiredViewAsType(source, R.id.ed_set_stock, "field 'mEdSetStock'", EditText.class);
    target.mEdSetPrice = Utils.findRequiredViewAsType(source, R.id.ed_set_price, "field 'mEdSetPrice'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGoodsIcon = null;
    target.mGoodsName = null;
    target.mGoodsDesc = null;
    target.mGoodsPrice = null;
    target.mGoodsNumb = null;
    target.mEdCount = null;
    target.mTvSubmit = null;
    target.mEdSetStock = null;
    target.mEdSetPrice = null;

    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
