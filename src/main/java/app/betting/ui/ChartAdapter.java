/*
 * Adapter for the chart market list. Each row is a single inflated TextView holding the market
 * name. Binding attaches a ChartClickListener built with this adapter and the row's position.
 */
package app.betting.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.guru999.live.R;

import java.util.ArrayList;

/**
 * Chart markets: a row shows the market name; a click opens its chart.
 */
public final class ChartAdapter extends RecyclerView.Adapter<ChartAdapter.ViewHolder> {
    /**
     * The context is kept for the click listener to use through the adapter.
     */
    public final Context context;
    public final ArrayList<String> marketNames;

    public ChartAdapter(Context context, ArrayList<String> marketNames) {
        this.context = context;
        this.marketNames = marketNames;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of simple_list_item_3 must itself be a TextView, or this cast throws
        // ClassCastException.
        return new ViewHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_list_item_3, parent, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        holder.marketName.setText(marketNames.get(position));
        // A new listener is made on each bind, so a reused row gets the position it now shows.
        holder.itemView.setOnClickListener(new ChartClickListener(this, position));
    }

    @Override
    public final int getItemCount() {
        return marketNames.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The whole row view is this TextView.
         */
        public final TextView marketName;

        public ViewHolder(TextView view) {
            super(view);
            marketName = view;
        }
    }
}
