/*
 * Click handler for the submit button of AllInOneBulk's bet_confirm dialog. It sends that screen's
 * bets through BetRequest.send, so the reply goes to BetResponseListener with this dialog.
 */
package app.betting.ui;

import android.app.Dialog;
import android.view.View;

import com.evveza.androidmatkaa.AllInOneBulk;

/**
 * Submit of AllInOneBulk's bet_confirm dialog: sends its bets through BetRequest.
 */
public final class BetSubmitListener implements View.OnClickListener {
    public final AllInOneBulk bulk;
    /**
     * kind is only stored.
     */
    public final int kind;
    public final Dialog dialog;

    public BetSubmitListener(AllInOneBulk bulk, int kind, Dialog dialog) {
        this.bulk = bulk;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The screen's fields are read at click time, so any edits made while the dialog is open
        // are sent.
        BetRequest.send(bulk, dialog, bulk.market, bulk.game, bulk.numberString, bulk.amountList, bulk.typeString, bulk.totalSum);
    }
}
