package com.evveza.androidmatkaa;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;

import com.guru999.live.R;

import app.betting.ui.ActionClickListener;
import app.clicks.ClickDispatcher;

/**
 * Starline timings: the popup's close view (ActionClickListener 23) hides the popup and the timings view
 * (ClickDispatcher's default kind) shows the timings.
 */
public class starline_timings extends ComponentActivity {
    public LinearLayout popupLayout;
    public LinearLayout timingsLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starline_timings);
        popupLayout = findViewById(R.id.popup_layout);
        timingsLayout = findViewById(R.id.timings_layout);
        findViewById(R.id.close).setOnClickListener(new ActionClickListener(this, 23));
        findViewById(R.id.timings).setOnClickListener(new ClickDispatcher(25, this));
    }
}
