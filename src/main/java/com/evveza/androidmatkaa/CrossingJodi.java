/*
 * Ten checkboxes stand for the digits 0 to 9. addDigit pairs a given first digit with each checked
 * box and appends the pairs to three parallel lists. showBets redraws the list and totals through
 * BetListAdapter.show after every add or removal.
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

/**
 * Crossing jodi: the add button (ActionClickListener 4) crosses every checked digit with every
 * checked digit, one jodi bet each at the typed amount.
 */
public class CrossingJodi extends ComponentActivity implements BetListCallback {
    /**
     * digitN is the box for digit N, and addDigit relies on this order.
     */
    public CheckBox digit0;
    public CheckBox digit1;
    public CheckBox digit2;
    public CheckBox digit3;
    public CheckBox digit4;
    public CheckBox digit5;
    public CheckBox digit6;
    public CheckBox digit7;
    public CheckBox digit8;
    public CheckBox digit9;
    public EditText amountInput;
    /**
     * These lists are parallel: index i of numbers, amounts and types is one bet, so every change
     * touches all three.
     */
    public final ArrayList<String> numbers = new ArrayList<>();
    public final ArrayList<String> amounts = new ArrayList<>();
    public final ArrayList<String> types = new ArrayList<>();
    public RecyclerView recyclerView;
    public LinearLayout submitBar;
    public TextView totalBids;
    /**
     * Holds BetListAdapter.show's return value from the last redraw.
     */
    public int totalAmount = 0;
    public TextView totalAmountText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crossing_jodi);
        digit0 = findViewById(R.id.digit0);
        digit1 = findViewById(R.id.digit1);
        digit2 = findViewById(R.id.digit2);
        digit3 = findViewById(R.id.digit3);
        digit4 = findViewById(R.id.digit4);
        digit5 = findViewById(R.id.digit5);
        digit6 = findViewById(R.id.digit6);
        digit7 = findViewById(R.id.digit7);
        digit8 = findViewById(R.id.digit8);
        digit9 = findViewById(R.id.digit9);
        amountInput = findViewById(R.id.amount);
        recyclerView = findViewById(R.id.recyclerview);
        submitBar = findViewById(R.id.bottom_bar);
        totalBids = findViewById(R.id.bid_number);
        totalAmountText = findViewById(R.id.totalamount);

        findViewById(R.id.add).setOnClickListener(new ActionClickListener(this, 4));
    }

    /**
     * Adds the jodis d0..d9 whose second digit is checked, each at the typed amount.
     */
    public final void addDigit(String d) {
        // The boxes are listed in digit order, so index i is the digit of the checked box.
        CheckBox[] digits = {digit0, digit1, digit2, digit3, digit4, digit5, digit6, digit7, digit8, digit9};
        for (int i = 0; i < digits.length; i++) {
            if (digits[i].isChecked()) {
                // This is string concatenation: d "3" with boxes 1 and 7 checked adds "31" and
                // "37".
                numbers.add(d + i);
                // The amount text is stored as typed, unparsed, and is read again for each bet.
                amounts.add(amountInput.getText().toString());
                // Crossing bets carry an empty type.
                types.add("");
            }
        }
        showBets();
    }

    @Override
    public final void removeItem(final int position) {
        // The same index is removed from all three lists so they stay aligned.
        numbers.remove(position);
        amounts.remove(position);
        types.remove(position);
        showBets();
    }

    public final void showBets() {
        totalAmount = BetListAdapter.show(this, recyclerView, numbers, amounts, types, submitBar, totalBids, totalAmountText);
    }
}
