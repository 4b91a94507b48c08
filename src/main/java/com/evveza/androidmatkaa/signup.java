/*
 * Shows the signup layout and attaches a ClickDispatcher, code 23, to the back view; no form
 * handling is set up here.
 */
package com.evveza.androidmatkaa;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.guru999.live.R;

import app.clicks.ClickDispatcher;

public class signup extends ComponentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        findViewById(R.id.back).setOnClickListener(new ClickDispatcher(23, this));
    }
}
