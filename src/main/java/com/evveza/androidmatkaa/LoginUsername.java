/*
 * Shows the username login layout, keeps the username field in a public field, and hands submit
 * clicks to a ClickDispatcher with code 9 that is given this activity.
 */
package com.evveza.androidmatkaa;

import android.os.Bundle;
import android.widget.EditText;

import androidx.activity.ComponentActivity;

import com.guru999.live.R;

import app.clicks.ClickDispatcher;

public class LoginUsername extends ComponentActivity {
    public EditText usernameInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_username);
        usernameInput = findViewById(R.id.username);
        findViewById(R.id.submit).setOnClickListener(new ClickDispatcher(9, this));
    }
}
