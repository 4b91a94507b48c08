/*
 * Click handler for the Wallet screen's buttons: index 0 acts as the back button, and any other
 * index opens the ledger activity in a new task.
 */
package app.betting.ui;

import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.Wallet;
import com.evveza.androidmatkaa.ledger;

public final class WalletClickListener implements View.OnClickListener{

    public final int index;
    public final Wallet wallet;

    public WalletClickListener(Wallet wallet,int index) {

        this.index = index;
        this.wallet = wallet;
    }

    @Override
    public final void onClick(final View v) {

        // Only 0 is special, so 1, 2 or any other value all open ledger.
        switch (index){
            case 0:
                wallet.onBackPressed();
                break;
            default:
                wallet.startActivity(new Intent(wallet, ledger.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
        }

    }
}
