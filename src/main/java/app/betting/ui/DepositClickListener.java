/*
 * Routes a tap on a deposit option by its index: 0 and 1 each start a gateway payment named by a
 * fixed string, and any other index opens the manual request screen.
 */
package app.betting.ui;

import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.deposit_money;
import com.evveza.androidmatkaa.manual_request;

public final class DepositClickListener implements View.OnClickListener {
    public final int index;
    public final deposit_money activity;

    public DepositClickListener(deposit_money activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                activity.startGatewayPayment("upigateway");
                break;

            case 1:
                activity.startGatewayPayment("payminati");
                break;

            // Nothing happens unless validateAmount returns true; the entered text is passed
            // unparsed as the "amount" extra.
            default: {
                if (activity.validateAmount()) {
                    activity.startActivity(new Intent(activity, manual_request.class)
                            .putExtra("amount", activity.amountInput.getText().toString())
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        }
    }
}
