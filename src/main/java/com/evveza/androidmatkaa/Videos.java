/*
 * Shows the videos layout and hands back-button clicks to an ActionClickListener with code 14.
 */
package com.evveza.androidmatkaa;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.guru999.live.R;

import app.betting.ui.ActionClickListener;

public class Videos extends ComponentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos);
        findViewById(R.id.back).setOnClickListener(new ActionClickListener(this, 14));
    }
}
