package app.betting.ui;

import android.content.Intent;
import android.view.View;

/**
 * Opens the screen of the clicked ItemAdapter row. The type is only stored on the field.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final ItemAdapter adapter;
    public final int type;
    public final ItemModel model;

    public ItemClickListener(ItemAdapter adapter, int type, ItemModel model) {
        this.adapter = adapter;
        this.type = type;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        adapter.context.startActivity(new Intent(adapter.context, model.target));
    }
}
