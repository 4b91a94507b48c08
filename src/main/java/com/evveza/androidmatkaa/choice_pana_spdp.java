/*
 * Keeps a choice pana SP/DP bet list as three parallel lists, where the entries at one index form
 * one bet. onCreate binds the tab buttons, the bet list and the totals views, reads the open_av
 * extra and wires the open button only. removeItem drops one bet and redraws the list through
 * BetListAdapter.show, storing the total it returns.
 */
package com.evveza.androidmatkaa;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.guru999.live.R;

import java.util.ArrayList;

import app.betting.ui.BetListAdapter;
import app.betting.ui.BetListCallback;
import app.clicks.ClickDispatcher;

/**
 * Choice pana SP/DP bets, with an open tab (session 0).
 */
public class choice_pana_spdp extends ComponentActivity implements BetListCallback {
    /**
     * onCreate overwrites this default with the open_av extra, which is null when the intent does
     * not carry it.
     */
    public String openAvailable = "0";
    public int session = 0;
    public TextView openButton;
    public TextView closeButton;
    public RecyclerView betList;
    public LinearLayout submitLayout;
    public TextView totalBidsView;
    public TextView totalPointsView;
    /**
     * Holds whatever BetListAdapter.show returned after the last removal.
     */
    public int totalPoints = 0;
    public final ArrayList<String> numbers = new ArrayList<>();
    public final ArrayList<String> amounts = new ArrayList<>();
    public final ArrayList<String> types = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_pana_spdp);
        openButton = findViewById(R.id.open_game);
        closeButton = findViewById(R.id.close_game);
        betList = findViewById(R.id.recyclerview);
        submitLayout = findViewById(R.id.bottom_bar);
        totalBidsView = findViewById(R.id.bid_number);
        totalPointsView = findViewById(R.id.totalamount);
        openAvailable = getIntent().getStringExtra("open_av");
        openButton.setOnClickListener(new ClickDispatcher(17, this));
    }

    @Override
    public final void removeItem(int position) {
        // amounts is removed first. An out-of-range position throws there, before any list has
        // changed, and the exception is only printed, so the list is still redrawn.
        try {
            amounts.remove(position);
            numbers.remove(position);
            types.remove(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        totalPoints = BetListAdapter.show(this, betList, numbers, amounts, types, submitLayout, totalBidsView, totalPointsView);
    }
}
