/*
 * RecyclerView adapter that lists CheckItem entries as a checkbox with a title, inflated from
 * item_checkbox. Each bound row gets a new ItemCheckListener that writes the box's state back into
 * the item's checked field. The list objects therefore hold the selections for the caller to read.
 */
package app.betting.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.guru999.live.R;
import com.evveza.androidmatkaa.GameHistory;

import java.util.List;

public final class CheckItemAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference; checked flags are written into these same objects.
     */
    public List<CheckItem> items;

    public CheckItemAdapter(List<CheckItem> items, GameHistory gameHistory) {
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.item_checkbox, parent, false);
        return new CheckItemViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckItemViewHolder view = (CheckItemViewHolder) holder;
        CheckItem item = items.get(position);

        view.label.setText(item.title);
        // The previous item's listener is dropped first, so setChecked does not write into it.
        view.checkBox.setOnCheckedChangeListener(null);
        // Restores the state from the model, since a recycled checkbox would otherwise show
        // whatever the previous row left.
        view.checkBox.setChecked(item.checked);
        view.checkBox.setOnCheckedChangeListener(new ItemCheckListener(this, item, position));

    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static final class CheckItemViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;
        public final TextView label;

        public CheckItemViewHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.checkbox);
            label = view.findViewById(R.id.textView);
        }
    }
}
