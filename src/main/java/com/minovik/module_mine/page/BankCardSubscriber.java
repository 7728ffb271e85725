/*
 * Fills the bank-card section of MySelfBankCardFragment from a BankList reply. The first record is
 * shown with its icon, branch and masked number. When there is no record, the reply is null, or
 * the error code is ErrorCode.ERROR_101, the add-bank entry is shown instead.
 */
package com.minovik.module_mine.page;

import android.view.View;

import com.minovik.lib_common.base.BaseFragment;
import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.lib_common.util.ImageLoader;
import com.minovik.lib_common.net.rx.ErrorCode;
import com.minovik.module_mine.R;
import com.minovik.module_mine.bean.BankList;

class BankCardSubscriber extends LoadingSubscriber {

    final MySelfBankCardFragment fragment;

    BankCardSubscriber(MySelfBankCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void _onError(String code, String msg, boolean canRefresh) {
        super._onError(code, msg, canRefresh);
        // The base handler always runs first; the add-bank entry is shown only for this one code.
        if (code.equals(ErrorCode.ERROR_101)) {
            fragment.mAddBank.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void _onNext(Object o) {
        if (o != null) {

            BankList accountInfo = (BankList) o;
            // Only the first record is displayed, even when the list holds several cards.
            if (accountInfo.recordList.size() > 0) {
                fragment.mBankContainer.setVisibility(View.VISIBLE);
                BankList.RecordListBean recordListBean = accountInfo.recordList.get(0);
                // The last four digits are cut from the card number, for example bankName "Bank"
                // with number "6222001234" gives "Bank(尾号1234)".
                fragment.mBank.setText(recordListBean.bankName + "(尾号" + accountInfo.recordList.get(0).bankCardNumber.substring(accountInfo.recordList.get(0).bankCardNumber.length() - 4, accountInfo.recordList.get(0).bankCardNumber.length()) + ")");
                fragment.mAddress.setText(recordListBean.bankBranch);
                // bg_crowd is the placeholder shown while the icon loads.
                ImageLoader.getInstance().loadBitmapWithPlaceholder(((BaseFragment) fragment).mActivity, recordListBean.bankIcon, fragment.mBangIcon, R.drawable.bg_crowd);
            } else {
                fragment.mAddBank.setVisibility(View.VISIBLE);
            }
        } else {
            fragment.mAddBank.setVisibility(View.VISIBLE);
        }
    }
}
