package app.betting.ui;

import android.util.Log;

/**
 * The app's one logger: every line goes to Logcat.
 */
public final class AppLog {
    public static void log(String message) {
        Log.d("AppLog", message);
    }
}
