/*
 * Takes half sangam family bets. onCreate binds the session spinner, the open and close inputs,
 * the amount input and the bet list views. It reads the "list" extra into validNumbers, fills the
 * spinner from the "open_av" extra, and gives the add button a ClickDispatcher with code 8.
 * getPannas expands a patti through FamilySangam.getFamilyNumbers, and removeItem drops one bet
 * from the parallel lists and redraws them.
 */
package com.evveza.androidmatkaa;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.guru999.live.R;

import java.util.ArrayList;

import app.betting.ui.BetListAdapter;
import app.betting.ui.BetListCallback;
import app.clicks.ClickDispatcher;

/**
 * Half sangam family: the add button (ClickDispatcher 8) keeps the patti of the chosen session and
 * pairs it with the family of the other one.
 */
public class HalfSangamFamily extends ComponentActivity implements BetListCallback {
    public Spinner sessionSpinner;
    public EditText openInput;
    public EditText closeInput;
    public EditText amountInput;
    /**
     * The empty list is replaced in onCreate by the "list" extra, which is null if the extra is
     * absent.
     */
    public ArrayList<String> validNumbers = new ArrayList<>();
    public final ArrayList<String> numbers = new ArrayList<>();
    public final ArrayList<String> amounts = new ArrayList<>();
    /**
     * Parallel to numbers and amounts by index.
     */
    public final ArrayList<String> types = new ArrayList<>();
    public RecyclerView betList;
    public LinearLayout submitLayout;
    public TextView totalBidsView;
    /**
     * Holds the total returned by the latest BetListAdapter.show call.
     */
    public int totalPoints = 0;
    public TextView totalPointsView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_half_sangam_family);
        sessionSpinner = findViewById(R.id.type);
        openInput = findViewById(R.id.open_number);
        closeInput = findViewById(R.id.close_number);
        amountInput = findViewById(R.id.amount);
        betList = findViewById(R.id.recyclerview);
        submitLayout = findViewById(R.id.bottom_bar);
        totalBidsView = findViewById(R.id.bid_number);
        totalPointsView = findViewById(R.id.totalamount);

        validNumbers = getIntent().getStringArrayListExtra("list");
        // As in AllInOneBulk, OPEN is offered only when open_av is "1"; CLOSE always.
        ArrayList<String> sessions = new ArrayList<>();
        // Calling equals on the literal gives false rather than an exception when open_av is
        // missing, so a missing or other value leaves CLOSE alone at spinner position 0.
        if ("1".equals(getIntent().getStringExtra("open_av"))) {
            sessions.add("OPEN");
        }
        sessions.add("CLOSE");
        sessionSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.simple_list_item_3, sessions));

        findViewById(R.id.add).setOnClickListener(new ClickDispatcher(8, this));
    }

    /** The family of a valid patti, by FamilySangam's rule. */
    public final String[] getPannas(String n) {
        // E.g. "128" gives "128", "628"-sorted "268" and the other swaps, in mask order.
        return FamilySangam.getFamilyNumbers(n);
    }

    @Override
    public final void removeItem(final int position) {
        // All three removals use the same index so the lists stay aligned.
        numbers.remove(position);
        amounts.remove(position);
        types.remove(position);
        // The redraw also refreshes totalPoints.
        totalPoints = BetListAdapter.show(this, betList, numbers, amounts, types, submitLayout, totalBidsView, totalPointsView);
    }
}
