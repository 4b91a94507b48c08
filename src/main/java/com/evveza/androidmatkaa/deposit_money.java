/*
 * Collects a deposit amount and opens a payment page for it. Three views get DepositClickListener
 * codes 0, 1 and 2. validateAmount rejects an empty field, and startGatewayPayment builds a
 * gateway URL from the amount and the stored session, then opens it with a view intent.
 */
package com.evveza.androidmatkaa;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import androidx.activity.ComponentActivity;

import com.guru999.live.R;

import app.betting.ui.ApiHelper;
import app.betting.ui.DepositClickListener;

public class deposit_money extends ComponentActivity {
    public EditText amountInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_money);
        amountInput = findViewById(R.id.amount);
        findViewById(R.id.upigateway).setOnClickListener(new DepositClickListener(this, 0));
        findViewById(R.id.payminati).setOnClickListener(new DepositClickListener(this, 1));
        findViewById(R.id.manual).setOnClickListener(new DepositClickListener(this, 2));
    }

    public final boolean validateAmount() {
        // Only emptiness is tested; any non-empty text passes, and the error is shown on the field
        // itself.
        if (amountInput.getText().toString().isEmpty()) {
            amountInput.setError("Enter amount");
            return false;
        }
        return true;
    }

    /**
     * Opens the gateway's payment page; the payment itself is the gateway's business, nothing here
     * counts it as made.
     */
    public final void startGatewayPayment(String name) {
        if (validateAmount()) {
            // Both query values are URL-encoded. For example, name upi with amount 500 gives
            // apiBaseUrl + upi.php?amount=500&session= followed by the encoded session.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ApiHelper.apiBaseUrl + name + ".php?amount="
                    + Uri.encode(amountInput.getText().toString()) + "&session="
                    + Uri.encode(getSharedPreferences("cuevasoft", MODE_PRIVATE).getString("session", "")))));
        }
    }
}
