/*
 * Lets an action through at most once per interval for each key, tracking the last granted time
 * per key in a map.
 */
package com.valnovan.common.util;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class RateLimiter<KEY> {
    private final long intervalMillis;
    private android.support.v4.util.ArrayMap<KEY, Long> lastTimes = new android.support.v4.util.ArrayMap<>();

    public RateLimiter(int timeout, TimeUnit timeUnit) {
        this.intervalMillis = timeUnit.toMillis(timeout);
    }

    private long now() {
        return SystemClock.uptimeMillis();
    }

    public synchronized boolean tryAcquire(KEY key) {
        Long lastTime = lastTimes.get(key);
        long now = now();
        if (lastTime == null) {
            lastTimes.put(key, now);
            return true;
        }
        // Strictly greater than: with a 10-second interval, grants at 0 and 10001 ms but refuses
        // at 10000 ms; reset makes the next call succeed.
        if (now - lastTime > intervalMillis) {
            lastTimes.put(key, now);
            return true;
        }
        return false;
    }

    public synchronized void reset(KEY key) {
        lastTimes.remove(key);
    }
}
