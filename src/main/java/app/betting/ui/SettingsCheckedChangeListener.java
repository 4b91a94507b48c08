/*
 * Ties a Settings switch to Firebase Cloud Messaging: checking it subscribes to the "all" topic
 * and unchecking it unsubscribes. Each task gets a completion listener that is handed the Settings
 * screen.
 */
package app.betting.ui;

import android.widget.CompoundButton;

import com.google.firebase.messaging.FirebaseMessaging;
import com.evveza.androidmatkaa.Settings;

import listeners.TaskListener;

public final class SettingsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener{

    public final Settings settings;

    public SettingsCheckedChangeListener(Settings settings) {

        this.settings = settings;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {

        // Runs on every state change, including one made by setChecked in code, because the
        // listener does not check whether the user caused it.
        if (isChecked)
            FirebaseMessaging.getInstance().subscribeToTopic("all").addOnCompleteListener(new TopicSubscribeListener(settings, 0));
        else
            FirebaseMessaging.getInstance().unsubscribeFromTopic("all").addOnCompleteListener(new TaskListener(10, settings));

    }
}
