/*
 * Binds the indicator and the view pager into CrowdFragment's fields by id, with each lookup
 * required and type-checked. unbind sets both fields to null and drops the target; calling it a
 * second time throws IllegalStateException.
 */
package com.minovik.module_crowd.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minovik.module_crowd.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CrowdFragment_ViewBinding<T extends CrowdFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CrowdFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mMagicindicator = Utils.findRequiredViewAsType(source, R.id.magicindicator, "field 'mMagicindicator'", MagicIndicator.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMagicindicator = null;
    target.mViewpager = null;

    this.target = null;
  }
}
