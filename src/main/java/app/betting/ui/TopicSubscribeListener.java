/*
 * Completion callback that writes the notification flag into the Settings screen's preferences.
 */
package app.betting.ui;

import com.evveza.androidmatkaa.Settings;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion of subscribing to "all": keeps "notification" = "1", which the Settings switch shows.
 */
public final class TopicSubscribeListener implements OnCompleteListener<Void> {
    public final Settings settings;
    public final int type;

    public TopicSubscribeListener(Settings settings, int type) {
        this.settings = settings;
        this.type = type;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        // The task's outcome is not read, so success and failure both store "1"; apply() writes to
        // disk in the background.
        settings.preferences.edit().putString("notification", "1").apply();
    }
}
