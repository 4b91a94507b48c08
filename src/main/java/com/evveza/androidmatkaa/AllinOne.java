/*
 * Reads the game, the allowed number list and the open-session flag from the intent. It keeps the
 * entered bets in three parallel lists, and it redraws the list and totals through
 * BetListAdapter.show whenever a bet is removed.
 */
package com.evveza.androidmatkaa;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.guru999.live.R;

import java.util.ArrayList;

import app.betting.ui.ActionClickListener;
import app.betting.ui.BetListAdapter;
import app.betting.ui.BetListCallback;
import app.clicks.ClickDispatcher;

/**
 * Single bet entry: a listed number with an amount is added by the add button (ClickDispatcher 3);
 * the close tab (ActionClickListener 1) sets session 1.
 */
public class AllinOne extends ComponentActivity implements BetListCallback {
    public EditText numberInput;
    public EditText amountInput;
    /**
     * onCreate replaces this list with the "list" intent extra, which is null if the caller did
     * not send it.
     */
    public ArrayList<String> validNumbers = new ArrayList<>();
    public String gameType;
    /**
     * 0 is the open side and 1 the close side.
     */
    public int session = 0;
    /**
     * numbers, amounts and types are parallel: index i of each describes the same bet, so they
     * must change together.
     */
    public final ArrayList<String> numbers = new ArrayList<>();
    public final ArrayList<String> amounts = new ArrayList<>();
    public final ArrayList<String> types = new ArrayList<>();
    public RecyclerView betList;
    public LinearLayout submitLayout;
    public TextView totalBidsView;
    /**
     * Set from BetListAdapter.show's return value after each redraw of the list.
     */
    public int totalPoints = 0;
    public TextView totalPointsView;
    public TextView openButton;
    public TextView closeButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_in_one);
        numberInput = findViewById(R.id.number);
        amountInput = findViewById(R.id.amount);
        betList = findViewById(R.id.recyclerview);
        submitLayout = findViewById(R.id.bottom_bar);
        totalBidsView = findViewById(R.id.bid_number);
        totalPointsView = findViewById(R.id.totalamount);
        openButton = findViewById(R.id.open_game);
        closeButton = findViewById(R.id.close_game);

        gameType = getIntent().getStringExtra("game");
        validNumbers = getIntent().getStringArrayListExtra("list");
        // As in AllInOneBulk, without an open session the bets go to CLOSE.
        if ("0".equals(getIntent().getStringExtra("open_av"))) {
            session = 1;
        }

        findViewById(R.id.add).setOnClickListener(new ClickDispatcher(3, this));
        closeButton.setOnClickListener(new ActionClickListener(this, 1));
    }

    @Override
    public final void removeItem(final int position) {
        // position comes from the bet list; that one index is removed from all three lists before
        // the redraw.
        numbers.remove(position);
        amounts.remove(position);
        types.remove(position);
        totalPoints = BetListAdapter.show(this, betList, numbers, amounts, types, submitLayout, totalBidsView, totalPointsView);
    }
}
