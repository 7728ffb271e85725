/*
 * Fills DeleteHolder's delete frame and icon from its item view and clears both on unbind.
 */
package com.calnotra.lib_pay.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnotra.lib_pay.R;

public class DealPwdFragment$DeleteHolder_ViewBinding<T extends DealPwdFragment.DeleteHolder> implements Unbinder {
	protected T target;

	@UiThread
	public DealPwdFragment$DeleteHolder_ViewBinding(T target, View source) {
		this.target = target;

		// Both views must exist in the inflated item layout. That one layout serves both the blank
		// keypad cell and the delete key.
		target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", FrameLayout.class);
		target.deleteIcon = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'deleteIcon'", ImageView.class);
	}

	@Override
	@CallSuper public void unbind() {
		T target = this.target;
		// A second unbind throws because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.delete = null;
		target.deleteIcon = null;

		this.target = null;
	}
}
