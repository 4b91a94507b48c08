/*
 * Shows a list of strings as read-only rows in a RecyclerView, one betlayout row per item.
 * onCreateViewHolder inflates the row and wraps it in a BetViewHolder, which looks up the number
 * label and amount field once. onBindViewHolder then writes items[position] into the disabled
 * amount field and hides the number label.
 */
package app.betting.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.guru999.live.R;

import java.util.ArrayList;

public final class BetAdapter extends RecyclerView.Adapter {
    /**
     * The constructor replaces this initial list with the caller's own list, so the adapter and
     * caller share the same contents and getItemCount follows that list's size.
     */
    public ArrayList<String> items = new ArrayList<>();

    /**
     * Gains one "0" on every bind call, so its size counts bind calls rather than items.
     */
    public final ArrayList<String> pendingValues = new ArrayList<>();

    public BetAdapter(ArrayList<String> items) {
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.betlayout, parent, false);
        return new BetViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BetViewHolder pendingViewHolder = ((BetViewHolder)holder);

        pendingValues.add("0");
        pendingViewHolder.numberView.setVisibility(View.GONE);
        // The field only displays the item: focus, editing and clicks are all turned off, so the
        // text set below cannot be changed by the user.
        pendingViewHolder.amountField.setFocusable(false);
        pendingViewHolder.amountField.setEnabled(false);
        pendingViewHolder.amountField.setClickable(false);
        pendingViewHolder.amountField.setText(items.get(position));
        // Marking the holder as not recyclable keeps the RecyclerView from reusing this view for
        // another position.
        pendingViewHolder.setIsRecyclable(false);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final class BetViewHolder extends RecyclerView.ViewHolder {
        public final TextView numberView;
        public final EditText amountField;

        public BetViewHolder(View itemView) {
            super(itemView);
            numberView = (TextView)itemView.findViewById(R.id.number);
            amountField = (EditText)itemView.findViewById(R.id.amount);
        }
    }
}
