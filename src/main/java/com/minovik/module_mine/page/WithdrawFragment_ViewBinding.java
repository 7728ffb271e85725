/*
 * Binds the WithdrawFragment views by id onto the fragment's fields and attaches
 * WithdrawClickListener2 to the confirm button. unbind reverses the binding: it nulls the fields,
 * detaches the click listener and clears the target. A second unbind throws.
 */
package com.minovik.module_mine.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minovik.module_mine.R;

public class WithdrawFragment_ViewBinding<T extends WithdrawFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener from the same view it was set on.
     */
    private View confirmWithdrawView;

    @UiThread
    public WithdrawFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mTvCanWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_can_withdraw_money, "field 'mTvCanWithdrawMoney'", TextView.class);
        target.mEdtWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.edt_withdraw_money, "field 'mEdtWithdrawMoney'", EditText.class);
        target.mTvPoundageMoney = Utils.findRequiredViewAsType(source, R.id.tv_poundage_money, "field 'mTvPoundageMoney'", TextView.class);
        // The confirm view is looked up as a plain View first, because it is used both as the
        // typed field and as the listener owner.
        view = Utils.findRequiredView(source, R.id.tv_confirm_withdraw, "field 'mTvConfirmWithdraw' and method 'onClick'");
        target.mTvConfirmWithdraw = Utils.castView(view, R.id.tv_confirm_withdraw, "field 'mTvConfirmWithdraw'", TextView.class);
        confirmWithdrawView = view;
        view.setOnClickListener(new WithdrawClickListener2(this, target));
        target.mTvWithdrawRule = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_rule, "field 'mTvWithdrawRule'", TextView.class);
        target.mTvWithDrawBank = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_bank, "field 'mTvWithDrawBank'", TextView.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ScrollView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvCanWithdrawMoney = null;
        target.mEdtWithdrawMoney = null;
        target.mTvPoundageMoney = null;
        target.mTvConfirmWithdraw = null;
        target.mTvWithdrawRule = null;
        target.mTvWithDrawBank = null;
        target.mContainer = null;

        // The listener is removed before the reference is dropped, so the view no longer holds the
        // binding.
        confirmWithdrawView.setOnClickListener(null);
        confirmWithdrawView = null;

        this.target = null;
    }
}
