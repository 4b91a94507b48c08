/*
 * Builds a vertical list with one unticked check row per game name from the starting intent, then
 * hands the items list to CheckItemAdapter.
 */
package com.evveza.androidmatkaa;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.guru999.live.R;

import java.util.ArrayList;

import app.betting.ui.CheckItem;
import app.betting.ui.CheckItemAdapter;

/**
 * A tick box for each game name sent in the "list" extra; the ticks are kept in items.
 */
public class GameHistory extends ComponentActivity {
    public final ArrayList<CheckItem> items = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_history);
        // The intent needs the "list" extra; each name becomes one unticked CheckItem in the
        // extra's order, so a duplicate name gives two rows.
        for (String name : getIntent().getStringArrayListExtra("list")) {
            items.add(new CheckItem(name, false));
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(new CheckItemAdapter(items, this));
    }
}
