package com.evveza.androidmatkaa;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.guru999.live.R;

import java.util.ArrayList;

import app.betting.ui.ActionClickListener;

/**
 * Digit based jodi bets; submit opens the bet_confirm dialog (ActionClickListener 17).
 */
public class digit_based_jodi extends ComponentActivity {
    public String market;
    public String game;
    public int totalAmount = 0;
    public String numbersCsv;
    public String typesCsv;
    public final ArrayList<String> numbers = new ArrayList<>();
    public final ArrayList<String> amounts = new ArrayList<>();
    public final ArrayList<String> types = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digit_based_jodi);
        market = getIntent().getStringExtra("market");
        game = getIntent().getStringExtra("game");
        findViewById(R.id.submit).setOnClickListener(new ActionClickListener(this, 17));
    }
}
