/*
 * onCreate copies the market, its open and close flags and its two times from the intent. It then
 * attaches five GamesClickListener and five GameOpenClickListener instances, coded 0 to 4 within
 * each kind. The load methods append candidates to numberList: single digits, jodis 00-99, or
 * pattis filtered in loadPattis by their count of different digits.
 */
package com.evveza.androidmatkaa;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.guru999.live.R;

import java.util.ArrayList;

import app.betting.ui.GameOpenClickListener;
import app.betting.ui.GamesClickListener;

/**
 * The game menu of one market: ten tiles, each loading its numbers into numberList before opening its
 * bet screen. A patti is three digits in rising order with 0 ranked as 10 (e.g. "190", "100").
 */
public class games extends ComponentActivity {
    public String market;
    public String openAvailable;
    public String bidAvailable;
    public String openResult;
    public String closeResult;
    public Context context;
    /**
     * Only ever appended to here, so running two loaders, or one loader twice, leaves both sets in
     * the list.
     */
    public final ArrayList<String> numberList = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_games);
        context = this;
        market = getIntent().getStringExtra("market");
        openAvailable = getIntent().getStringExtra("is_open");
        bidAvailable = getIntent().getStringExtra("is_close");
        openResult = getIntent().getStringExtra("open_time");
        closeResult = getIntent().getStringExtra("close_time");

        findViewById(R.id.jodi).setOnClickListener(new GamesClickListener(this, 0));
        findViewById(R.id.single_patti).setOnClickListener(new GamesClickListener(this, 1));
        findViewById(R.id.double_patti).setOnClickListener(new GamesClickListener(this, 2));
        findViewById(R.id.full_sangam).setOnClickListener(new GamesClickListener(this, 3));
        findViewById(R.id.single).setOnClickListener(new GamesClickListener(this, 4));
        findViewById(R.id.two_digit_panel).setOnClickListener(new GameOpenClickListener(this, 0));
        findViewById(R.id.sp_motor).setOnClickListener(new GameOpenClickListener(this, 1));
        findViewById(R.id.double_patti_bulk).setOnClickListener(new GameOpenClickListener(this, 2));
        findViewById(R.id.family_sangam).setOnClickListener(new GameOpenClickListener(this, 3));
        findViewById(R.id.red_bracket).setOnClickListener(new GameOpenClickListener(this, 4));
    }

    public final void loadSingleNumbers() {
        for (int i = 0; i < 10; i++) {
            numberList.add("" + i);
        }
    }

    public final void loadJodiNumbers() {
        for (int i = 0; i < 100; i++) {
            // Zero-padded to two characters, so 7 becomes 07.
            numberList.add(String.format("%02d", i));
        }
    }

    /**
     * Three different digits gives 120 pattis, for example 123 and 190.
     */
    public final void loadSinglePattiNumbers() {
        loadPattis(3);
    }

    /**
     * Exactly two different digits gives 90 pattis, for example 100 and 112.
     */
    public final void loadDoublePattiNumbers() {
        loadPattis(2);
    }

    /**
     * One digit three times gives 10 pattis, in the order 111 through 999, then 000.
     */
    public final void loadFullSangamNumbers() {
        loadPattis(1);
    }

    /**
     * Adds every patti with the given count of different digits. Ranks run 1 to 10, rank 10 being
     * digit 0, so the digits of each patti come in rising rank order.
     */
    public final void loadPattis(int different) {
        // j starts at i and k starts at j, so each combination of ranks appears once, already in
        // non-decreasing order.
        for (int i = 1; i <= 10; i++) {
            for (int j = i; j <= 10; j++) {
                for (int k = j; k <= 10; k++) {
                    // Equal ranks are always adjacent, so two neighbour comparisons count the
                    // distinct digits; ranks 1,10,10 give 1+1+0 = 2.
                    int count = 1 + (i != j ? 1 : 0) + (j != k ? 1 : 0);
                    if (count == different) {
                        // The leading empty string makes + concatenate, and % 10 turns rank 10
                        // back into 0: ranks 1,9,10 give 190.
                        numberList.add("" + i % 10 + j % 10 + k % 10);
                    }
                }
            }
        }
    }
}
