/*
 * Checkbox listener that copies each checked change into its one CheckItem's checked field, so the
 * model follows what the user ticks.
 */
package app.betting.ui;

import android.widget.CompoundButton;

public final class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckItem item;
    public final CheckItemAdapter adapter;

    public ItemCheckListener(CheckItemAdapter adapter, CheckItem item, int position) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        item.checked = isChecked;
    }
}
