/*
 * Takes an amount, a mobile number and a password for a coin transfer. Each submit shows the
 * progress dialog and queues a TransferRequest to transfer_coins.php. The request carries a
 * TransferResponseListener and a TransferErrorListener, and the request and both listeners are
 * given this activity.
 */
package com.evveza.androidmatkaa;

import android.os.Bundle;
import android.widget.EditText;

import androidx.activity.ComponentActivity;

import com.android.volley.toolbox.Volley;
import com.guru999.live.R;

import app.betting.ui.ApiHelper;
import app.betting.ui.ProgressDialogHelper;
import app.betting.ui.TransferErrorListener;
import app.betting.ui.TransferRequest;
import app.betting.ui.TransferResponseListener;

public class TransferCoin extends ComponentActivity {
    public ProgressDialogHelper progressDialog;
    public EditText amountInput;
    public EditText mobileInput;
    public EditText passwordInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_coin);
        amountInput = findViewById(R.id.amount);
        mobileInput = findViewById(R.id.mobile);
        passwordInput = findViewById(R.id.password);
        // Made once here and reused for every submit.
        progressDialog = new ProgressDialogHelper(this);
        findViewById(R.id.submit).setOnClickListener(v -> {
            progressDialog.show();
            // A new request queue is built on each tap.
            Volley.newRequestQueue(this).add(new TransferRequest(this, ApiHelper.apiBaseUrl + "transfer_coins.php",
                    new TransferResponseListener(this), new TransferErrorListener(this)));
        });
    }
}
