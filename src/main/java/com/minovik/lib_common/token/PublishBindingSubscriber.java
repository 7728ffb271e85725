/*
 * Handles the binding reply like a general token reply: it marks the token ready and stores a
 * non-empty reply as the token id. Errors change no failure counter.
 */
package com.minovik.lib_common.token;

import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;

import com.minovik.lib_common.net.rx.LoadingSubscriber;

class PublishBindingSubscriber extends LoadingSubscriber {
    final TokenEventService service;

    PublishBindingSubscriber(TokenEventService service) {
        super();
        this.service = service;
    }

    @Override
    public void _onNext(Object object) {
        service.tokenReady = true;
        if (object != null && !TextUtils.isEmpty(object.toString())) {
            Hawk.put("com.dianchou.dcpro.utils.Constants_TokenId_Key", object.toString());
        }
    }
}
