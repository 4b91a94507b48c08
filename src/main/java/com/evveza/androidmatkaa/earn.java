/*
 * Shows the earn layout and attaches two listeners built with this activity: ActionClickListener
 * code 18 on the back view and ClickDispatcher code 18 on the share view.
 */
package com.evveza.androidmatkaa;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.guru999.live.R;

import app.betting.ui.ActionClickListener;
import app.clicks.ClickDispatcher;

public class earn extends ComponentActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earn);
        findViewById(R.id.back).setOnClickListener(new ActionClickListener(this, 18));
        findViewById(R.id.share).setOnClickListener(new ClickDispatcher(18, this));
    }
}
