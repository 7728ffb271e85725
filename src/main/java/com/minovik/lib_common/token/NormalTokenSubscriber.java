/*
 * Handles the general token reply. Success marks the service's token ready, which stops
 * RefreshTask from requesting it, and stores a non-empty reply as the token id.
 */
package com.minovik.lib_common.token;

import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;

import com.minovik.lib_common.net.rx.LoadingSubscriber;

class NormalTokenSubscriber extends LoadingSubscriber {
    final TokenEventService service;

    NormalTokenSubscriber(TokenEventService service) {
        super();
        this.service = service;
    }

    @Override
    protected void _onError(String code, String message, boolean showError) {
        super._onError(code, message, showError);
        // Three failures in a row make requestNormalToken log out instead of retrying.
        TokenEventService.tokenFailCount++;
    }


    @Override
    public void _onNext(Object object) {
        TokenEventService.tokenFailCount = 0;
        service.tokenReady = true;
        if (object != null && !TextUtils.isEmpty(object.toString())) {
            Hawk.put("com.dianchou.dcpro.utils.Constants_TokenId_Key", object.toString());
        }
    }
}
