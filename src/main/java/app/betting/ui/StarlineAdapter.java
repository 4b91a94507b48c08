/*
 * Binds two parallel lists, market names and results, to RecyclerView rows inflated from
 * starline_row. The row count comes from marketNames alone, and each bound row gets a click
 * listener that carries this adapter and the row's position.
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
 * Starline markets: a row shows the market and its result; a click shows the closed-market popup.
 */
public final class StarlineAdapter extends RecyclerView.Adapter<StarlineAdapter.ViewHolder> {
    public final Context context;
    public final ArrayList<String> marketNames;
    public final ArrayList<String> results;

    public StarlineAdapter(Context context, ArrayList<String> marketNames, ArrayList<String> results) {
        this.context = context;
        this.marketNames = marketNames;
        this.results = results;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.starline_row, parent, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        holder.marketName.setText(marketNames.get(position));
        // results must be at least as long as marketNames, or get throws IndexOutOfBoundsException
        // for the extra rows.
        holder.result.setText(results.get(position));
        // A new listener is set on every bind, so a recycled row drops the position it had before.
        holder.itemView.setOnClickListener(new MarketCloseDialogListener(this, position));
    }

    @Override
    public final int getItemCount() {
        return marketNames.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView marketName;
        public final TextView result;

        public ViewHolder(View view) {
            super(view);
            marketName = view.findViewById(R.id.market_name);
            result = view.findViewById(R.id.result);
        }
    }
}
