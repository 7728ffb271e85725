/*
 * Turns a loaded bank list into picker entries: each Bank's Chinese name is appended to the
 * fragment's bankNames, and the bank picker then opens over that list.
 */
package com.minovik.module_mine.page;

import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.lib_common.util.ToastUtils;
import com.minovik.module_mine.bean.Bank;

import java.util.List;

class BindBankListSubscriber extends LoadingSubscriber {
    final BindBankFragment fragment;

    BindBankListSubscriber(BindBankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void _onNext(Object o) {
        List<Bank> banks = (List) o;
        // A null list only shows the empty-list toast; an empty but non-null list falls through
        // and opens no picker.
        if (banks == null) {
            ToastUtils.showToast("银行列表为空");
            return;
        }
        if (banks.size() > 0) {
            for (Bank bank : banks) {
                this.fragment.bankNames.add(bank.bankChineseName);
            }
            this.fragment.showBankPicker(this.fragment.bankNames);
        }
    }
}
