/*
 * Shows the closed-market dialog for one starline row, filling in the market name and result from
 * the adapter's marketNames and results lists at the same position, so both lists must hold that
 * index. The dialog can be cancelled with back or a tap outside it, and its submit button
 * dismisses it through DialogDismissListener with the number 5.
 */
package app.betting.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.guru999.live.R;

public final class MarketCloseDialogListener implements View.OnClickListener {
    public final StarlineAdapter adapter;
    public final int position;

    public MarketCloseDialogListener(StarlineAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        View v = LayoutInflater.from(adapter.context).inflate(R.layout.market_close_starline, null);
        TextView open_result = v.findViewById(R.id.open_result);
        TextView open_bid = v.findViewById(R.id.open_bid);
        TextView market_names = v.findViewById(R.id.market_name);
        TextView submit = v.findViewById(R.id.submit);
        market_names.setText(adapter.marketNames.get(position));
        open_result.setText(adapter.results.get(position));
        // open_result and open_bid both show the same results entry.
        open_bid.setText(adapter.results.get(position));
        builder.setView(v);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        submit.setOnClickListener(new DialogDismissListener(dialog, 5));
    }
}
