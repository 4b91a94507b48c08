package com.evveza.androidmatkaa;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.p_2;
import androidx.activity.q_2;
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
    public String openAvailable = "0";
    public int session = 0;
    public TextView openButton;
    public TextView closeButton;
    public RecyclerView betList;
    public LinearLayout submitLayout;
    public TextView totalBidsView;
    public TextView totalPointsView;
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
        try {
            amounts.remove(position);
            numbers.remove(position);
            types.remove(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        BetListAdapter betListAdapter = new BetListAdapter(numbers, amounts, types, this);
        q_2.o(1, betList);
        submitLayout.setVisibility(p_2.j(betList, betListAdapter, numbers) > 0 ? View.VISIBLE : View.GONE);
        q_2.u(numbers, new StringBuilder(), "", totalBidsView);
        totalPoints = 0;
        for (int i = 0; i < amounts.size(); i++) {
            totalPoints += Integer.parseInt(amounts.get(i));
        }
        p_2.v(new StringBuilder(), totalPoints, "", totalPointsView);
    }
}
