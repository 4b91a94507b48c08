/*
 * Shows the login layout and attaches a ClickDispatcher, code 21, to the signup view; nothing else
 * is set up here.
 */
package com.evveza.androidmatkaa;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.guru999.live.R;

import app.clicks.ClickDispatcher;

public class login extends ComponentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        findViewById(R.id.signup).setOnClickListener(new ClickDispatcher(21, this));
    }
}
