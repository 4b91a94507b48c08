/*
 * Collects single-digit bets from a keypad. onCreate binds the amount field, the bet list and the
 * totals views, and gives the 4 and 8 keys long-click listeners. addDigit checks the amount and
 * appends one bet to the three index-aligned lists, and removeItem deletes one. Both methods
 * redraw through showBets, which keeps the total that BetListAdapter.show returns.
 */
package com.evveza.androidmatkaa;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.ScreenHelpers;
import androidx.activity.BetHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.guru999.live.R;

import java.util.ArrayList;

import app.betting.ui.ApiHelper;
import app.betting.ui.BetListAdapter;
import app.betting.ui.BetListCallback;
import app.betting.ui.BulkLongClickListener;

/**
 * Bulk digit entry: a long press on the 4 or 8 key (BulkLongClickListener 0/1) adds that digit as
 * one bet at the typed amount.
 */
public class main_bulk extends ComponentActivity implements BetListCallback {
    public EditText amountInput;
    public final ArrayList<String> numbers = new ArrayList<>();
    public final ArrayList<String> amounts = new ArrayList<>();
    public final ArrayList<String> types = new ArrayList<>();
    public RecyclerView recyclerView;
    public LinearLayout submitBar;
    public TextView totalBids;
    public int totalAmount = 0;
    public TextView totalAmountText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_bulk);
        amountInput = findViewById(R.id.amount);
        recyclerView = findViewById(R.id.recyclerview);
        submitBar = findViewById(R.id.bottom_bar);
        totalBids = findViewById(R.id.bid_number);
        totalAmountText = findViewById(R.id.totalamount);

        findViewById(R.id.four).setOnLongClickListener(new BulkLongClickListener(this, 0));
        findViewById(R.id.eight).setOnLongClickListener(new BulkLongClickListener(this, 1));
    }

    /** Adds d as one bet at the typed amount, which must be at least the stored minimum. */
    public final void addDigit(String d) {
        int min = BetHelpers.getStoredInt(new StringBuilder(), ApiHelper.minBetAmount, "", getSharedPreferences("cuevasoft", MODE_PRIVATE), "min_single_bet_amount");
        // Only the lower bound is checked here. With a minimum of 10, an amount of 5 is rejected,
        // while 10 and anything larger are accepted.
        if (ScreenHelpers.isEmpty(amountInput) || BetHelpers.parseInt(amountInput) < min) {
            amountInput.setError("Enter amount between " + min + " - " + ApiHelper.maxBetAmount);
            return;
        }
        numbers.add(d);
        // The raw field text is stored, so repeated long presses add the same amount text once per
        // bet.
        amounts.add(amountInput.getText().toString());
        // The empty type keeps types the same length as numbers and amounts.
        types.add("");
        showBets();
    }

    @Override
    public final void removeItem(final int position) {
        // Not wrapped in try, so an out-of-range position throws to the caller.
        numbers.remove(position);
        amounts.remove(position);
        types.remove(position);
        showBets();
    }

    public final void showBets() {
        totalAmount = BetListAdapter.show(this, recyclerView, numbers, amounts, types, submitBar, totalBids, totalAmountText);
    }
}
