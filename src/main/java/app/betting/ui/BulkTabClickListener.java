/*
 * Click handler for the AllInOneBulk screen whose behaviour depends on the mode fixed at
 * construction. Mode 0 selects the open game: it sets betType to 0, styles the open tab as active
 * and the close tab as inactive, and empties the bet lists when openAvailable is not "1". Every
 * other mode finishes the activity.
 */
package app.betting.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.guru999.live.R;
import com.evveza.androidmatkaa.AllInOneBulk;

public final class BulkTabClickListener implements View.OnClickListener {
    public final int mode;
    public final AllInOneBulk bulk;

    public BulkTabClickListener(AllInOneBulk allInOneBulk, int i) {
        mode = i;
        bulk = allInOneBulk;
    }

    @Override
    public final void onClick(View page) {
        switch (mode) {
            case 0 -> {
                bulk.betType = 0;
                bulk.openGameView.setTextColor(bulk.getResources().getColor(R.color.accent));
                bulk.openGameView.setBackground(bulk.getResources().getDrawable(R.drawable.login_button_round));
                bulk.closeGameView.setTextColor(bulk.getResources().getColor(R.color.md_white_1000));
                bulk.closeGameView.setBackground(bulk.getResources().getDrawable(R.drawable.button_gray_round));
                // The three parallel lists are cleared together and handed to a fresh
                // BetListAdapter, so the list shows no stale rows. When openAvailable is "1", the
                // current bets stay.
                if (!bulk.openAvailable.equals("1")) {
                    bulk.numberList.clear();
                    bulk.amountList.clear();
                    bulk.typeList.clear();
                    RecyclerView.Adapter<BetListAdapter.ViewHolder> adapter = new BetListAdapter(bulk.numberList, bulk.amountList, bulk.typeList, bulk);
                    androidx.activity.BetHelpers.setLinearLayout(RecyclerView.VERTICAL, bulk.recyclerView);
                    bulk.recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }
            default -> {
                bulk.finish();
            }
        }
    }
}
