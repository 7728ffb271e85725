/*
 * Binds MainActivity's content container and three bottom navigation items from the inflated
 * layout and forwards clicks on the navigation items to onClick. The navigation views are kept
 * privately so unbind can detach their listeners; unbind clears the four activity fields and can
 * be called only once.
 */
package com.minovik.module_main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  private View viewNavigationHome;

  private View viewNavigationCrowd;

  private View viewNavigationMine;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The container has no click handler, so it is found and type-checked in a single call.
    target.mFrameContent = Utils.findRequiredViewAsType(source, R.id.frame_content, "field 'mFrameContent'", FrameLayout.class);
    // Each navigation item must be a NagviItemlayout; a different view type at this id fails the
    // cast with an error naming the field.
    view = Utils.findRequiredView(source, R.id.navigation_home, "field 'mNavigationHome' and method 'onClick'");
    target.mNavigationHome = Utils.castView(view, R.id.navigation_home, "field 'mNavigationHome'", NagviItemlayout.class);
    viewNavigationHome = view;
    // Debounced, so a rapid double tap reaches selectTab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.navigation_crowd, "field 'mNavigationCrowd' and method 'onClick'");
    target.mNavigationCrowd = Utils.castView(view, R.id.navigation_crowd, "field 'mNavigationCrowd'", NagviItemlayout.class);
    viewNavigationCrowd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.navigation_mine, "field 'mNavigationMine' and method 'onClick'");
    target.mNavigationMine = Utils.castView(view, R.id.navigation_mine, "field 'mNavigationMine'", NagviItemlayout.class);
    viewNavigationMine = view;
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
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameContent = null;
    target.mNavigationHome = null;
    target.mNavigationCrowd = null;
    target.mNavigationMine = null;

    // Detaching the listeners releases the anonymous classes that capture the activity.
    viewNavigationHome.setOnClickListener(null);
    viewNavigationHome = null;
    viewNavigationCrowd.setOnClickListener(null);
    viewNavigationCrowd = null;
    viewNavigationMine.setOnClickListener(null);
    viewNavigationMine = null;
  }
}
