/*
 * Handles taps on the game tiles of the games screen, where the index picks the game. Indexes 0
 * and 3 are gated by the activity's openAvailable flag and the rest by bidAvailable, and only the
 * exact string "1" opens a game. An open game empties the activity's shared numberList, runs one
 * or more load calls on the activity, and starts the game screen with the market, a game name and
 * that same list. A closed game shows the market_close dialog with the open and close results
 * instead, and its submit button dismisses it.
 */
package app.betting.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.guru999.live.R;
import com.evveza.androidmatkaa.OddEven;
import com.evveza.androidmatkaa.fullsangam;
import com.evveza.androidmatkaa.games;
import com.evveza.androidmatkaa.group_jodi;
import com.evveza.androidmatkaa.single_bet;
import com.evveza.androidmatkaa.single_panna_bulk;

import java.util.ArrayList;

/**
 * Holds the tile index and the games activity whose fields and load methods every branch reads.
 */
public final class GamesClickListener implements View.OnClickListener {
    public final int index;
    public final games activity;

    public GamesClickListener(games activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Index 0 opens jodi, 1 single patti, 2 double patti and 3 full sangam; every other index,
        // including a negative one, falls to the default branch.
        switch (index) {
            case 0:
                // equals is called on the flag itself, so it must be non-null; any value other
                // than "1", such as "0", shows the closed dialog.
                if (activity.openAvailable.equals("1")) {
                    // all is the activity's own list, not a copy, so clearing it drops entries
                    // left by an earlier tap, and the Intent below carries whatever
                    // loadJodiNumbers leaves in it.
                    ArrayList<String> all = activity.numberList;
                    all.clear();
                    activity.loadJodiNumbers();
                    // setFlags replaces any flags already on the Intent, leaving only
                    // FLAG_ACTIVITY_NEW_TASK; the raw openAvailable string is forwarded as
                    // "open_av".
                    activity.startActivity(new Intent(activity, group_jodi.class)
                            .putExtra("market", activity.market)
                            .putExtra("game", "jodi")
                            .putExtra("list", all)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("open_av", activity.openAvailable));
                } else {
                    // The dialog is built on activity.context, while the game screens are started
                    // from the activity itself.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
                    // Inflated with no parent; the view goes to the dialog helper below rather
                    // than into any container.
                    View v = LayoutInflater.from(activity.context).inflate(R.layout.market_close, null);
                    TextView open_result = v.findViewById(R.id.open_result);
                    TextView open_bid = v.findViewById(R.id.open_bid);
                    TextView close_result = v.findViewById(R.id.close_result);
                    TextView close_bid = v.findViewById(R.id.close_bid);
                    TextView market_names = v.findViewById(R.id.market_name);
                    TextView submit = v.findViewById(R.id.submit);
                    // open_result and open_bid both show openResult and close_result shows
                    // closeResult; close_bid is handed to the helper together with closeResult.
                    market_names.setText(activity.market);
                    open_result.setText(activity.openResult);
                    open_bid.setText(activity.openResult);
                    close_result.setText(activity.closeResult);
                    // The helper receives close_bid, closeResult, the builder, the inflated view
                    // and true, and returns the dialog that is shown below.
                    AlertDialog dialog = androidx.activity.BetHelpers.showTextAndCreateDialog(close_bid, activity.closeResult, builder, v, true);
                    // The transparent window background lets the inflated layout's own drawing
                    // replace the default dialog frame.
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.show();

                    // The dismiss listener is attached after show; each branch passes its own
                    // number to DialogDismissListener, here 17.
                    submit.setOnClickListener(new DialogDismissListener(dialog, 17));
                }
                break;

            case 1:
                // Single patti is gated by bidAvailable, yet the launch still forwards
                // openAvailable as "open_av".
                if (activity.bidAvailable.equals("1")) {
                    ArrayList<String> all = activity.numberList;
                    all.clear();
                    // Single and double patti reuse the same shared list, so each launch clears it
                    // first or entries from the previous game would remain.
                    activity.loadSinglePattiNumbers();
                    // Single patti opens the bulk entry screen, while double patti opens
                    // single_bet.
                    activity.startActivity(new Intent(activity, single_panna_bulk.class)
                            .putExtra("market", activity.market)
                            .putExtra("game", "singlepatti")
                            .putExtra("list", all)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("open_av", activity.openAvailable));
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
                    View v = LayoutInflater.from(activity.context).inflate(R.layout.market_close, null);
                    TextView open_result = v.findViewById(R.id.open_result);
                    TextView open_bid = v.findViewById(R.id.open_bid);
                    TextView close_result = v.findViewById(R.id.close_result);
                    TextView close_bid = v.findViewById(R.id.close_bid);
                    TextView market_names = v.findViewById(R.id.market_name);
                    TextView submit = v.findViewById(R.id.submit);
                    market_names.setText(activity.market);
                    open_result.setText(activity.openResult);
                    open_bid.setText(activity.openResult);
                    close_result.setText(activity.closeResult);
                    AlertDialog dialog = androidx.activity.BetHelpers.showTextAndCreateDialog(close_bid, activity.closeResult, builder, v, true);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.show();

                    // Same closed dialog as the jodi branch, differing only in the number 9.
                    submit.setOnClickListener(new DialogDismissListener(dialog, 9));
                }
                break;

            case 2:
                if (activity.bidAvailable.equals("1")) {
                    ArrayList<String> all = activity.numberList;
                    all.clear();
                    // loadDoublePattiNumbers is the only load here, so the list holds just what it
                    // leaves after the clear.
                    activity.loadDoublePattiNumbers();
                    activity.startActivity(new Intent(activity, single_bet.class)
                            .putExtra("market", activity.market)
                            .putExtra("game", "doublepatti")
                            .putExtra("list", all)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("open_av", activity.openAvailable));
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
                    View v = LayoutInflater.from(activity.context).inflate(R.layout.market_close, null);
                    TextView open_result = v.findViewById(R.id.open_result);
                    TextView open_bid = v.findViewById(R.id.open_bid);
                    TextView close_result = v.findViewById(R.id.close_result);
                    TextView close_bid = v.findViewById(R.id.close_bid);
                    TextView market_names = v.findViewById(R.id.market_name);
                    TextView submit = v.findViewById(R.id.submit);
                    market_names.setText(activity.market);
                    open_result.setText(activity.openResult);
                    open_bid.setText(activity.openResult);
                    close_result.setText(activity.closeResult);
                    AlertDialog dialog = androidx.activity.BetHelpers.showTextAndCreateDialog(close_bid, activity.closeResult, builder, v, true);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.show();

                    submit.setOnClickListener(new DialogDismissListener(dialog, 11));
                }
                break;

            case 3:
                if (activity.openAvailable.equals("1")) {
                    // numberList is cleared first, then these three loaders run in this order before
                    // the list is passed on. No "open_av" extra is sent to this screen.
                    activity.numberList.clear();
                    activity.loadSinglePattiNumbers();
                    activity.loadDoublePattiNumbers();
                    activity.loadFullSangamNumbers();
                    // The list extra is read from activity.numberList after all three loads, the
                    // same object the other branches alias as all.
                    activity.startActivity(new Intent(activity, fullsangam.class)
                            .putExtra("market", activity.market)
                            .putExtra("game", "fullsangam")
                            .putExtra("list", activity.numberList)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
                    View v = LayoutInflater.from(activity.context).inflate(R.layout.market_close, null);
                    TextView open_result = v.findViewById(R.id.open_result);
                    TextView open_bid = v.findViewById(R.id.open_bid);
                    TextView close_result = v.findViewById(R.id.close_result);
                    TextView close_bid = v.findViewById(R.id.close_bid);
                    TextView market_names = v.findViewById(R.id.market_name);
                    TextView submit = v.findViewById(R.id.submit);
                    market_names.setText(activity.market);
                    open_result.setText(activity.openResult);
                    open_bid.setText(activity.openResult);
                    close_result.setText(activity.closeResult);
                    AlertDialog dialog = androidx.activity.BetHelpers.showTextAndCreateDialog(close_bid, activity.closeResult, builder, v, true);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.show();

                    // Full sangam's closed dialog differs only in passing 13.
                    submit.setOnClickListener(new DialogDismissListener(dialog, 13));
                }
                break;

            default:
                // Opens OddEven with game "single" after loadSingleNumbers, gated by bidAvailable.
                if (activity.bidAvailable.equals("1")) {
                    ArrayList<String> all = activity.numberList;
                    all.clear();
                    activity.loadSingleNumbers();
                    activity.startActivity(new Intent(activity, OddEven.class)
                            .putExtra("market", activity.market)
                            .putExtra("game", "single")
                            .putExtra("list", all)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("open_av", activity.openAvailable));
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
                    View v = LayoutInflater.from(activity.context).inflate(R.layout.market_close, null);
                    TextView open_result = v.findViewById(R.id.open_result);
                    TextView open_bid = v.findViewById(R.id.open_bid);
                    TextView close_result = v.findViewById(R.id.close_result);
                    TextView close_bid = v.findViewById(R.id.close_bid);
                    TextView market_names = v.findViewById(R.id.market_name);
                    TextView submit = v.findViewById(R.id.submit);
                    market_names.setText(activity.market);
                    open_result.setText(activity.openResult);
                    open_bid.setText(activity.openResult);
                    close_result.setText(activity.closeResult);
                    AlertDialog dialog = androidx.activity.BetHelpers.showTextAndCreateDialog(close_bid, activity.closeResult, builder, v, true);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.show();

                    // The fallback branch passes 16; it is the last branch, so no break is needed.
                    submit.setOnClickListener(new DialogDismissListener(dialog, 16));
                }
        }
    }
}
