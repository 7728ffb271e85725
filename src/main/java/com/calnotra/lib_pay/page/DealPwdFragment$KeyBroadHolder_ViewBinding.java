/*
 * Fills KeyBroadHolder's digit TextView from its item view and clears it on unbind; a second
 * unbind throws.
 */
package com.calnotra.lib_pay.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnotra.lib_pay.R;

public class DealPwdFragment$KeyBroadHolder_ViewBinding<T extends DealPwdFragment.KeyBroadHolder> implements Unbinder {
	protected T target;

	@UiThread
	public DealPwdFragment$KeyBroadHolder_ViewBinding(T target, View source) {
		this.target = target;

		// The num id must exist in the digit-key item layout, since onBindViewHolder writes each
		// key's label and click listener onto it.
		target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
	}

	@Override
	@CallSuper public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.num = null;

		this.target = null;
	}
}
