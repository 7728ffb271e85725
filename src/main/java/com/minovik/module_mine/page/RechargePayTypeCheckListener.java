/*
 * Keeps the recharge pay types single-choice and the next button in step. Checking an item marks
 * only that item checked, loads its max and min amounts and stores its payCode; unchecking the
 * current pay type clears payCode. The button gets the active background only when the amount
 * field has text and the event was a check. For example, checking item 2 of 3 leaves items 0 and 1
 * unchecked.
 */
package com.minovik.module_mine.page;

import android.widget.CompoundButton;

import com.minovik.module_mine.R;
import com.minovik.module_mine.adapter.RechargeAdapter;
import com.minovik.module_mine.bean.RechargePayType;

class RechargePayTypeCheckListener implements RechargeAdapter.CheckedChangeListener {
    final RechargeFragment fragment;

    RechargePayTypeCheckListener(RechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChecked(int position, CompoundButton view, boolean isChecked) {
        if (isChecked) {
            // only one pay type stays checked
            for (int i = 0; i < this.fragment.adapter.getData().size(); i++) {
                if (position == i) {
                    // The amounts are parsed with Float.valueOf, so a non-numeric maxAmout or
                    // minAmout throws NumberFormatException here.
                    this.fragment.maxAmount = Float.valueOf(((RechargePayType) this.fragment.adapter.getData().get(i)).maxAmout);
                    this.fragment.minAmount = Float.valueOf(((RechargePayType) this.fragment.adapter.getData().get(i)).minAmout);
                    ((RechargePayType) this.fragment.adapter.getData().get(i)).isChecked = true;
                } else {
                    ((RechargePayType) this.fragment.adapter.getData().get(i)).isChecked = false;
                }
            }
            this.fragment.payCode = ((RechargePayType) this.fragment.adapter.getData().get(position)).payCode;
        } else if (this.fragment.payCode == ((RechargePayType) this.fragment.adapter.getData().get(position)).payCode) {
            this.fragment.payCode = "";
            ((RechargePayType) this.fragment.adapter.getData().get(position)).isChecked = false;
        }
        if (this.fragment.mEdtRechargeMoney.getText().toString().length() <= 0 || !isChecked) {
            this.fragment.mTvNext.setBackgroundResource(R.drawable.shape_bg_login_next_default);
        } else {
            this.fragment.mTvNext.setBackgroundResource(R.drawable.shape_bg_login_next);
        }
        // Posting defers notifyDataSetChanged until this check callback has returned, rather than
        // changing the list from inside it.
        this.fragment.mRecyclerView.post(new RechargeListRefreshRunnable(this));
    }
}
