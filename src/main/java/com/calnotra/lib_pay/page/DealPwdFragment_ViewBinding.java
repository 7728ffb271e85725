/*
 * Fills DealPwdFragment's title, six dot images, password frame, forget-password text and keypad
 * RecyclerView from the layout, then nulls them all on unbind. It attaches no listeners; the
 * fragment sets its own in onViewReady and in the adapter.
 */
package com.calnotra.lib_pay.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnotra.lib_pay.R;

public class DealPwdFragment_ViewBinding<T extends DealPwdFragment> implements Unbinder {
	protected T target;

	@UiThread
	public DealPwdFragment_ViewBinding(T target, View source) {
		this.target = target;

		target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
		// All six dot views must exist, and onViewReady adds them to pwdImages in this same
		// one-to-six order.
		target.mOne = Utils.findRequiredViewAsType(source, R.id.one, "field 'mOne'", ImageView.class);
		target.mTwo = Utils.findRequiredViewAsType(source, R.id.two, "field 'mTwo'", ImageView.class);
		target.mThree = Utils.findRequiredViewAsType(source, R.id.three, "field 'mThree'", ImageView.class);
		target.mFour = Utils.findRequiredViewAsType(source, R.id.four, "field 'mFour'", ImageView.class);
		target.mFive = Utils.findRequiredViewAsType(source, R.id.five, "field 'mFive'", ImageView.class);
		target.mSix = Utils.findRequiredViewAsType(source, R.id.six, "field 'mSix'", ImageView.class);
		target.mPwdFrame = Utils.findRequiredViewAsType(source, R.id.pwd_frame, "field 'mPwdFrame'", LinearLayout.class);
		target.mForgetDealPwd = Utils.findRequiredViewAsType(source, R.id.forget_deal_pwd, "field 'mForgetDealPwd'", TextView.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
	}

	@Override
	@CallSuper public void unbind() {
		T target = this.target;
		// Throws if unbind is called again after the fields are cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// After this, fragment code that touches these fields, such as refreshPwdDots, would meet
		// null views.
		target.mTitle = null;
		target.mOne = null;
		target.mTwo = null;
		target.mThree = null;
		target.mFour = null;
		target.mFive = null;
		target.mSix = null;
		target.mPwdFrame = null;
		target.mForgetDealPwd = null;
		target.mRecyclerView = null;

		this.target = null;
	}
}
