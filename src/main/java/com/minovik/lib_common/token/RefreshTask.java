package com.minovik.lib_common.token;

import c.i.a.h_2;

class RefreshTask implements Runnable {
    final TokenEventService service;

    RefreshTask(TokenEventService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (!service.tokenReady) {
            service.requestNormalToken();
        }
        if (h_2.a("com.dianchou.dcpro.utils.Constants_USerInfo_Key")) {
            if (h_2.c("com.dianchou.dcpro.utils.Constants_USerInfo_Key") != null) {
                service.refreshToken();
            }
        }
        service.handler.removeCallbacksAndMessages(null);
        service.handler.postDelayed(this, service.refreshIntervalMs);

    }
}
