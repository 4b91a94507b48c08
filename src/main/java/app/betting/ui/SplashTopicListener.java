/*
 * Completion callback for splash's session-topic task. It marks the splash activity as navigating,
 * starts LockScreen in a new task with extra "starting" set to "1", and finishes splash.
 */
package app.betting.ui;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evveza.androidmatkaa.LockScreen;
import com.evveza.androidmatkaa.splash;

/**
 * Completion of the session-topic step of splash: opens LockScreen with "starting" = "1".
 */
public final class SplashTopicListener implements OnCompleteListener<Void> {
    public final splash activity;
    /**
     * kind is only stored.
     */
    public final int kind;

    public SplashTopicListener(splash activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * This runs on completion whether the task succeeded or failed, so navigation goes ahead
     * either way.
     */
    @Override
    public final void onComplete(@NonNull Task<Void> task) {
        // The flag is set before the new screen starts.
        activity.navigationStarted = true;
        // The intent is built from the application context, but the activity itself starts it.
        Intent intent = new Intent(activity.getApplicationContext(), LockScreen.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("starting", "1");
        activity.startActivity(intent);
        // Finishing removes splash, so back from LockScreen does not return to it.
        activity.finish();
    }
}
