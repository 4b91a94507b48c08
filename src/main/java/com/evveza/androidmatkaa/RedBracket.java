/*
 * Takes red bracket bets for the "market" and "game" extras. onCreate binds the amount input, the
 * half-bracket checkbox and the bet list views. It gives add an ActionClickListener with code 11
 * and submit a ClickDispatcher with code 11. removeItem drops one bet from the parallel lists and
 * redraws them through BetListAdapter.show, which also returns the new total.
 */
package com.evveza.androidmatkaa;

import android.os.Bundle;
import android.widget.CheckBox;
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
 * Red bracket bets: each add puts the ten half or full bracket jodis with the typed amount.
 */
public class RedBracket extends ComponentActivity implements BetListCallback {
    /**
     * Both come from intent extras in onCreate and are null if absent.
     */
    public String marketName;
    public String game;
    public EditText amountInput;
    /**
     * The box chooses between half and full brackets.
     */
    public CheckBox halfBracket;
    public RecyclerView recyclerView;
    public LinearLayout submitBar;
    public TextView totalBids;
    public TextView totalAmountText;
    public int totalAmount = 0;
    public String numberString;
    public String typeString;
    public final ArrayList<String> numbers = new ArrayList<>();
    public final ArrayList<String> amounts = new ArrayList<>();
    public final ArrayList<String> types = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_bracket);
        amountInput = findViewById(R.id.amount);
        halfBracket = findViewById(R.id.half_bracket);
        recyclerView = findViewById(R.id.recyclerview);
        submitBar = findViewById(R.id.bottom_bar);
        totalBids = findViewById(R.id.bid_number);
        totalAmountText = findViewById(R.id.totalamount);
        marketName = getIntent().getStringExtra("market");
        game = getIntent().getStringExtra("game");
        // Add and submit go to different dispatchers, both given this activity.
        findViewById(R.id.add).setOnClickListener(new ActionClickListener(this, 11));
        findViewById(R.id.submit).setOnClickListener(new ClickDispatcher(11, this));
    }

    @Override
    public final void removeItem(int position) {
        // A bad position fails at amounts.remove before anything changes; the exception is only
        // printed and the list is still redrawn below.
        try {
            amounts.remove(position);
            numbers.remove(position);
            types.remove(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Keeps the total returned by the redraw.
        totalAmount = BetListAdapter.show(this, recyclerView, numbers, amounts, types, submitBar, totalBids, totalAmountText);
    }
}
