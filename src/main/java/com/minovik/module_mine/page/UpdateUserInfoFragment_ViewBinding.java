/*
 * Looks up the edit field and the close icon in UpdateUserInfoFragment's layout, assigns them to
 * the fragment, and clears both in unbind. No click bindings are made here; the fragment attaches
 * its own listeners.
 */
package com.minovik.module_mine.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minovik.module_mine.R;

public class UpdateUserInfoFragment_ViewBinding<T extends UpdateUserInfoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public UpdateUserInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEdit'", EditText.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'mClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mEdit = null;
    target.mClose = null;

    this.target = null;
  }
}
