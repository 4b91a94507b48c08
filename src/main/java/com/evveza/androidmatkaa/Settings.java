/*
 * Shows the settings screen. It opens the "cuevasoft" preferences, sets the notification switch
 * from the stored "notification" value, and hands switch changes to a
 * SettingsCheckedChangeListener. The passbook button goes to a ClickDispatcher with code 13, and
 * activity results go to a SettingsListener registered on the launcher. onResultOk rebuilds the
 * screen.
 */
package com.evveza.androidmatkaa;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Switch;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.guru999.live.R;

import app.betting.ui.SettingsCheckedChangeListener;
import app.betting.ui.SettingsListener;
import app.clicks.ClickDispatcher;

public class Settings extends ComponentActivity {
    public SharedPreferences preferences;
    public ActivityResultLauncher<Intent> launcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = getSharedPreferences("cuevasoft", MODE_PRIVATE);
        // Registered in onCreate, before the activity starts, as the result API requires.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SettingsListener(this));
        setContentView(R.layout.activity_settings);
        Switch notificationSwitch = findViewById(R.id.notification_switch);
        // The splash screen subscribes to "all", so notifications count as on until the switch stores a choice.
        notificationSwitch.setChecked(preferences.getString("notification", "1").equals("1"));
        // Attached after setChecked, so setting the initial state does not fire the listener.
        notificationSwitch.setOnCheckedChangeListener(new SettingsCheckedChangeListener(this));
        findViewById(R.id.passbook).setOnClickListener(new ClickDispatcher(13, this));
    }

    public void onResultOk() {
        // recreate runs onCreate again, so the switch rereads the stored preference.
        recreate();
    }
}
