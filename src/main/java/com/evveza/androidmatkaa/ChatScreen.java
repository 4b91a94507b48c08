/*
 * Shows the chat screen layout and passes clicks on its back view to ClickDispatcher kind 5, with
 * this activity as target.
 */
package com.evveza.androidmatkaa;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.guru999.live.R;

import app.clicks.ClickDispatcher;

public class ChatScreen extends ComponentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_screen);
        findViewById(R.id.back).setOnClickListener(new ClickDispatcher(5, this));
    }
}
