/*
 * Butter Knife view binding for SystemMsgFragment. The constructor looks up recyclerView in the
 * source view and assigns it to the fragment's field, throwing if it is missing. unbind clears
 * that field and drops the target.
 */
package com.minovik.lib_message.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minovik.lib_message.R;

public class SystemMsgFragment_ViewBinding<T extends SystemMsgFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SystemMsgFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
