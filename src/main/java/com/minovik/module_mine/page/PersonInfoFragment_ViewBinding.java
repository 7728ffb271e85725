/*
 * Binds the personal info fragment's avatar, username, phone and address views into its fields.
 * Each of the four row containers gets its own debounced click listener, and all four route to the
 * fragment's onClick. unbind nulls the fields, detaches the listeners and clears target. After
 * that, a second unbind throws.
 */
package com.minovik.module_mine.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minovik.module_mine.R;

public class PersonInfoFragment_ViewBinding<T extends PersonInfoFragment> implements Unbinder {
  protected T target;

  /**
   * The row views are stored here so that unbind can remove the listeners it attached.
   */
  private View avatarView;

  private View usernameView;

  private View phoneView;

  private View addressView;

  @UiThread
  public PersonInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    // The row is fetched as a View and then cast. The same instance fills mRlAvatar and gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_avatar, "field 'mRlAvatar' and method 'onClick'");
    target.mRlAvatar = Utils.castView(view, R.id.rl_avatar, "field 'mRlAvatar'", RelativeLayout.class);
    avatarView = view;
    // Each row has its own listener class, but the fragment's onClick does the branching.
    view.setOnClickListener(new PersonInfoDebouncedClickA(this, target ) );
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_username, "field 'mRlUsername' and method 'onClick'");
    target.mRlUsername = Utils.castView(view, R.id.rl_username, "field 'mRlUsername'", RelativeLayout.class);
    usernameView = view;
    view.setOnClickListener(new PersonInfoDebouncedClickB(this, target ) );
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'mRlPhone' and method 'onClick'");
    target.mRlPhone = Utils.castView(view, R.id.rl_phone, "field 'mRlPhone'", RelativeLayout.class);
    phoneView = view;
    view.setOnClickListener(new PersonInfoDebouncedClickC(this, target ) );
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'mRlAddress' and method 'onClick'");
    target.mRlAddress = Utils.castView(view, R.id.rl_address, "field 'mRlAddress'", RelativeLayout.class);
    addressView = view;
    // The address row is wired like the others. What a tap does depends only on the fragment's
    // onClick.
    view.setOnClickListener(new PersonInfoDebouncedClickD(this, target ) );
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null target marks a binding that has already been released, so repeated calls fail
    // loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvAvatar = null;
    target.mRlAvatar = null;
    target.mTvUsername = null;
    target.mRlUsername = null;
    target.mTvPhone = null;
    target.mRlPhone = null;
    target.mTvAddress = null;
    target.mRlAddress = null;

    // Listeners are removed before the references are dropped, so the rows no longer call into the
    // fragment.
    avatarView.setOnClickListener(null);
    avatarView = null;
    usernameView.setOnClickListener(null);
    usernameView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    addressView.setOnClickListener(null);
    addressView = null;

    // Set last, so that a later unbind trips the null check.
    this.target = null;
  }
}
