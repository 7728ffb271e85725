/*
 * Refreshes the avatar after an upload request succeeds. It loads the new URL as a circular image
 * into the fragment's avatar view, writes the URL into the fragment's cached user bean, saves that
 * bean to Hawk and posts a ValueHolder event carrying the URL.
 */
package com.minovik.module_mine.page;

import com.minovik.lib_common.base.BaseFragment;
import com.minovik.lib_common.bean.UserBean;
import com.minovik.lib_common.token.ValueHolder;
import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.lib_common.utils.EventBusUtils;
import com.minovik.lib_common.util.ImageLoader;

class AvatarUploadSubscriber extends LoadingSubscriber {

    final PersonInfoFragment fragment;
    final String avatarUrl;

    AvatarUploadSubscriber(PersonInfoFragment personInfoFragment, String url) {
        this.fragment = personInfoFragment;
        this.avatarUrl = url;
    }

    @Override
    public void _onNext(Object o) {
        // 更新用户头像
        ImageLoader.getInstance().loadCircleImageActivity(((BaseFragment) fragment).mActivity, avatarUrl, fragment.mIvAvatar);
        // 修改 缓存中的用户信息
        UserBean userBean = fragment.userBean;
        // Without a cached user bean only the avatar view changes: nothing is written to Hawk and
        // no event is posted.
        if (userBean != null) {
            userBean.userInfoDTO.headImg = avatarUrl;
            // This is the same Hawk key that WithdrawFragment.onViewReady reads the cached user
            // from, so later screens see the new head image.
            com.orhanobut.hawk.Hawk.put("com.dianchou.dcpro.utils.Constants_USerInfo_Key", userBean);
            // 发送头像修改事件
            EventBusUtils.postEvent(new ValueHolder(3, avatarUrl));
        }
    }
}
