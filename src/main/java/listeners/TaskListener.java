/*
 * Completion callback that writes "notification" = "0" into the Settings screen's preferences. The
 * task is never inspected, so the write happens whether it succeeded or failed. apply queues the
 * write without blocking.
 */
package listeners;

import com.evveza.androidmatkaa.Settings;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion of unsubscribing from "all": keeps "notification" = "0", which the Settings switch shows.
 */
public final class TaskListener implements OnCompleteListener<Void> {
    public final int type;
    public final Settings settings;

    public TaskListener(int type, Settings settings) {
        this.type = type;
        this.settings = settings;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        settings.preferences.edit().putString("notification", "0").apply();
    }
}
