package com.evveza.androidmatkaa;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.guru999.live.R;

import app.betting.ui.ActionClickListener;

/**
 * Delhi jodi markets: the results view (ActionClickListener 6) opens the jackpot result history.
 */
public class DelhiJodiMarkets extends ComponentActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delhi_jodi_markets);
        findViewById(R.id.results).setOnClickListener(new ActionClickListener(this, 6));
    }
}
