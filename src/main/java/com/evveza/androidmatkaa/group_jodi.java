/*
 * Builds group bets from a typed number and an amount. onCreate binds the views, reads the game
 * type and the valid-number list from the intent, precomputes jodiGroups and panelGroups, and then
 * wires the close tab and the add button. Bets live in three index-aligned lists. removeItem
 * deletes one index and redraws through BetListAdapter.show, keeping the total it returns.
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
import java.util.HashMap;
import java.util.LinkedHashSet;

import app.betting.ui.ActionClickListener;
import app.betting.ui.BetListAdapter;
import app.betting.ui.BetListCallback;
import app.clicks.ClickDispatcher;

/**
 * Group bets: a jodi adds its whole family (jodiGroups); in Two Digit Panel and panel_group two
 * digits add every patti holding both (panelGroups).
 */
public class group_jodi extends ComponentActivity implements BetListCallback {
    public String gameType;
    public ArrayList<String> validNumbers;
    public EditText numberInput;
    public EditText amountInput;
    public TextView openButton;
    public TextView closeButton;
    public RecyclerView betList;
    public LinearLayout submitLayout;
    public TextView totalBidsView;
    public TextView totalPointsView;
    public int totalPoints = 0;
    public int session = 0;
    public final ArrayList<String> numbers = new ArrayList<>();
    public final ArrayList<String> amounts = new ArrayList<>();
    public final ArrayList<String> types = new ArrayList<>();
    /** The families of 00-99: each digit kept or swapped for (d+5)%10, in both orders. */
    public final ArrayList<ArrayList<String>> jodiGroups = new ArrayList<>();
    /** Two digits -> every patti holding both of them. */
    public final HashMap<String, ArrayList<String>> panelGroups = new HashMap<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_jodi);
        numberInput = findViewById(R.id.number);
        amountInput = findViewById(R.id.amount);
        openButton = findViewById(R.id.open_game);
        closeButton = findViewById(R.id.close_game);
        betList = findViewById(R.id.recyclerview);
        submitLayout = findViewById(R.id.bottom_bar);
        totalBidsView = findViewById(R.id.bid_number);
        totalPointsView = findViewById(R.id.totalamount);
        gameType = getIntent().getStringExtra("game");
        validNumbers = getIntent().getStringArrayListExtra("list");
        fillJodiGroups();
        fillPanelGroups();
        closeButton.setOnClickListener(new ActionClickListener(this, 19));
        findViewById(R.id.add).setOnClickListener(new ClickDispatcher(19, this));
    }

    /**
     * Walks 00-99 and starts a family only at jodis not yet grouped. Every member of a family
     * generates that same family, so each jodi lands in exactly one.
     */
    public final void fillJodiGroups() {
        LinkedHashSet<String> grouped = new LinkedHashSet<>();
        for (int n = 0; n < 100; n++) {
            int a = n / 10;
            int b = n % 10;
            // For example, 21 is skipped because the family started at 12 already holds it.
            if (grouped.contains("" + a + b)) {
                continue;
            }
            LinkedHashSet<String> family = new LinkedHashSet<>();
            // For 12 the digit choices are {1,6} and {2,7}, giving 12, 21, 17, 71, 62, 26, 67, 76.
            // For 00 the set collapses to 00, 05, 50, 55.
            for (int x : new int[]{a, (a + 5) % 10}) {
                for (int y : new int[]{b, (b + 5) % 10}) {
                    family.add("" + x + y);
                    family.add("" + y + x);
                }
            }
            grouped.addAll(family);
            jodiGroups.add(new ArrayList<>(family));
        }
    }

    /**
     * For each ordered pair xy from 00 to 99, scans all 220 pattis and keeps those holding x and
     * also y. A pair with equal digits therefore needs that digit twice.
     */
    public final void fillPanelGroups() {
        // A patti is three digits in rising order with 0 ranked as 10.
        for (int x = 0; x < 10; x++) {
            for (int y = 0; y < 10; y++) {
                ArrayList<String> group = new ArrayList<>();
                for (int a = 1; a <= 10; a++) {
                    for (int b = a; b <= 10; b++) {
                        for (int c = b; c <= 10; c++) {
                            String patti = "" + a % 10 + b % 10 + c % 10;
                            // '0' + x is an int code point, which indexOf(int) matches as that
                            // digit character.
                            int i = patti.indexOf('0' + x);
                            // Dropping the found x before looking for y means pair 11 matches 112
                            // and 111 but not 123, while pair 12 matches both 123 and 112.
                            if (i >= 0 && (patti.substring(0, i) + patti.substring(i + 1)).indexOf('0' + y) >= 0) {
                                group.add(patti);
                            }
                        }
                    }
                }
                // Keys xy and yx get equal lists in the same order, because the test is symmetric
                // and the scan order is fixed.
                panelGroups.put("" + x + y, group);
            }
        }
    }

    @Override
    public final void removeItem(int position) {
        // An invalid position fails at the first remove, so no list changes, and the exception is
        // printed before the redraw.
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
