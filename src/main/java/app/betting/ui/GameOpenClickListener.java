/*
 * Opens the betting screen for one game type of a market, or, when that game is not available,
 * shows a market-closed dialog with the market's results. The type given at construction picks
 * both the target activity and which availability flag of the games activity gates it. On the open
 * path the handler refills game.numberList through one of the games loaders where needed and
 * passes market, a game label, the list and usually the open flag as intent extras. On the closed
 * path it inflates market_close, fills it from game.market, openResult and closeResult, and wires
 * its submit button to a DialogDismissListener.
 */
package app.betting.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.guru999.live.R;
import com.evveza.androidmatkaa.FamilySangam;
import com.evveza.androidmatkaa.RedBracket;
import com.evveza.androidmatkaa.SpMotor;
import com.evveza.androidmatkaa.games;
import com.evveza.androidmatkaa.group_jodi;
import com.evveza.androidmatkaa.single_panna_bulk;

public final class GameOpenClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick by the "game" extra it sends: 0 "Two Digit Panel", 1
     * "singlepatti", 2 "doublepatti", 3 "fullsangam", and any other value "jodi".
     */
    public final int type;
    /**
     * The games activity that holds the market state and the shared number list; it also serves as
     * the Context for every intent started here.
     */
    public final games game;


    public GameOpenClickListener(games game, int type) {

        this.type = type;
        this.game = game;
    }

    @Override
    public final void onClick(View v) {
        // Cases 0, 1 and 2 check game.bidAvailable. Case 3 and default check
        // game.openAvailable. Only the exact string "1" counts as open.
        switch (type) {
            case 0:
              // An availability value of null would throw here, because equals is called on the
              // field itself.
              if (game.bidAvailable.equals("1")) {
                  // numberList is shared by every case and is cleared before the load, so the list
                  // sent as the extra does not start with numbers from an earlier click.
                  game.numberList.clear();
                  game.loadJodiNumbers();
                  Log.e("number_in_game", game.numberList.toString());
                  Intent registerIntent = new Intent(game, group_jodi.class);
                  registerIntent.putExtra("market", game.market);
                  registerIntent.putExtra("game", "Two Digit Panel");
                  // The extra is read from numberList after the loader has run, so it carries this
                  // click's numbers.
                  registerIntent.putExtra("list", game.numberList);
                  // setFlags replaces any flags already on the intent, so NEW_TASK is the only
                  // flag set.
                  registerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  // open_av carries openAvailable even though bidAvailable gated this branch, so
                  // the target screen learns the open state separately.
                  registerIntent.putExtra("open_av", game.openAvailable);
                  game.startActivity(registerIntent);

                    } else {
                    // The dialog shows openResult in both the open result and open bid fields, and
                    // closeResult in both close fields.
                    AlertDialog.Builder b = new AlertDialog.Builder(game.context);
                    // Inflated with a null parent, so the root layout params are not applied; the
                    // view reaches the dialog through setView.
                    View view = LayoutInflater.from(game.context).inflate(R.layout.market_close, null);
                    TextView open_result = view.findViewById(R.id.open_result);
                    TextView open_bid = view.findViewById(R.id.open_bid);
                    TextView close_result = view.findViewById(R.id.close_result);
                    TextView close_bid = view.findViewById(R.id.close_bid);
                    TextView market_name = view.findViewById(R.id.market_name);
                    TextView submit = view.findViewById(R.id.submit);

                    market_name.setText(game.market);
                    open_result.setText(game.openResult);
                    // open_bid gets the same openResult text as open_result, so the two fields
                    // always match.
                    open_bid.setText(game.openResult);
                    close_result.setText(game.closeResult);
                    close_bid.setText(game.closeResult);
                    b.setView(view);
                    // Cancelable, so the dialog can also be dismissed by back or an outside touch,
                    // not only by submit.
                    b.setCancelable(true);
                    AlertDialog d = b.create();

                    // getWindow is used after create and before show; the transparent background
                    // lets the layout's own background form the dialog's visible shape.
                    d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    d.show();

                    // Attached after show; the number passed is only stored by
                    // DialogDismissListener, so every closed dialog behaves the same when submit
                    // is pressed.
                    submit.setOnClickListener(new DialogDismissListener(d,14));

                }
                break;
            case 1:
                // Same flow as case 0, but loadSinglePattiNumbers fills the list and SpMotor
                // receives it.
                if (game.bidAvailable.equals("1")) {

                    game.numberList.clear();
                    game.loadSinglePattiNumbers();
                    Intent registerIntent = new Intent(game, SpMotor.class);
                    registerIntent.putExtra("market", game.market);
                    registerIntent.putExtra("game", "singlepatti");
                    registerIntent.putExtra("list", game.numberList);
                    registerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    registerIntent.putExtra("open_av", game.openAvailable);
                    game.startActivity(registerIntent);

                } else {
                    AlertDialog.Builder b = new AlertDialog.Builder(game.context);
                    View view = LayoutInflater.from(game.context).inflate(R.layout.market_close, null);
                    TextView open_result = view.findViewById(R.id.open_result);
                    TextView open_bid = view.findViewById(R.id.open_bid);
                    TextView close_result = view.findViewById(R.id.close_result);
                    TextView close_bid = view.findViewById(R.id.close_bid);
                    TextView market_name = view.findViewById(R.id.market_name);
                    TextView submit = view.findViewById(R.id.submit);

                    market_name.setText(game.market);
                    open_result.setText(game.openResult);
                    open_bid.setText(game.openResult);
                    close_result.setText(game.closeResult);
                    close_bid.setText(game.closeResult);
                    b.setView(view);
                    b.setCancelable(true);
                    AlertDialog d = b.create();
                    d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    d.show();

                    // This dialog's submit button only dismisses it, as in the other closed
                    // branches.
                    submit.setOnClickListener(new DialogDismissListener(d,8));

                }
                break;
            case 3:
                // Gated by openAvailable rather than bidAvailable, unlike cases 0 to 2.
                if (game.openAvailable.equals("1")) {

                    Intent registerIntent = new Intent(game, FamilySangam.class);
                    registerIntent.putExtra("market", game.market);
                    registerIntent.putExtra("game", "fullsangam");
                    // No loader runs in this branch, so the list sent is whatever numberList
                    // already holds, and no open_av extra is added.
                    registerIntent.putExtra("list", game.numberList);
                    registerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    game.startActivity(registerIntent);

                } else {
                    AlertDialog.Builder b = new AlertDialog.Builder(game.context);
                    View view = LayoutInflater.from(game.context).inflate(R.layout.market_close, null);
                    TextView open_result = view.findViewById(R.id.open_result);
                    TextView open_bid = view.findViewById(R.id.open_bid);
                    TextView close_result = view.findViewById(R.id.close_result);
                    TextView close_bid = view.findViewById(R.id.close_bid);
                    TextView market_name = view.findViewById(R.id.market_name);
                    TextView submit = view.findViewById(R.id.submit);

                    market_name.setText(game.market);
                    open_result.setText(game.openResult);
                    open_bid.setText(game.openResult);
                    close_result.setText(game.closeResult);
                    close_bid.setText(game.closeResult);
                    b.setView(view);
                    b.setCancelable(true);
                    AlertDialog d = b.create();

                    d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    d.show();

                    submit.setOnClickListener(new DialogDismissListener(d,15));

                }
                break;
            default:
                // Any type outside 0 to 3, for example 4 or -1, lands here: jodi numbers are
                // loaded and RedBracket is opened, gated by openAvailable.
                if (game.openAvailable.equals("1")) {
                    game.numberList.clear();
                    // Uses the same loader as case 0, so both game labels send the same kind of
                    // number list.
                    game.loadJodiNumbers();
                    Intent registerIntent = new Intent(game, RedBracket.class);
                    registerIntent.putExtra("market", game.market);
                    registerIntent.putExtra("game", "jodi");
                    registerIntent.putExtra("list", game.numberList);
                    registerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    registerIntent.putExtra("open_av", game.openAvailable);
                    game.startActivity(registerIntent);

                } else {

                    AlertDialog.Builder b = new AlertDialog.Builder(game.context);
                    View view = LayoutInflater.from(game.context).inflate(R.layout.market_close, null);
                    TextView open_result = view.findViewById(R.id.open_result);
                    TextView open_bid = view.findViewById(R.id.open_bid);
                    TextView close_result = view.findViewById(R.id.close_result);
                    TextView close_bid = view.findViewById(R.id.close_bid);
                    TextView market_name = view.findViewById(R.id.market_name);
                    TextView submit = view.findViewById(R.id.submit);

                    market_name.setText(game.market);
                    open_result.setText(game.openResult);
                    open_bid.setText(game.openResult);
                    close_result.setText(game.closeResult);
                    close_bid.setText(game.closeResult);
                    b.setView(view);
                    b.setCancelable(true);
                    AlertDialog d = b.create();

                    d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    d.show();

                    submit.setOnClickListener(new DialogDismissListener(d,8));

                }
                break;
            // Appearing after default does not matter: switch matches case labels by value, so a
            // type of 2 still comes here.
            case 2:
               if (game.bidAvailable.equals("1")) {
                    game.numberList.clear();
                    // loadDoublePattiNumbers fills the list, which single_panna_bulk receives with
                    // the "doublepatti" label.
                    game.loadDoublePattiNumbers();
                    Intent registerIntent = new Intent(game, single_panna_bulk.class);
                    registerIntent.putExtra("market", game.market);
                    registerIntent.putExtra("game", "doublepatti");
                    registerIntent.putExtra("list", game.numberList);
                    registerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    registerIntent.putExtra("open_av", game.openAvailable);
                    game.startActivity(registerIntent);

               } else {
                    AlertDialog.Builder b = new AlertDialog.Builder(game.context);
                    View view = LayoutInflater.from(game.context).inflate(R.layout.market_close, null);
                    TextView open_result = view.findViewById(R.id.open_result);
                    TextView open_bid = view.findViewById(R.id.open_bid);
                    TextView close_result = view.findViewById(R.id.close_result);
                    TextView close_bid = view.findViewById(R.id.close_bid);
                    TextView market_name = view.findViewById(R.id.market_name);
                    TextView submit = view.findViewById(R.id.submit);

                    market_name.setText(game.market);
                    open_result.setText(game.openResult);
                    open_bid.setText(game.openResult);
                    close_result.setText(game.closeResult);
                    close_bid.setText(game.closeResult);
                    b.setView(view);
                    b.setCancelable(true);
                    AlertDialog d = b.create();

                    d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    d.show();

                    // Closes this dialog only; the market state in game is left unchanged.
                    submit.setOnClickListener(new DialogDismissListener(d,15));

                }


                break;

        }
    }

}
