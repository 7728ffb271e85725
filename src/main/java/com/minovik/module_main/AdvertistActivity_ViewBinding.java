/*
 * Wires AdvertistActivity to its layout: the constructor finds five views by id in the source
 * view, stores four of them in the activity's fields and routes every click to the activity's
 * onClick. Each bound view is also kept privately so unbind can remove its listener and drop the
 * reference. The constructor must run before the activity uses its view fields, and unbind can be
 * called only once.
 */
package com.minovik.module_main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minovik.lib_common.widget.CircleProgressBar;

public class AdvertistActivity_ViewBinding<T extends AdvertistActivity> implements Unbinder {
  protected T target;

  private View viewIvImg;

  private View viewCircleProgressBar;

  private View viewTvJump;

  private View viewFlSkip;

  private View viewLlJump;

  @UiThread
  public AdvertistActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field and method if the layout lacks this id; castView then
    // checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'mIvImg' and method 'onClick'");
    target.mIvImg = Utils.castView(view, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    viewIvImg = view;
    // Debounced listener: rapid repeat clicks are ignored before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_progress_bar, "field 'mCircleProgressBar' and method 'onClick'");
    target.mCircleProgressBar = Utils.castView(view, R.id.circle_progress_bar, "field 'mCircleProgressBar'", CircleProgressBar.class);
    viewCircleProgressBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jump, "field 'mTvJump' and method 'onClick'");
    target.mTvJump = Utils.castView(view, R.id.tv_jump, "field 'mTvJump'", TextView.class);
    viewTvJump = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_skip, "field 'mFlSkip' and method 'onClick'");
    target.mFlSkip = Utils.castView(view, R.id.fl_skip, "field 'mFlSkip'", FrameLayout.class);
    viewFlSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_jump has no field in the activity; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.ll_jump, "method 'onClick'");
    viewLlJump = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
    target.mCircleProgressBar = null;
    target.mTvJump = null;
    target.mFlSkip = null;

    // Removing the listeners releases the anonymous classes, which capture the activity through
    // target.
    viewIvImg.setOnClickListener(null);
    viewIvImg = null;
    viewCircleProgressBar.setOnClickListener(null);
    viewCircleProgressBar = null;
    viewTvJump.setOnClickListener(null);
    viewTvJump = null;
    viewFlSkip.setOnClickListener(null);
    viewFlSkip = null;
    viewLlJump.setOnClickListener(null);
    viewLlJump = null;
  }
}
