/*
 * Runs on the service's handler once after construction and then every refreshIntervalMs. Each run
 * requests a general token until one arrives, re-logs in whenever a stored user exists, and
 * reschedules itself.
 */
package com.minovik.lib_common.token;

import com.orhanobut.hawk.Hawk;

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
        if (Hawk.contains("com.dianchou.dcpro.utils.Constants_USerInfo_Key")) {
            if (Hawk.get("com.dianchou.dcpro.utils.Constants_USerInfo_Key") != null) {
                service.refreshToken();
            }
        }
        // Clearing first leaves at most one pending run, even if the task was also posted
        // elsewhere.
        service.handler.removeCallbacksAndMessages(null);
        service.handler.postDelayed(this, service.refreshIntervalMs);

    }
}
