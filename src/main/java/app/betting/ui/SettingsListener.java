/*
 * Serves the Settings screen both as an activity result callback, which calls onResultOk only for
 * RESULT_OK, and as a task listener that records "starline" as "1".
 */
package app.betting.ui;

import android.app.Activity;
import com.evveza.androidmatkaa.Settings;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class SettingsListener implements ActivityResultCallback, OnCompleteListener {
    public final com.evveza.androidmatkaa.Settings settings;

    public SettingsListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        // -1 is Activity.RESULT_OK
        if (result.getResultCode() == Activity.RESULT_OK) {
            settings.onResultOk();
        }
    }

    @Override
    public void onComplete(Task task) {
        // Runs on completion whether the task succeeded or failed, since the task is not checked;
        // apply saves asynchronously.
        settings.preferences.edit().putString("starline", "1").apply();
    }
}
