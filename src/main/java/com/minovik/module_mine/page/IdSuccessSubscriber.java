/*
 * Handles the success result of the identity submission. When the loading request emits, it opens
 * the success screen inside the common single-fragment host, passing the entered name, the
 * fragment's idCard value and type "success", and then finishes the current activity.
 */
package com.minovik.module_mine.page;

import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.net.rx.LoadingSubscriber;

class IdSuccessSubscriber extends LoadingSubscriber {
  final IdentityCardFragment fragment;

  final String name;

  IdSuccessSubscriber(IdentityCardFragment fragment, String name) {
    super();
    this.fragment = fragment;
    this.name = name;
  }

  @Override
  public void _onNext(Object t) {
    ARouter.getInstance()
            .build("/common/SingleFragmentActivity")
            .withString("FragmentPath", "/mine/IdSuccessFragment")
            .withString("name", name)
            .withString("idNo", fragment.idCard)
            .withString("type", "success")
            .navigation();
    // Finishing after navigating takes the entry form off the back stack. The fragment must still
    // be attached when the result arrives, because getActivity() is used directly.
    fragment.getActivity().finish();
  }
}
