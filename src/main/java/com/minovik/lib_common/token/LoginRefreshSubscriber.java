/*
 * Handles the reply to TokenEventService's re-login request. Success resets the shared login
 * failure counter and copies the new token id and private key into service.user, which
 * refreshToken loaded just before sending. It then saves that user back, and a non-empty token id
 * is also stored under its own key.
 */
package com.minovik.lib_common.token;

import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;

import com.minovik.lib_common.bean.UserBean;
import com.minovik.lib_common.net.rx.LoadingSubscriber;

class LoginRefreshSubscriber extends LoadingSubscriber {
    final TokenEventService service;

    LoginRefreshSubscriber(TokenEventService service) {
        super();
        this.service = service;
    }

    @Override
    protected void _onError(String code, String message, boolean showError) {
        super._onError(code, message, showError);
        // Error code 1001 logs out at once; any other error only adds to the failure count that
        // stops retrying at three.
        if (code.equals("1001")) {
            service.logoutAndGoHome();
        } else {
            TokenEventService.loginFailCount++;
        }
    }

    @Override
    public void _onNext(Object object) {
        TokenEventService.loginFailCount = 0;
        if (object != null && object instanceof UserBean) {
            UserBean userBean = (UserBean) object;
            service.user.setTokenId(userBean.getTokenId());
            service.user.setPrivateKey(userBean.getPrivateKey());
            Hawk.put("com.dianchou.dcpro.utils.Constants_USerInfo_Key", service.user);
            if (!TextUtils.isEmpty(service.user.getTokenId())) {
                Hawk.put("com.dianchou.dcpro.utils.Constants_Pri_TokenId_Key", userBean.getTokenId());
            }
        }
    }

}
