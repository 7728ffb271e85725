/*
 * Connects the feedback fragment's fields to views in an inflated layout and attaches click
 * handlers, then reverses all of it on unbind. The constructor looks up each view by id in the
 * source view, where a missing or wrongly typed required view makes the butterknife lookup throw.
 * It stores each view on the target and, for the five clickable views, keeps a private reference
 * and sets a listener built from this binding and the target. unbind must run once after
 * construction, since the target it clears makes a second call throw.
 */
package com.minovik.module_mine.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minovik.module_mine.R;

public class FeedBackFragment_ViewBinding<T extends FeedBackFragment> implements Unbinder {
  protected T target;

  private View functionView;

  private View experienceView;

  private View newFunctionView;

  private View otherView;

  private View confirmView;

  @UiThread
  public FeedBackFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One untyped local is reused per clickable view so the same instance is both cast into the
    // target field and given a listener.
    View view;
    target.mImage = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.function, "field 'mFunction' and method 'onClick'");
    target.mFunction = Utils.castView(view, R.id.function, "field 'mFunction'", TextView.class);
    functionView = view;
    // Each clickable view gets a listener of its own class; keeping the view in a field is what
    // lets unbind detach it later.
    view.setOnClickListener(new FeedBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.experience, "field 'mExperience' and method 'onClick'");
    target.mExperience = Utils.castView(view, R.id.experience, "field 'mExperience'", TextView.class);
    experienceView = view;
    view.setOnClickListener(new FeedBackClickListenerTwo(this, target));
    view = Utils.findRequiredView(source, R.id.new_function, "field 'mNewFunction' and method 'onClick'");
    target.mNewFunction = Utils.castView(view, R.id.new_function, "field 'mNewFunction'", TextView.class);
    newFunctionView = view;
    view.setOnClickListener(new FeedBackClickListenerThree(this, target));
    view = Utils.findRequiredView(source, R.id.other, "field 'mOther' and method 'onClick'");
    target.mOther = Utils.castView(view, R.id.other, "field 'mOther'", TextView.class);
    otherView = view;
    view.setOnClickListener(new FeedBackClickListenerFour(this, target));
    // The edit text needs no click handling, so it is fetched already typed and no reference is
    // kept.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onClick'");
    target.mConfirm = Utils.castView(view, R.id.confirm, "field 'mConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new FeedBackClickListener2(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call fails here instead of touching the
    // cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImage = null;
    target.mFunction = null;
    target.mExperience = null;
    target.mNewFunction = null;
    target.mOther = null;
    target.mEditText = null;
    target.mConfirm = null;

    functionView.setOnClickListener(null);
    functionView = null;
    experienceView.setOnClickListener(null);
    experienceView = null;
    newFunctionView.setOnClickListener(null);
    newFunctionView = null;
    otherView.setOnClickListener(null);
    otherView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    // Clearing target last is what the check above relies on to detect a second unbind.
    this.target = null;
  }
}
