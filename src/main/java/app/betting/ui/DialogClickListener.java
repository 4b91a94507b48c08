/*
 * Click handler for one button, with the action chosen by kind. Kind 0 closes the session dialog,
 * clears SessionMonitor's expired flag and starts LockScreen. Kind 7 sends RedBracket's bets
 * through BetRequest.send. Every other kind sends digit_based_jodi's bets the same way. Replies go
 * to BetResponseListener with this dialog.
 */
package app.betting.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.LockScreen;
import com.evveza.androidmatkaa.RedBracket;
import com.evveza.androidmatkaa.digit_based_jodi;

/**
 * Kind 0 closes AllInOneBulk's session dialog and opens the lock screen; kinds 7 (RedBracket) and
 * 11 (digit_based_jodi) submit the bets of the bet_confirm dialog.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final Context context;
    public final int kind;
    public final Dialog dialog;

    public DialogClickListener(Context context, int kind, Dialog dialog) {
        this.context = context;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                // The flag is cleared before LockScreen opens.
                SessionMonitor.sessionExpired = false;
                context.startActivity(new Intent(context, LockScreen.class));
                break;
            case 7: {
                // The cast requires context to be a RedBracket; anything else throws
                // ClassCastException.
                RedBracket redBracket = (RedBracket) context;
                BetRequest.send(redBracket, dialog, redBracket.marketName, redBracket.game, redBracket.numberString, redBracket.amounts, redBracket.typeString, redBracket.totalAmount);
            }
            break;
            // Any kind other than 0 or 7 takes this branch, so context must be a digit_based_jodi.
            default: {
                digit_based_jodi digitBasedJodi = (digit_based_jodi) context;
                BetRequest.send(digitBasedJodi, dialog, digitBasedJodi.market, digitBasedJodi.game, digitBasedJodi.numbersCsv, digitBasedJodi.amounts, digitBasedJodi.typesCsv, digitBasedJodi.totalAmount);
            }
        }
    }
}
