/*
 * Measures time on the monotonic elapsedRealtime clock, which keeps counting through deep sleep
 * and ignores wall-clock changes. Until start is called, the count runs from the class's first
 * use.
 */
package app.timing;

import android.os.SystemClock;

/**
 * Milliseconds since the SDK started (AttributionManager.initSdk).
 */
public class ElapsedTimer {
    private static final ElapsedTimer instance = new ElapsedTimer();
    private long startedAt = SystemClock.elapsedRealtime();

    public static ElapsedTimer getInstance() {
        return instance;
    }

    public void start() {
        startedAt = SystemClock.elapsedRealtime();
    }

    public long elapsed() {
        return SystemClock.elapsedRealtime() - startedAt;
    }
}
