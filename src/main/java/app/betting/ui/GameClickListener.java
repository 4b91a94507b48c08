/*
 * Click handler that opens the games screen for one market row of MarketAdapter, passing the
 * market, its open and close states, and its times as extras. Each value is read from
 * MarketAdapter's parallel lists at the stored position at click time, so those lists must still
 * be index-aligned then. "timing" joins the two times with a hyphen, so "10:00" and "11:00" give
 * "10:00-11:00".
 */
package app.betting.ui;

import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.games;

public final class GameClickListener implements View.OnClickListener {
    public final int position;
    public final MarketAdapter parent;

    public GameClickListener(MarketAdapter parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public final void onClick(View page) {
        parent.context.startActivity(new Intent(parent.context, games.class)
                .putExtra("market", parent.markets.get(position))
                .putExtra("is_open", parent.openStates.get(position))
                .putExtra("is_close", parent.closeStates.get(position))
                .putExtra("open_time", parent.openTimes.get(position))
                .putExtra("close_time", parent.closeTimes.get(position))
                .putExtra("timing", parent.openTimes.get(position) + "-" + parent.closeTimes.get(position))
        );
    }
}
