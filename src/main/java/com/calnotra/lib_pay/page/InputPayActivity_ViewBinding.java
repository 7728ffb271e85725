/*
 * ButterKnife binding for InputPayActivity. The constructor looks up each annotated view in the
 * source view, casts it to its field type and stores it on the activity. For each of the thirteen
 * clickable views it also installs a debouncing listener that forwards to the activity's onClick,
 * and it keeps those views in private fields so unbind() can detach the listeners. unbind() nulls
 * every target field and listener and may run only once per binding.
 */
package com.calnotra.lib_pay.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnotra.lib_pay.R;

public class InputPayActivity_ViewBinding<T extends InputPayActivity> implements Unbinder {
  /**
   * Activity being bound; unbind() sets it to null and uses that as its already-cleared marker.
   */
  protected T target;

  /**
   * Each of these view fields holds a clickable view only so unbind() can remove its listener; the
   * target's own fields are cleared separately.
   */
  private View viewPwdClose;

  private View viewForgetDealPwd;

  private View viewNumOne;

  private View viewNumTwo;

  private View viewNumThree;

  private View viewNumFour;

  private View viewNumFive;

  private View viewNumSix;

  private View viewNumSeven;

  private View viewNumEight;

  private View viewNumNine;

  private View viewNumZero;

  private View viewNumDelete;

  /**
   * Must run on the UI thread with a source that already contains the inflated layout. Every
   * lookup is required, so a missing id or a wrong view type throws and binding stops partway.
   */
  @UiThread
  public InputPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and only appears in the exception message
    // when the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.pwd_close, "field 'mPwdClose' and method 'onClick'");
    // castView checks the view already found against ImageView, so the same instance serves both
    // the field and the listener.
    target.mPwdClose = Utils.castView(view, R.id.pwd_close, "field 'mPwdClose'", ImageView.class);
    viewPwdClose = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's posted
    // reset has run. doClick forwards the tapped view so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handling are found and cast in one step with findRequiredViewAsType and
    // get no listener.
    target.mPwdTitle = Utils.findRequiredViewAsType(source, R.id.pwd_title, "field 'mPwdTitle'", RelativeLayout.class);
    target.mOne = Utils.findRequiredViewAsType(source, R.id.one, "field 'mOne'", ImageView.class);
    target.mTwo = Utils.findRequiredViewAsType(source, R.id.two, "field 'mTwo'", ImageView.class);
    target.mThree = Utils.findRequiredViewAsType(source, R.id.three, "field 'mThree'", ImageView.class);
    target.mFour = Utils.findRequiredViewAsType(source, R.id.four, "field 'mFour'", ImageView.class);
    target.mFive = Utils.findRequiredViewAsType(source, R.id.five, "field 'mFive'", ImageView.class);
    target.mSix = Utils.findRequiredViewAsType(source, R.id.six, "field 'mSix'", ImageView.class);
    target.mPwdFrame = Utils.findRequiredViewAsType(source, R.id.pwd_frame, "field 'mPwdFrame'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.forget_deal_pwd, "field 'mForgetDealPwd' and method 'onClick'");
    target.mForgetDealPwd = Utils.castView(view, R.id.forget_deal_pwd, "field 'mForgetDealPwd'", TextView.class);
    viewForgetDealPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_one, "field 'mNumOne' and method 'onClick'");
    target.mNumOne = Utils.castView(view, R.id.num_one, "field 'mNumOne'", TextView.class);
    viewNumOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_two, "field 'mNumTwo' and method 'onClick'");
    target.mNumTwo = Utils.castView(view, R.id.num_two, "field 'mNumTwo'", TextView.class);
    viewNumTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_three, "field 'mNumThree' and method 'onClick'");
    target.mNumThree = Utils.castView(view, R.id.num_three, "field 'mNumThree'", TextView.class);
    viewNumThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_four, "field 'mNumFour' and method 'onClick'");
    target.mNumFour = Utils.castView(view, R.id.num_four, "field 'mNumFour'", TextView.class);
    viewNumFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_five, "field 'mNumFive' and method 'onClick'");
    target.mNumFive = Utils.castView(view, R.id.num_five, "field 'mNumFive'", TextView.class);
    viewNumFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_six, "field 'mNumSix' and method 'onClick'");
    target.mNumSix = Utils.castView(view, R.id.num_six, "field 'mNumSix'", TextView.class);
    viewNumSix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_seven, "field 'mNumSeven' and method 'onClick'");
    target.mNumSeven = Utils.castView(view, R.id.num_seven, "field 'mNumSeven'", TextView.class);
    viewNumSeven = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_eight, "field 'mNumEight' and method 'onClick'");
    target.mNumEight = Utils.castView(view, R.id.num_eight, "field 'mNumEight'", TextView.class);
    viewNumEight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_nine, "field 'mNumNine' and method 'onClick'");
    target.mNumNine = Utils.castView(view, R.id.num_nine, "field 'mNumNine'", TextView.class);
    viewNumNine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // num_none is bound as a field only; unlike its neighbours it gets no click listener.
    target.mNumNone = Utils.findRequiredViewAsType(source, R.id.num_none, "field 'mNumNone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.num_zero, "field 'mNumZero' and method 'onClick'");
    target.mNumZero = Utils.castView(view, R.id.num_zero, "field 'mNumZero'", TextView.class);
    viewNumZero = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_delete, "field 'mNumDelete' and method 'onClick'");
    target.mNumDelete = Utils.castView(view, R.id.num_delete, "field 'mNumDelete'", ImageView.class);
    viewNumDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mPassword is the panel the activity animates in and out.
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target null and throws IllegalStateException, because the fields
    // below have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's view fields drops its references to the layout; code that touches
    // them afterwards sees null.
    target.mPwdClose = null;
    target.mPwdTitle = null;
    target.mOne = null;
    target.mTwo = null;
    target.mThree = null;
    target.mFour = null;
    target.mFive = null;
    target.mSix = null;
    target.mPwdFrame = null;
    target.mForgetDealPwd = null;
    target.mNumOne = null;
    target.mNumTwo = null;
    target.mNumThree = null;
    target.mNumFour = null;
    target.mNumFive = null;
    target.mNumSix = null;
    target.mNumSeven = null;
    target.mNumEight = null;
    target.mNumNine = null;
    target.mNumNone = null;
    target.mNumZero = null;
    target.mNumDelete = null;
    target.mPassword = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners, which capture target.
    viewPwdClose.setOnClickListener(null);
    viewPwdClose = null;
    viewForgetDealPwd.setOnClickListener(null);
    viewForgetDealPwd = null;
    viewNumOne.setOnClickListener(null);
    viewNumOne = null;
    viewNumTwo.setOnClickListener(null);
    viewNumTwo = null;
    viewNumThree.setOnClickListener(null);
    viewNumThree = null;
    viewNumFour.setOnClickListener(null);
    viewNumFour = null;
    viewNumFive.setOnClickListener(null);
    viewNumFive = null;
    viewNumSix.setOnClickListener(null);
    viewNumSix = null;
    viewNumSeven.setOnClickListener(null);
    viewNumSeven = null;
    viewNumEight.setOnClickListener(null);
    viewNumEight = null;
    viewNumNine.setOnClickListener(null);
    viewNumNine = null;
    viewNumZero.setOnClickListener(null);
    viewNumZero = null;
    viewNumDelete.setOnClickListener(null);
    viewNumDelete = null;

    // Cleared last, which marks the binding as released.
    this.target = null;
  }
}
