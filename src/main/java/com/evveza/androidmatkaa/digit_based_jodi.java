/*
 * Turns one or two typed digits and an amount into jodi bets. addBets checks the digits, then
 * checks the amount against a stored minimum and ApiHelper.maxBetAmount. It collects the matching
 * two-digit numbers without repeats and appends each one to the three index-aligned lists.
 * removeItem deletes one index from all three lists, and both methods redraw through showBets.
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
import java.util.LinkedHashSet;

import app.betting.ui.ActionClickListener;
import app.betting.ui.ApiHelper;
import app.betting.ui.BetListAdapter;
import app.betting.ui.BetListCallback;

/**
 * Digit based jodi bets: add puts every jodi that starts with the left digit and every jodi that
 * ends with the right digit; submit opens the bet_confirm dialog (ActionClickListener 17).
 */
public class digit_based_jodi extends ComponentActivity implements BetListCallback {
    public String market;
    public String game;
    public EditText leftDigit;
    public EditText rightDigit;
    public EditText amountInput;
    public RecyclerView recyclerView;
    public LinearLayout submitBar;
    public TextView totalBids;
    public TextView totalAmountText;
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
        leftDigit = findViewById(R.id.left_digit);
        rightDigit = findViewById(R.id.right_digit);
        amountInput = findViewById(R.id.amount);
        recyclerView = findViewById(R.id.recyclerview);
        submitBar = findViewById(R.id.bottom_bar);
        totalBids = findViewById(R.id.bid_number);
        totalAmountText = findViewById(R.id.totalamount);
        market = getIntent().getStringExtra("market");
        game = getIntent().getStringExtra("game");
        findViewById(R.id.add).setOnClickListener(v -> addBets());
        findViewById(R.id.submit).setOnClickListener(new ActionClickListener(this, 17));
    }

    /** Adds, at the typed amount, the jodis of the typed left and right digits, each once. */
    public final void addBets() {
        String left = leftDigit.getText().toString();
        String right = rightDigit.getText().toString();
        // Each field must hold exactly one character from 0 to 9; an empty or longer field counts
        // as absent, so one valid side is enough.
        boolean hasLeft = left.matches("[0-9]");
        boolean hasRight = right.matches("[0-9]");
        if (!hasLeft && !hasRight) {
            leftDigit.setError("Enter valid number");
            return;
        }
        // The minimum is read through BetHelpers.getStoredInt from the min_single_bet_amount
        // preference, with ApiHelper.minBetAmount also passed in.
        int min = BetHelpers.getStoredInt(new StringBuilder(), ApiHelper.minBetAmount, "", getSharedPreferences("cuevasoft", MODE_PRIVATE), "min_single_bet_amount");
        // The empty check comes first, so short-circuit evaluation keeps parseInt from ever seeing
        // an empty field. Amounts equal to either bound pass.
        if (ScreenHelpers.isEmpty(amountInput) || BetHelpers.parseInt(amountInput) < min || BetHelpers.parseInt(amountInput) > ApiHelper.maxBetAmount) {
            amountInput.setError("Enter amount between " + min + " - " + ApiHelper.maxBetAmount);
            return;
        }
        // The LinkedHashSet keeps insertion order and drops repeats. With left 3 and right 3,
        // jodis 30-39 come first and then 03-93, where 33 is already present, giving 19 jodis
        // instead of 20.
        LinkedHashSet<String> jodis = new LinkedHashSet<>();
        // hasLeft sits in the loop condition, so the body never runs when the left digit is
        // absent; the next loop does the same with hasRight.
        for (int d = 0; d < 10 && hasLeft; d++) {
            jodis.add(left + d);
        }
        for (int d = 0; d < 10 && hasRight; d++) {
            jodis.add(d + right);
        }
        // Each jodi adds one number and one empty type, and its amount entry comes from
        // BetHelpers.addText called with the amount field and the amounts list.
        for (String jodi : jodis) {
            numbers.add(jodi);
            BetHelpers.addText(amountInput, amounts);
            types.add("");
        }
        showBets();
    }

    @Override
    public final void removeItem(int position) {
        // No try here, so an out-of-range position throws to the caller.
        numbers.remove(position);
        amounts.remove(position);
        types.remove(position);
        showBets();
    }

    /**
     * Saves the total that BetListAdapter.show returns, after every add or remove.
     */
    public final void showBets() {
        totalAmount = BetListAdapter.show(this, recyclerView, numbers, amounts, types, submitBar, totalBids, totalAmountText);
    }
}
