/*
 * Assigns fifteen views of a PublishGoodsFm from a root view. Taps on eight of them go to the
 * fragment's onClick(View), which receives the tapped view so it can tell them apart. Each
 * tappable view is also kept here so unbind can remove its listener. unbind then clears the
 * fragment's fields, and a second unbind throws.
 */
package com.minovik.module_crowd.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minovik.module_crowd.R;

public class PublishGoodsFm_ViewBinding<T extends PublishGoodsFm> implements Unbinder {
  /**
   * The fragment being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * The eight view fields below hold only the tappable views. They are never handed to the
   * fragment and exist so unbind can detach the listeners.
   */
  private View submitView;

  private View goodsTypeView;

  private View imageFaceView;

  private View imageDetailView;

  private View goodsSpecView;

  private View startTimeView;

  private View endTimeView;

  private View goodsSpecSelectView;

  @UiThread
  public PublishGoodsFm_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A tappable view is fetched as a plain view, cast into the fragment's field with the expected
    // type, then given a debouncing listener. A missing or mistyped view throws, with the quoted
    // name in the error message.
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onClick'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same onClick with the tapped view p0, so that method has to
        // look at the view or its id to tell the taps apart.
        target.onClick(p0);
      }
    });
    // A view with no tap handler is looked up and typed in a single call.
    target.mEdGoodsName = Utils.findRequiredViewAsType(source, R.id.ed_goods_name, "field 'mEdGoodsName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.goods_type, "field 'mGoodsType' and method 'onClick'");
    target.mGoodsType = Utils.castView(view, R.id.goods_type, "field 'mGoodsType'", TextView.class);
    goodsTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_face, "field 'mImageFace' and method 'onClick'");
    target.mImageFace = Utils.castView(view, R.id.image_face, "field 'mImageFace'", ImageView.class);
    imageFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImageRecyclerview = Utils.findRequiredViewAsType(source, R.id.image_recyclerview, "field 'mImageRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.image_detail, "field 'mImageDetail' and method 'onClick'");
    target.mImageDetail = Utils.castView(view, R.id.image_detail, "field 'mImageDetail'", ImageView.class);
    imageDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_spec, "field 'mGoodsSpec' and method 'onClick'");
    target.mGoodsSpec = Utils.castView(view, R.id.goods_spec, "field 'mGoodsSpec'", TextView.class);
    goodsSpecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdGoodsPrice = Utils.findRequiredViewAsType(source, R.id.ed_goods_price, "field 'mEdGoodsPrice'", EditText.class);
    target.mEdGoodsSpecWeight = Utils.findRequiredViewAsType(source, R.id.ed_goods_specWeight, "field 'mEdGoodsSpecWeight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onClick'");
    target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onClick'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImageDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_detail_recyclerview, "field 'mImageDetailRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.goods_spec_select, "field 'mGoodsSpecSelect' and method 'onClick'");
    target.mGoodsSpecSelect = Utils.castView(view, R.id.goods_spec_select, "field 'mGoodsSpecSelect'", ImageView.class);
    goodsSpecSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a TextView, so the fragment's field must have a type that a TextView can be
    // assigned to.
    target.mEdGoodsPriceUnit = Utils.findRequiredViewAsType(source, R.id.ed_goods_price_unit, "field 'mEdGoodsPriceUnit'", TextView.class);
    // Bound as an ImageView with no listener, unlike mGoodsSpecSelect.
    target.mTvStartTimeSelect = Utils.findRequiredViewAsType(source, R.id.tv_start_time_select, "field 'mTvStartTimeSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reading target first makes a second call fail here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All fifteen fragment fields are cleared, so none of them keeps a view after unbind.
    target.mSubmit = null;
    target.mEdGoodsName = null;
    target.mGoodsType = null;
    target.mImageFace = null;
    target.mImageRecyclerview = null;
    target.mImageDetail = null;
    target.mGoodsSpec = null;
    target.mEdGoodsPrice = null;
    target.mEdGoodsSpecWeight = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mImageDetailRecyclerView = null;
    target.mGoodsSpecSelect = null;
    target.mEdGoodsPriceUnit = null;
    target.mTvStartTimeSelect = null;

    // Each kept view loses its listener, so a view that outlives the binding no longer calls into
    // the fragment.
    submitView.setOnClickListener(null);
    submitView = null;
    goodsTypeView.setOnClickListener(null);
    goodsTypeView = null;
    imageFaceView.setOnClickListener(null);
    imageFaceView = null;
    imageDetailView.setOnClickListener(null);
    imageDetailView = null;
    goodsSpecView.setOnClickListener(null);
    goodsSpecView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    goodsSpecSelectView.setOnClickListener(null);
    goodsSpecSelectView = null;

    // Cleared last, because this null is what the check at the top of unbind looks for.
    this.target = null;
  }
}
