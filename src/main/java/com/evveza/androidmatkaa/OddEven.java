/*
 * Binds the open, close, odd and even views. It gives the close tab an ActionClickListener with
 * code 10 and the even choice a ClickDispatcher with code 10. Both receive this activity.
 */
package com.evveza.androidmatkaa;

import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.guru999.live.R;

import app.betting.ui.ActionClickListener;
import app.clicks.ClickDispatcher;

/**
 * Odd/even bets: the close tab (ActionClickListener 10) and the even choice (ClickDispatcher 10)
 * take the selected style.
 */
public class OddEven extends ComponentActivity {
    public TextView openButton;
    public TextView closeButton;
    public TextView oddButton;
    public TextView evenButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_odd_even);
        openButton = findViewById(R.id.open_game);
        closeButton = findViewById(R.id.close_game);
        oddButton = findViewById(R.id.odd);
        evenButton = findViewById(R.id.even);

        closeButton.setOnClickListener(new ActionClickListener(this, 10));
        evenButton.setOnClickListener(new ClickDispatcher(10, this));
    }
}
