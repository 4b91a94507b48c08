package app.betting.ui;

import android.os.SystemClock;

/**
 * Watches how long the app stays in the background: a pause longer than the limit marks the session
 * expired on the next resume.
 */
public final class SessionMonitor {
    public static boolean sessionExpired = false;
    private static final long limitMs = 5 * 60 * 1000;
    private static long pausedAt = 0;

    public static void pause() {
        pausedAt = SystemClock.elapsedRealtime();
    }

    public static void resume() {
        if (pausedAt != 0 && SystemClock.elapsedRealtime() - pausedAt > limitMs) {
            sessionExpired = true;
        }
        pausedAt = 0;
    }
}
