/*
 * Connects CardVerifyFragment's annotated fields to views in the given layout and attaches click
 * listeners to the code, get-code and next views. unbind reverses all of it. The three clickable
 * views are kept in fields so that their listeners can be removed later.
 */
package com.calnotra.lib_pay.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnotra.lib_pay.R;

public class CardVerifyFragment_ViewBinding<T extends CardVerifyFragment> implements Unbinder {
	protected T target;

	private View codeView;

	private View getCodeView;

	private View nextView;

	@UiThread
	public CardVerifyFragment_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// Each required lookup fails at once if the id is missing or the view has the wrong type,
		// so a layout change shows up at bind time.
		target.mCard = Utils.findRequiredViewAsType(source, R.id.card, "field 'mCard'", EditText.class);
		view = Utils.findRequiredView(source, R.id.code, "field 'mCode' and method 'onClick'");
		target.mCode = Utils.castView(view, R.id.code, "field 'mCode'", EditText.class);
		codeView = view;
		view.setOnClickListener(new CardVerifyClickListener(this, target));
		view = Utils.findRequiredView(source, R.id.get_code, "field 'mGetCode' and method 'onClick'");
		target.mGetCode = Utils.castView(view, R.id.get_code, "field 'mGetCode'", TextView.class);
		getCodeView = view;
		view.setOnClickListener(new CardVerifyClickListener2(this, target));
		target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'mPhoneNum'", TextView.class);
		view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onClick'");
		target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", TextView.class);
		nextView = view;
		view.setOnClickListener(new CardVerifyClickListener3(this, target));
	}

	@Override
	@CallSuper public void unbind() {
		T target = this.target;
		// A binding can be cleared once; a second unbind throws instead of doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mCard = null;
		target.mCode = null;
		target.mGetCode = null;
		target.mPhoneNum = null;
		target.mNext = null;

		// Listeners are detached before the view references are dropped, because they were built
		// with the fragment and would otherwise keep it reachable from the views.
		codeView.setOnClickListener(null);
		codeView = null;
		getCodeView.setOnClickListener(null);
		getCodeView = null;
		nextView.setOnClickListener(null);
		nextView = null;

		this.target = null;
	}
}
