/*
 * Wires PayBaoActivity to its layout for ButterKnife. The constructor looks up each view by id,
 * stores it in the activity's fields and attaches click listeners to the back icon, the get-code
 * text and the pay button, each of which calls the activity's onClick. unbind reverses this by
 * nulling the activity's view fields and detaching the listeners. It works only once, because it
 * clears target and a second call throws.
 */
package com.calnotra.lib_pay.BaoFuPay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnotra.lib_pay.R;

/**
 * 宝付支付
 */
public class PayBaoActivity_ViewBinding<T extends PayBaoActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a repeated call.
     */
    protected T target;

    /**
     * The three clickable views are kept so unbind can remove their listeners without looking them
     * up again.
     */
    private View viewPayBack;

    private View viewGetCode;

    private View viewPay;

    @UiThread
    public PayBaoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming the given field when the id is
        // missing from the layout, so a layout that drops a view fails here at bind time.
        target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
        view = Utils.findRequiredView(source, R.id.pay_back, "field 'mPayBack' and method 'onClick'");
        // castView throws when the found view is not an ImageView, reporting the same field
        // description.
        target.mPayBack = Utils.castView(view, R.id.pay_back, "field 'mPayBack'", ImageView.class);
        viewPayBack = view;
        view.setOnClickListener(new PayBackClickListener(this, target));
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", LinearLayout.class);
        target.mTitleDesc = Utils.findRequiredViewAsType(source, R.id.title_desc, "field 'mTitleDesc'", TextView.class);
        target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
        target.mOrderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'mOrderNo'", TextView.class);
        target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'mOrderTime'", TextView.class);
        target.mBankIcon = Utils.findRequiredViewAsType(source, R.id.bank_icon, "field 'mBankIcon'", ImageView.class);
        target.mBankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'mBankName'", TextView.class);
        target.mMaxMoney = Utils.findRequiredViewAsType(source, R.id.max_money, "field 'mMaxMoney'", TextView.class);
        target.mBank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'mBank'", LinearLayout.class);
        target.mBankCard = Utils.findRequiredViewAsType(source, R.id.bank_card, "field 'mBankCard'", ImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
        target.mCodeInput = Utils.findRequiredViewAsType(source, R.id.code_input, "field 'mCodeInput'", EditText.class);
        // Each clickable view is saved to its field before the shared local is reused for the next
        // lookup.
        view = Utils.findRequiredView(source, R.id.get_code, "field 'mGetCode' and method 'onClick'");
        target.mGetCode = Utils.castView(view, R.id.get_code, "field 'mGetCode'", TextView.class);
        viewGetCode = view;
        view.setOnClickListener(new GetCodeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.pay, "field 'mPay' and method 'onClick'");
        target.mPay = Utils.castView(view, R.id.pay, "field 'mPay'", Button.class);
        viewPay = view;
        view.setOnClickListener(new PayClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails fast here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTopView = null;
        target.mPayBack = null;
        target.mTitle = null;
        target.mTitleDesc = null;
        target.mMoney = null;
        target.mOrderNo = null;
        target.mOrderTime = null;
        target.mBankIcon = null;
        target.mBankName = null;
        target.mMaxMoney = null;
        target.mBank = null;
        target.mBankCard = null;
        target.mName = null;
        target.mPhone = null;
        target.mCodeInput = null;
        target.mGetCode = null;
        target.mPay = null;

        // Removing the listeners drops their references to this binding and the activity, so the
        // views no longer hold either.
        viewPayBack.setOnClickListener(null);
        viewPayBack = null;
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewPay.setOnClickListener(null);
        viewPay = null;

        this.target = null;
    }
}
