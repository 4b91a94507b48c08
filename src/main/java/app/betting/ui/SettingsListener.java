package app.betting.ui;

import com.evveza.androidmatkaa.Settings;

import activityresult.ResultCallback;
import activityresult.ResultData;
import tasks.CompletionListener;
import tasks.PendingTask;

/**
 * Serves both as the activity-result callback and the task completion listener for the same
 * Settings screen.
 */
public final class SettingsListener implements ResultCallback, CompletionListener {
    public final com.evveza.androidmatkaa.Settings settings;

    public SettingsListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onResult(Object o) {
        ResultData result = (ResultData) o;
        // -1 is Activity.RESULT_OK
        if (result.resultCode == -1) {
            settings.onResultOk();
        }
    }

    @Override
    public void onComplete(PendingTask task) {
        // Any completion of the task marks "starline" as "1"; apply() writes to disk
        // asynchronously.
        settings.preferences.edit().putString("starline", "1").apply();
    }
}
