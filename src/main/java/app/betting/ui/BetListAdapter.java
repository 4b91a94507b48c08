/*
 * Bet list adapter for a screen that implements BetListCallback. The static show method binds a
 * fresh adapter over the screen's three parallel lists. It shows the bar only while there is at
 * least one bet, writes the count, and returns the sum of the amounts. Each bound row wires its
 * delete control to the callback with that row's position. The screen then changes its lists and
 * calls show again.
 */
package app.betting.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ScreenHelpers;
import androidx.activity.BetHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.guru999.live.R;

import java.util.ArrayList;

/**
 * One row per bet: entry i of numbers, amounts and types, with a delete control that hands the
 * row's position to the screen's removeItem.
 */
public final class BetListAdapter extends RecyclerView.Adapter<BetListAdapter.ViewHolder> {
    public final ArrayList<String> numbers;
    public final ArrayList<String> amounts;
    public final ArrayList<String> types;
    public final BetListCallback callback;

    public BetListAdapter(ArrayList<String> numbers, ArrayList<String> amounts, ArrayList<String> types, BetListCallback callback) {
        this.numbers = numbers;
        this.amounts = amounts;
        this.types = types;
        this.callback = callback;
    }

    /**
     * Rebinds a screen's bets to rv, shows bar only while there are bets, and shows their count and
     * total; returns the total.
     */
    public static int show(BetListCallback screen, RecyclerView rv, ArrayList<String> numbers, ArrayList<String> amounts,
            ArrayList<String> types, View bar, TextView countView, TextView totalView) {
        // The layout manager is set on every call, so show can rebuild the list after each change.
        BetHelpers.setLinearLayout(RecyclerView.VERTICAL, rv);
        // setAdapterAndCount returns numbers.size(), so an empty list hides bar with GONE and
        // frees its space.
        bar.setVisibility(ScreenHelpers.setAdapterAndCount(rv, new BetListAdapter(numbers, amounts, types, screen), numbers) > 0 ? View.VISIBLE : View.GONE);
        // The builder is empty, so the count view holds just the number, such as "2".
        BetHelpers.showCount(numbers, new StringBuilder(), "", countView);
        int total = 0;
        // Each amount is parsed as an int; amounts "10" and "25" give a total of 35. A non-numeric
        // amount throws NumberFormatException before the total view is written.
        for (int i = 0; i < amounts.size(); i++) {
            total += Integer.parseInt(amounts.get(i));
        }
        // The total goes out with no suffix, as plain digits.
        ScreenHelpers.showTotal(new StringBuilder(), total, "", totalView);
        return total;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bet_list_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, final int position) {
        holder.number.setText(numbers.get(position));
        holder.amount.setText(amounts.get(position));
        holder.type.setText(types.get(position));
        // The listener captures the position at bind time, and the screen's removeItem decides
        // what deletion means.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.removeItem(position);
            }
        });
    }

    @Override
    public final int getItemCount() {
        // numbers sets the row count, so amounts and types must be at least as long.
        return numbers.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView number;
        public final TextView amount;
        public final TextView type;
        public final View delete;

        public ViewHolder(View view) {
            super(view);
            number = view.findViewById(R.id.number);
            amount = view.findViewById(R.id.amount);
            type = view.findViewById(R.id.type);
            // delete is typed as a plain View, so any clickable view in bet_list_row will serve.
            delete = view.findViewById(R.id.delete);
        }
    }
}
