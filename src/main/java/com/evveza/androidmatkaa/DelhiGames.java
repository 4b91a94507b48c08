/*
 * Stores the market name from the intent and wires the jodi and red bracket views to their click
 * listeners; prepareNumbers fills the 00 to 99 list.
 */
package com.evveza.androidmatkaa;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.guru999.live.R;

import java.util.ArrayList;

import app.betting.ui.ActionClickListener;
import app.clicks.ClickDispatcher;

/**
 * Delhi market games: jodi (ActionClickListener 5) and red bracket (ClickDispatcher 6), each with 00-99.
 */
public class DelhiGames extends ComponentActivity {
    public String market;
    public final ArrayList<String> numbers = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delhi_games);
        market = getIntent().getStringExtra("market");
        findViewById(R.id.jodi).setOnClickListener(new ActionClickListener(this, 5));
        findViewById(R.id.red_bracket).setOnClickListener(new ClickDispatcher(6, this));
    }

    public final void prepareNumbers() {
        for (int i = 0; i < 100; i++) {
            // %02d pads to two digits, so 7 gives "07"; the list is appended to, not cleared, so a
            // second call leaves 200 entries.
            numbers.add(String.format("%02d", i));
        }
    }
}
