/*
 * Rate-limits retry taps across the whole app through one shared timestamp.
 */
package com.minovik.lib_common.util;

/**
 * Debounce of the retry buttons of the state views.
 */
public class RetryHelper {
    private static final long MIN_INTERVAL = 1000;
    private static long lastRetryTime;

    /**
     * False when the previous retry was less than a second ago.
     */
    public static synchronized boolean canRetry() {
        long now = System.currentTimeMillis();
        // A zero timestamp lets the first call pass; refused calls keep the old time, so after a
        // pass at 5000 ms, 5600 fails and 6000 passes.
        if (lastRetryTime != 0 && now - lastRetryTime < MIN_INTERVAL) {
            return false;
        }
        lastRetryTime = now;
        return true;
    }
}
