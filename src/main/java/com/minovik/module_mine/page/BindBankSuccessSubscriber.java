/*
 * On a successful bind, switches the fragment to its success state: hides the card form and next
 * button, shows mSuccess, sets status, posts a ValueHolder(9) event and finishes the host
 * activity.
 */
package com.minovik.module_mine.page;

import android.view.View;

import com.minovik.lib_common.base.BaseFragment;
import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.lib_common.token.ValueHolder;
import com.minovik.lib_common.util.EventBusHelper;

class BindBankSuccessSubscriber extends LoadingSubscriber {
    final BindBankFragment fragment;

    BindBankSuccessSubscriber(BindBankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void _onNext(Object o) {
        this.fragment.showToast("绑定银行卡成功！");
        this.fragment.mBankContainer.setVisibility(View.GONE);
        this.fragment.mSuccess.setVisibility(View.VISIBLE);
        this.fragment.status = "STATUS_SUCCESS";
        this.fragment.mNext.setVisibility(View.GONE);
        // The event is posted before finish, so it goes out even though the activity closes on the
        // next line.
        EventBusHelper.postEvent(new ValueHolder(9));
        ((BaseFragment) this.fragment).mActivity.finish();
    }
}
