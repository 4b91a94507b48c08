/*
 * Read-only list adapter for the bet_confirm dialog. It inflates bet_confirm_row for each row and
 * fills its number, amount and type from the same index of three parallel lists. There is no click
 * handling.
 */
package app.betting.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.guru999.live.R;

import java.util.ArrayList;

/**
 * Read-only rows of the bet_confirm dialog: entry i of numbers, amounts and types.
 */
public final class BetConfirmAdapter extends RecyclerView.Adapter<BetConfirmAdapter.ViewHolder> {
    /**
     * The three lists keep the caller's references, so the caller's later changes show up on the
     * next bind.
     */
    public final ArrayList<String> numbers;
    public final ArrayList<String> amounts;
    public final ArrayList<String> types;

    public BetConfirmAdapter(ArrayList<String> numbers, ArrayList<String> amounts, ArrayList<String> types) {
        this.numbers = numbers;
        this.amounts = amounts;
        this.types = types;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bet_confirm_row, parent, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        // amounts and types must be at least as long as numbers, or binding a row throws
        // IndexOutOfBoundsException.
        holder.number.setText(numbers.get(position));
        holder.amount.setText(amounts.get(position));
        holder.type.setText(types.get(position));
    }

    @Override
    public final int getItemCount() {
        // numbers alone sets the row count.
        return numbers.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView number;
        public final TextView amount;
        public final TextView type;

        public ViewHolder(View view) {
            super(view);
            // The view IDs must exist in bet_confirm_row, or these fields are null and binding
            // fails.
            number = view.findViewById(R.id.number);
            amount = view.findViewById(R.id.amount);
            type = view.findViewById(R.id.type);
        }
    }
}
