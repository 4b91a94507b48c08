/*
 * Binds the SP motor tabs, the submit view and the bet list views, and reads the "open_av" extra.
 * It gives the open tab an ActionClickListener with code 13 and the close tab a ClickDispatcher
 * with code 14. removeItem drops one bet from the parallel lists and rebuilds the list directly
 * instead of calling BetListAdapter.show. No total amount is kept here.
 */
package com.evveza.androidmatkaa;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.ScreenHelpers;
import androidx.activity.BetHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.guru999.live.R;

import java.util.ArrayList;

import app.betting.ui.ActionClickListener;
import app.betting.ui.BetListAdapter;
import app.betting.ui.BetListCallback;
import app.clicks.ClickDispatcher;

/**
 * SP motor bets, with open (session 0) and close (session 1) tabs.
 */
public class SpMotor extends ComponentActivity implements BetListCallback {
    /**
     * Replaced by the "open_av" extra in onCreate, so it is null if that extra is absent.
     */
    public String openAv = "0";
    /**
     * Starts on the open session.
     */
    public int session = 0;
    public TextView openButton;
    public TextView closeButton;
    public View tabIndicator;
    public TextView submitButton;
    public RecyclerView recyclerView;
    public LinearLayout submitBar;
    public TextView totalBids;
    /**
     * Parallel lists indexed by bet.
     */
    public final ArrayList<String> numbers = new ArrayList<>();
    public final ArrayList<String> amounts = new ArrayList<>();
    public final ArrayList<String> types = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sp_motor);
        openButton = findViewById(R.id.open_game);
        closeButton = findViewById(R.id.close_game);
        tabIndicator = findViewById(R.id.tab_indicator);
        submitButton = findViewById(R.id.submit);
        recyclerView = findViewById(R.id.recyclerview);
        submitBar = findViewById(R.id.bottom_bar);
        totalBids = findViewById(R.id.bid_number);
        openAv = getIntent().getStringExtra("open_av");
        openButton.setOnClickListener(new ActionClickListener(this, 13));
        closeButton.setOnClickListener(new ClickDispatcher(14, this));
    }

    @Override
    public final void removeItem(int position) {
        // A bad position throws at amounts.remove before any change; it is printed and the rebuild
        // still runs.
        try {
            amounts.remove(position);
            numbers.remove(position);
            types.remove(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new adapter over the same list objects replaces the old one on each removal.
        BetListAdapter betListAdapter = new BetListAdapter(numbers, amounts, types, this);
        BetHelpers.setLinearLayout(RecyclerView.VERTICAL, recyclerView);
        // The submit bar shows only when setAdapterAndCount returns more than 0, so removing the
        // last bet hides it.
        submitBar.setVisibility(ScreenHelpers.setAdapterAndCount(recyclerView, betListAdapter, numbers) > 0 ? View.VISIBLE : View.GONE);
        // Writes the bid count into totalBids.
        BetHelpers.showCount(numbers, new StringBuilder(), "", totalBids);
    }
}
