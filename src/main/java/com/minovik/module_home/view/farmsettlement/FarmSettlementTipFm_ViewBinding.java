/*
 * Binds the notes fragment's image, submit button, WebView and certification banner fields to
 * views found by id, and unbind clears them again. No listeners are attached here; the fragment
 * sets up its own click handling in onViewReady.
 */
package com.minovik.module_home.view.farmsettlement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minovik.module_home.R;

public class FarmSettlementTipFm_ViewBinding<T extends FarmSettlementTipFm> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails immediately if the id is missing or the view has a different type, so
   * renaming or retyping these views breaks the screen at bind time.
   */
  @UiThread
  public FarmSettlementTipFm_ViewBinding(T target, View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'mSubmit'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mLlIdAuthenticatio = Utils.findRequiredViewAsType(source, R.id.ll_id_authenticatio, "field 'mLlIdAuthenticatio'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the target reference is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImage = null;
    target.mSubmit = null;
    target.mWebView = null;
    target.mLlIdAuthenticatio = null;

    this.target = null;
  }
}
