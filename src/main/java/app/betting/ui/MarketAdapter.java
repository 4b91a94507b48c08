/*
 * Adapter for the main screen's market list. It inflates market_row and fills the name, result and
 * open and close times from the same index. Each row gets a GameClickListener built with this
 * adapter and the row's position. The lists and context stay public for that listener to read.
 */
package app.betting.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.guru999.live.R;

import java.util.ArrayList;

/**
 * The main screen's market list: a row shows the market, its result and times; a click opens its games.
 * The six lists are index-aligned.
 */
public final class MarketAdapter extends RecyclerView.Adapter<MarketAdapter.ViewHolder> {
    /**
     * The context is held so click listeners can reach it through the adapter.
     */
    public final Context context;
    public final ArrayList<String> markets;
    /**
     * The open and close state lists are held, but binding does not read them.
     */
    public final ArrayList<String> openStates;
    public final ArrayList<String> closeStates;
    public final ArrayList<String> openTimes;
    public final ArrayList<String> closeTimes;
    public final ArrayList<String> results;

    public MarketAdapter(Context context, ArrayList<String> markets, ArrayList<String> openStates, ArrayList<String> closeStates,
                         ArrayList<String> openTimes, ArrayList<String> closeTimes, ArrayList<String> results) {
        this.context = context;
        this.markets = markets;
        this.openStates = openStates;
        this.closeStates = closeStates;
        this.openTimes = openTimes;
        this.closeTimes = closeTimes;
        this.results = results;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.market_row, parent, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        // Binding reads index position from markets, results, openTimes and closeTimes, so each
        // must be at least as long as markets.
        holder.marketName.setText(markets.get(position));
        holder.result.setText(results.get(position));
        holder.openTime.setText(openTimes.get(position));
        holder.closeTime.setText(closeTimes.get(position));
        // A fresh listener on each bind keeps a recycled row pointing at the position it now
        // shows.
        holder.itemView.setOnClickListener(new GameClickListener(this, position));
    }

    @Override
    public final int getItemCount() {
        // markets alone sets the row count; shorter parallel lists throw IndexOutOfBoundsException
        // when a row is bound.
        return markets.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView marketName;
        public final TextView result;
        public final TextView openTime;
        public final TextView closeTime;

        public ViewHolder(View view) {
            super(view);
            // These IDs must exist in market_row, or the fields are null and binding fails.
            marketName = view.findViewById(R.id.market_name);
            result = view.findViewById(R.id.result);
            openTime = view.findViewById(R.id.open_time);
            closeTime = view.findViewById(R.id.close_time);
        }
    }
}
