/*
 * RecyclerView adapter for ItemModel tiles inflated from layout_item. Binding sets each tile's
 * image, title, image background and line colour from the model's resource ids. It also attaches
 * an ItemClickListener built with the value 1 and the model.
 */
package app.betting.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.guru999.live.R;

import java.util.ArrayList;
import java.util.List;

public final class ItemAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<ItemModel> items;

    public ItemAdapter(Context context, ArrayList<ItemModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.layout_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder view = (ItemViewHolder) holder;
        ItemModel itemModel = items.get(position);
        view.imageView.setImageResource(itemModel.imageRes);
        view.titleView.setText(itemModel.title);

        view.imageView.setBackgroundResource(itemModel.backgroundRes);
        // colorRes is a colour resource id, so it is first resolved through the adapter's context
        // into a colour int; setBackgroundColor expects the resolved colour, not the id.
        int lineColor = ContextCompat.getColor(context, itemModel.colorRes);
        view.lineView.setBackgroundColor(lineColor);

        // A new listener is attached on each bind, replacing the one left from the row this view
        // last showed.
        view.itemView.setOnClickListener(new ItemClickListener(this, 1, itemModel));


    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView titleView;
        public final View lineView;

        public ItemViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.item_image);
            titleView = view.findViewById(R.id.item_title);
            lineView = view.findViewById(R.id.view_line);
        }
    }
}
