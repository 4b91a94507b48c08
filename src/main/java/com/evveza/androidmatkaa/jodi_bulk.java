/*
 * Holds a jodi bulk bet list in three index-aligned lists and shows it in a RecyclerView. onCreate
 * reads the open_av extra and wires the open and close tabs. removeItem drops one bet and rebuilds
 * the list with a fresh vertical layout and a new BetListAdapter that has this activity as its
 * callback. No total is kept on this screen.
 */
package com.evveza.androidmatkaa;

import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.BetHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.guru999.live.R;

import java.util.ArrayList;

import app.betting.ui.ActionClickListener;
import app.betting.ui.BetListAdapter;
import app.betting.ui.BetListCallback;
import app.clicks.ClickDispatcher;

/**
 * Jodi bulk bets, with open (session 0) and close (session 1) tabs.
 */
public class jodi_bulk extends ComponentActivity implements BetListCallback {
    public String openAv = "0";
    public int session = 0;
    public TextView openButton;
    public TextView closeButton;
    public RecyclerView recyclerView;
    public final ArrayList<String> numbers = new ArrayList<>();
    public final ArrayList<String> amounts = new ArrayList<>();
    public final ArrayList<String> types = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jodi_bulk);
        openButton = findViewById(R.id.open_game);
        closeButton = findViewById(R.id.close_game);
        recyclerView = findViewById(R.id.recyclerview);
        openAv = getIntent().getStringExtra("open_av");
        openButton.setOnClickListener(new ActionClickListener(this, 20));
        closeButton.setOnClickListener(new ClickDispatcher(20, this));
    }

    @Override
    public final void removeItem(int position) {
        // An out-of-range position throws on the first remove, before any list changes; the
        // exception is only printed and the list is rebuilt anyway.
        try {
            amounts.remove(position);
            numbers.remove(position);
            types.remove(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        BetHelpers.setLinearLayout(RecyclerView.VERTICAL, recyclerView);
        recyclerView.setAdapter(new BetListAdapter(numbers, amounts, types, this));
    }
}
