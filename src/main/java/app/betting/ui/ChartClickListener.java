/*
 * Opens the chart screen for one market row: a tap logs the panel results URL, then starts the
 * chart activity with an "href" extra built from the API base, "/results/panel/" and the row's
 * market name.
 */
package app.betting.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.evveza.androidmatkaa.charts;

import java.net.URLEncoder;

public final class ChartClickListener implements View.OnClickListener {
    public final ChartAdapter adapter;
    public final int position;

    public ChartClickListener(ChartAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The market name is form-encoded, so a space becomes "+".
        Log.e("href", ApiHelper.apiUrl+"/results/panel/" + URLEncoder.encode(adapter.marketNames.get(position)));
        adapter.context.startActivity(
                new Intent(adapter.context, charts.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("href", androidx.activity.ScreenHelpers.builderOf(ApiHelper.apiUrl, "/results/panel/")
                                .append(URLEncoder.encode(adapter.marketNames.get(position))).toString())
        );
    }
}
