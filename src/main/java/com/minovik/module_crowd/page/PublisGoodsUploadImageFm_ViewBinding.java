/*
 * Fills the four bound views of a PublisGoodsUploadImageFm from a root view and sends taps on
 * tv_save to its onClick. unbind clears these fields and detaches that listener.
 */
package com.minovik.module_crowd.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minovik.module_crowd.R;

public class PublisGoodsUploadImageFm_ViewBinding<T extends PublisGoodsUploadImageFm> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View saveView;

  @UiThread
  public PublisGoodsUploadImageFm_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Fetched as a plain view first, so the same instance can be cast into the field and also
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onClick'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    saveView = view;
    // The debouncing listener drops a repeat tap that arrives before the main thread re-enables
    // clicks after the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvImageNumb = Utils.findRequiredViewAsType(source, R.id.tv_image_numb, "field 'mTvImageNumb'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mTvSave = null;
    target.mTvType = null;
    target.mTvImageNumb = null;

    saveView.setOnClickListener(null);
    saveView = null;

    this.target = null;
  }
}
