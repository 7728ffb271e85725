/*
 * ButterKnife binding for SafeCenterFragment. The constructor finds each status text view and each
 * clickable row in the inflated source and writes them into the fragment's fields. It gives every
 * row its own click listener, built with this binding and the fragment. The five rows are also
 * held here so unbind can detach their listeners after the fragment fields are cleared. unbind
 * empties all ten fields, removes the five listeners and drops target, so a second call throws.
 */
package com.minovik.module_mine.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minovik.module_mine.R;

public class SafeCenterFragment_ViewBinding<T extends SafeCenterFragment> implements Unbinder {
  protected T target;

  private View realNameView;

  private View bankView;

  private View phoneView;

  private View loginPwdView;

  private View tradePwdView;

  @UiThread
  public SafeCenterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvRealnameCertification = Utils.findRequiredViewAsType(source, R.id.tv_realname_certification, "field 'mTvRealnameCertification'", TextView.class);
    View view;
    // Each row is looked up as a plain View, cast to RelativeLayout for the fragment field, and
    // kept untyped for unbind. A missing id or a wrong view type makes the lookup fail with the
    // description string in its message.
    view = Utils.findRequiredView(source, R.id.rl_realname_certification, "field 'mRlRealnameCertification' and method 'onClick'");
    target.mRlRealnameCertification = Utils.castView(view, R.id.rl_realname_certification, "field 'mRlRealnameCertification'", RelativeLayout.class);
    realNameView = view;
    view.setOnClickListener(new SafeCenterDebouncedClickA(this, target));
    target.mTvBindBank = Utils.findRequiredViewAsType(source, R.id.tv_bind_bank, "field 'mTvBindBank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bind_bank, "field 'mRlBindBank' and method 'onClick'");
    target.mRlBindBank = Utils.castView(view, R.id.rl_bind_bank, "field 'mRlBindBank'", RelativeLayout.class);
    bankView = view;
    view.setOnClickListener(new SafeCenterDebouncedClickB(this, target));
    target.mTvPhoneCertification = Utils.findRequiredViewAsType(source, R.id.tv_phone_certification, "field 'mTvPhoneCertification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_phone_certification, "field 'mRlPhoneCertification' and method 'onClick'");
    target.mRlPhoneCertification = Utils.castView(view, R.id.rl_phone_certification, "field 'mRlPhoneCertification'", RelativeLayout.class);
    phoneView = view;
    view.setOnClickListener(new SafeCenterClickListener(this, target));
    target.mTvLoginPwd = Utils.findRequiredViewAsType(source, R.id.tv_login_pwd, "field 'mTvLoginPwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_login_pwd, "field 'mRlLoginPwd' and method 'onClick'");
    target.mRlLoginPwd = Utils.castView(view, R.id.rl_login_pwd, "field 'mRlLoginPwd'", RelativeLayout.class);
    loginPwdView = view;
    view.setOnClickListener(new SafeCenterClickListener2(this, target));
    target.mTvTradePwd = Utils.findRequiredViewAsType(source, R.id.tv_trade_pwd, "field 'mTvTradePwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_trade_pwd, "field 'mRlTradePwd' and method 'onClick'");
    target.mRlTradePwd = Utils.castView(view, R.id.rl_trade_pwd, "field 'mRlTradePwd'", RelativeLayout.class);
    tradePwdView = view;
    view.setOnClickListener(new SafeCenterClickListener3(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call ends here, because target is cleared as the last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvRealnameCertification = null;
    target.mRlRealnameCertification = null;
    target.mTvBindBank = null;
    target.mRlBindBank = null;
    target.mTvPhoneCertification = null;
    target.mRlPhoneCertification = null;
    target.mTvLoginPwd = null;
    target.mRlLoginPwd = null;
    target.mTvTradePwd = null;
    target.mRlTradePwd = null;

    // Listeners are removed through these saved references because the matching fragment fields
    // were nulled just above.
    realNameView.setOnClickListener(null);
    realNameView = null;
    bankView.setOnClickListener(null);
    bankView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    loginPwdView.setOnClickListener(null);
    loginPwdView = null;
    tradePwdView.setOnClickListener(null);
    tradePwdView = null;

    this.target = null;
  }
}
