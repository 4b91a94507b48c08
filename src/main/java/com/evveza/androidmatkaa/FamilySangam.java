/*
 * Collects family sangam bets on one screen. onCreate binds the two number inputs, the amount
 * input and the bet list views, then gives the add button an ActionClickListener with code 7.
 * getFamilyNumbers turns one patti into its whole family. removeItem deletes one bet from the
 * three parallel lists and redraws them, keeping the total that BetListAdapter.show returns.
 */
package com.evveza.androidmatkaa;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.guru999.live.R;

import java.util.LinkedHashSet;
import java.util.ArrayList;

import app.betting.ui.ActionClickListener;
import app.betting.ui.BetListAdapter;
import app.betting.ui.BetListCallback;

/**
 * Family sangam: the add button (ActionClickListener 7) pairs every patti of the first number's
 * family with every patti of the second's.
 */
public class FamilySangam extends ComponentActivity implements BetListCallback {
    public EditText firstInput;
    public EditText secondInput;
    public EditText amountInput;
    /**
     * numbers, amounts and types are parallel lists, so entry i of each belongs to the same bet
     * and every change must touch all three at the same index.
     */
    public final ArrayList<String> numbers = new ArrayList<>();
    public final ArrayList<String> amounts = new ArrayList<>();
    public final ArrayList<String> types = new ArrayList<>();
    public RecyclerView recyclerView;
    public LinearLayout submitBar;
    public TextView totalBids;
    /**
     * Starts at 0 and afterwards holds whatever BetListAdapter.show last returned.
     */
    public int totalAmount = 0;
    public TextView totalAmountText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_sangam);
        firstInput = findViewById(R.id.first_number);
        secondInput = findViewById(R.id.second_number);
        amountInput = findViewById(R.id.amount);
        recyclerView = findViewById(R.id.recyclerview);
        submitBar = findViewById(R.id.bottom_bar);
        totalBids = findViewById(R.id.bid_number);
        totalAmountText = findViewById(R.id.totalamount);

        findViewById(R.id.add).setOnClickListener(new ActionClickListener(this, 7));
    }

    /** A digit's rank in a patti: 0 counts as 10. */
    public static int rank(char c) {
        // Only meaningful for digit characters, e.g. '7' gives 7 and '0' gives 10, so 0 sorts
        // after 9.
        return c == '0' ? 10 : c - '0';
    }

    /**
     * The family of a valid patti (three digits in rising order, 0 ranked as 10): each digit kept or
     * swapped for (d+5)%10, re-ordered, duplicates dropped. Empty for anything else.
     */
    public static String[] getFamilyNumbers(String n) {
        if (n.length() != 3) {
            return new String[0];
        }
        for (int i = 0; i < 3; i++) {
            // The digit test runs first and short-circuits the rank test, and the previous char
            // was already checked as a digit, so rank only ever sees digits; equal ranks pass,
            // e.g. "100" (1,10,10) is accepted and "210" (2,1) is not.
            if (!Character.isDigit(n.charAt(i)) || (i > 0 && rank(n.charAt(i - 1)) > rank(n.charAt(i)))) {
                return new String[0];
            }
        }
        LinkedHashSet<String> family = new LinkedHashSet<>();
        // Bits 0 to 2 of mask choose which positions get the +5 swap, so mask 0 reproduces the
        // input and the input is always the first family member; e.g. "128" with mask 1 gives
        // 6,2,8.
        for (int mask = 0; mask < 8; mask++) {
            char[] digits = new char[3];
            for (int i = 0; i < 3; i++) {
                int d = n.charAt(i) - '0';
                // The modulo wraps 5 to 0 and 0 to 5, e.g. 7 becomes 2.
                digits[i] = (char) ('0' + (((mask >> i) & 1) == 1 ? (d + 5) % 10 : d));
            }
            // Re-order by rank (three digits: a small insertion sort).
            for (int i = 1; i < 3; i++) {
                // Sorting by rank keeps the result a valid patti, e.g. 6,2,8 becomes "268" and
                // 6,5,0 becomes "560" because 0 ranks last.
                for (int j = i; j > 0 && rank(digits[j - 1]) > rank(digits[j]); j--) {
                    char c = digits[j];
                    digits[j] = digits[j - 1];
                    digits[j - 1] = c;
                }
            }
            // Repeats are dropped in first-seen order; e.g. "555" yields "555", "550", "500",
            // "000", so 8 masks give 4 members.
            family.add(new String(digits));
        }
        return family.toArray(new String[0]);
    }

    @Override
    public final void removeItem(final int position) {
        // ArrayList.remove throws on a bad index before changing anything, so a failure in the
        // first remove leaves all three lists aligned.
        numbers.remove(position);
        amounts.remove(position);
        types.remove(position);
        // Redraws the list from the three lists and the bottom views.
        totalAmount = BetListAdapter.show(this, recyclerView, numbers, amounts, types, submitBar, totalBids, totalAmountText);
    }
}
