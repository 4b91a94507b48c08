/*
 * Shows the lock-screen reset layout and hands every click on its submit button to an
 * ActionClickListener with code 9.
 */
package com.evveza.androidmatkaa;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.guru999.live.R;

import app.betting.ui.ActionClickListener;

public class LockScreenReset extends ComponentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_screen_reset);
        findViewById(R.id.submit).setOnClickListener(new ActionClickListener(this, 9));
    }
}
