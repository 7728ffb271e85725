/*
 * Save-button handler that acts only when the fragment's updateType is "NICK_NAME": it checks the
 * edited text's length and passes an accepted nickname to updateUserInfo.
 */
package com.minovik.module_mine.page;

import android.view.View;

import com.minovik.lib_common.util.ToastUtils;

class UpdateUserInfoSaveListener implements View.OnClickListener {
  final UpdateUserInfoFragment fragment;

  UpdateUserInfoSaveListener(UpdateUserInfoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    if (fragment.updateType.equals("NICK_NAME")) {
      String nickName = fragment.mEdit.getText().toString();
      // Counted in chars, e.g. "ab" (2) and a 17-character name are refused.
      if (nickName.length() < 3 || nickName.length() > 16) {
        ToastUtils.showToast("昵称为3-16位字符");
        return;
      }
      fragment.updateUserInfo(nickName);
    }
  }
}
