/*
 * Binds SettingFragment's seven text views from the layout and gives six of them a debouncing
 * listener that forwards to the fragment's single onClick. unbind clears everything. Each
 * clickable view is remembered in its own private field so that unbind can take its listener off.
 * The version name view is only looked up, not made clickable.
 */
package com.minovik.module_mine.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minovik.module_mine.R;

public class SettingFragment_ViewBinding<T extends SettingFragment> implements Unbinder {
  protected T target;

  private View viewPersonalInfo;

  private View viewSafeCenter;

  private View viewCheckUpdate;

  private View viewServiceProtocal;

  private View viewPrivacyPolicy;

  private View viewExitLogin;

  @UiThread
  public SettingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each clickable view follows the same steps: find it (failing with the description if it is
    // missing), cast it to TextView, remember it, then attach a debouncing listener.
    view = Utils.findRequiredView(source, R.id.tv_personal_info, "field 'mTvPersonalInfo' and method 'onClick'");
    target.mTvPersonalInfo = Utils.castView(view, R.id.tv_personal_info, "field 'mTvPersonalInfo'", TextView.class);
    viewPersonalInfo = view;
    // The anonymous listener captures target, which is why the constructor parameter is final. All
    // six listeners call the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_safe_center, "field 'mTvSafeCenter' and method 'onClick'");
    target.mTvSafeCenter = Utils.castView(view, R.id.tv_safe_center, "field 'mTvSafeCenter'", TextView.class);
    viewSafeCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_update, "field 'mTvCheckUpdate' and method 'onClick'");
    target.mTvCheckUpdate = Utils.castView(view, R.id.tv_check_update, "field 'mTvCheckUpdate'", TextView.class);
    viewCheckUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_protocal, "field 'mTvServiceProtocal' and method 'onClick'");
    target.mTvServiceProtocal = Utils.castView(view, R.id.tv_service_protocal, "field 'mTvServiceProtocal'", TextView.class);
    viewServiceProtocal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'mTvPrivacyPolicy' and method 'onClick'");
    target.mTvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'mTvPrivacyPolicy'", TextView.class);
    viewPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit_login, "field 'mTvExitLogin' and method 'onClick'");
    target.mTvExitLogin = Utils.castView(view, R.id.tv_exit_login, "field 'mTvExitLogin'", TextView.class);
    viewExitLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Looked up last and without a listener; the fragment only sets its text.
    target.mTvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'mTvVersionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvPersonalInfo = null;
    target.mTvSafeCenter = null;
    target.mTvCheckUpdate = null;
    target.mTvServiceProtocal = null;
    target.mTvPrivacyPolicy = null;
    target.mTvExitLogin = null;
    target.mTvVersionName = null;

    // Removing each listener drops the view's reference to the fragment held by that anonymous
    // listener, before the view reference itself is cleared.
    viewPersonalInfo.setOnClickListener(null);
    viewPersonalInfo = null;
    viewSafeCenter.setOnClickListener(null);
    viewSafeCenter = null;
    viewCheckUpdate.setOnClickListener(null);
    viewCheckUpdate = null;
    viewServiceProtocal.setOnClickListener(null);
    viewServiceProtocal = null;
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
    viewExitLogin.setOnClickListener(null);
    viewExitLogin = null;

    this.target = null;
  }
}
