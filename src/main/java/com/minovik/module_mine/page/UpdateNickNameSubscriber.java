/*
 * Handles a successful nickname update: it shows a toast, sets the activity result to code 1100
 * with the new name under "userName", updates the nickName of the user object cached in Hawk and
 * closes the activity.
 */
package com.minovik.module_mine.page;

import android.content.Intent;

import com.minovik.lib_common.bean.UserBean;
import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.lib_common.util.ToastUtils;

class UpdateNickNameSubscriber extends LoadingSubscriber {
  final UpdateUserInfoFragment fragment;

  final String nickName;

  UpdateNickNameSubscriber(UpdateUserInfoFragment fragment, String nickName) {
    this.fragment = fragment;
    this.nickName = nickName;
  }

  @Override
  public void _onNext(Object o) {
    ToastUtils.showToast("修改昵称成功");
    Intent intent = new Intent();
    intent.putExtra("userName", nickName);
    fragment.getActivity().setResult(1100, intent);
    // The cached user must already exist; a missing entry would leave userBean null on the next
    // line.
    UserBean userBean = (UserBean) com.orhanobut.hawk.Hawk.get("com.dianchou.dcpro.utils.Constants_USerInfo_Key");
    userBean.nickName = nickName;
    // write the updated user info back to the cache
    com.orhanobut.hawk.Hawk.put("com.dianchou.dcpro.utils.Constants_USerInfo_Key", userBean);
    fragment.getActivity().finish();
  }
}
