/*
 * Binds the views of the bank-card layout to fields of a BindBankFragment and attaches a click
 * listener to each of eight clickable views. It keeps those views in private fields so unbind can
 * detach them later. The constructor finds every view in the given source root. unbind reverses
 * this: it nulls the target's fields, clears the listener on each stored view and finally drops
 * the target. The two calls must happen in that order, and unbind may run only once, because a
 * second call finds target already null and throws.
 */
package com.minovik.module_mine.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minovik.module_mine.R;

public class BindBankFragment_ViewBinding<T extends BindBankFragment> implements Unbinder {
  /**
   * Becomes null after unbind, and unbind checks it first to refuse a second run.
   */
  protected T target;

  /**
   * This and the fields below hold views only so unbind can remove their click listeners. Each is
   * set in the constructor and nulled in unbind.
   */
  private View bankPopView;

  private View provinceView;

  private View provincePopView;

  private View cityView;

  private View cityPopView;

  private View claimAgreementView;

  private View nextView;

  private View selectBankView;

  @UiThread
  public BindBankFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A temporary reused for each clickable view. The view is found once, cast into the fragment
    // field, saved for unbind and then given its listener.
    View view;
    target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'mPhoneNum'", EditText.class);
    target.mCart = Utils.findRequiredViewAsType(source, R.id.cart, "field 'mCart'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mTextView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'mTextView3'", TextView.class);
    target.mCartNum = Utils.findRequiredViewAsType(source, R.id.cart_num, "field 'mCartNum'", EditText.class);
    target.mBank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'mBank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bank_pop, "field 'mBankPop' and method 'onClick'");
    // castView checks the found view against the expected class, so a view of the wrong type fails
    // here instead of on first use.
    target.mBankPop = Utils.castView(view, R.id.bank_pop, "field 'mBankPop'", ImageView.class);
    bankPopView = view;
    view.setOnClickListener(new BindBankConfirmClick(this, target));
    view = Utils.findRequiredView(source, R.id.province, "field 'mProvince' and method 'onClick'");
    target.mProvince = Utils.castView(view, R.id.province, "field 'mProvince'", TextView.class);
    provinceView = view;
    view.setOnClickListener(new BindBankSelectClick(this, target));
    view = Utils.findRequiredView(source, R.id.province_pop, "field 'mProvincePop' and method 'onClick'");
    target.mProvincePop = Utils.castView(view, R.id.province_pop, "field 'mProvincePop'", ImageView.class);
    provincePopView = view;
    view.setOnClickListener(new BindBankCardClick(this, target));
    view = Utils.findRequiredView(source, R.id.city, "field 'mCity' and method 'onClick'");
    target.mCity = Utils.castView(view, R.id.city, "field 'mCity'", TextView.class);
    cityView = view;
    view.setOnClickListener(new BindBankAgreementClick(this, target));
    view = Utils.findRequiredView(source, R.id.city_pop, "field 'mCityPop' and method 'onClick'");
    target.mCityPop = Utils.castView(view, R.id.city_pop, "field 'mCityPop'", ImageView.class);
    cityPopView = view;
    view.setOnClickListener(new BindBankRegionClick(this, target));
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", EditText.class);
    target.mBind = Utils.findRequiredViewAsType(source, R.id.bind, "field 'mBind'", LinearLayout.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", EditText.class);
    target.mGetCode = Utils.findRequiredViewAsType(source, R.id.get_code, "field 'mGetCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.claim_agreement_chckB, "field 'mClaimAgreementChckB' and method 'onClick'");
    target.mClaimAgreementChckB = Utils.castView(view, R.id.claim_agreement_chckB, "field 'mClaimAgreementChckB'", CheckBox.class);
    claimAgreementView = view;
    view.setOnClickListener(new BindBankBankClick(this, target));
    target.mTvBaofuAgreement = Utils.findRequiredViewAsType(source, R.id.tv_baofu_agreement, "field 'mTvBaofuAgreement'", TextView.class);
    target.mClaimAgreementLl = Utils.findRequiredViewAsType(source, R.id.claim_agreement_ll, "field 'mClaimAgreementLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new BindBankSubmitClick(this, target));
    target.mBankContainer = Utils.findRequiredViewAsType(source, R.id.bank_container, "field 'mBankContainer'", LinearLayout.class);
    target.mSuccess = Utils.findRequiredViewAsType(source, R.id.success, "field 'mSuccess'", FrameLayout.class);
    // This view is only a click target and the fragment has no field for it, so selectBankView
    // holds the only reference.
    view = Utils.findRequiredView(source, R.id.ll_select_bank, "method 'onClick'");
    selectBankView = view;
    view.setOnClickListener(new BindBankBackClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast instead of running the clearing steps again on a binding that is
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the fragment's hold on the view tree. The fragment must not touch
    // these fields after unbind.
    target.mPhoneNum = null;
    target.mCart = null;
    target.mName = null;
    target.mTextView3 = null;
    target.mCartNum = null;
    target.mBank = null;
    target.mBankPop = null;
    target.mProvince = null;
    target.mProvincePop = null;
    target.mCity = null;
    target.mCityPop = null;
    target.mAddress = null;
    target.mBind = null;
    target.mCode = null;
    target.mGetCode = null;
    target.mClaimAgreementChckB = null;
    target.mTvBaofuAgreement = null;
    target.mClaimAgreementLl = null;
    target.mNext = null;
    target.mBankContainer = null;
    target.mSuccess = null;

    // Listeners are removed through the saved views because the fragment's fields were just
    // nulled. Each listener was built with this binding and the fragment, so detaching it stops
    // the view from keeping them reachable.
    bankPopView.setOnClickListener(null);
    bankPopView = null;
    provinceView.setOnClickListener(null);
    provinceView = null;
    provincePopView.setOnClickListener(null);
    provincePopView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    cityPopView.setOnClickListener(null);
    cityPopView = null;
    claimAgreementView.setOnClickListener(null);
    claimAgreementView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    selectBankView.setOnClickListener(null);
    selectBankView = null;

    // Cleared last so that the guard above rejects any later call.
    this.target = null;
  }
}
