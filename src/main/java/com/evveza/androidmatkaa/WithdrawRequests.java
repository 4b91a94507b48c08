/*
 * Shows the withdraw request history. onCreate finds the list container, wires the back view and
 * opens a progress dialog. It then passes the list, the dialog and the withdraw_requests.php
 * endpoint to DepositHistory.showHistory, with a WithdrawRequestsErrorHandler for this activity.
 */
package com.evveza.androidmatkaa;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;

import com.guru999.live.R;

import app.betting.ui.WithdrawRequestsErrorHandler;
import app.betting.ui.ProgressDialogHelper;
import app.clicks.ClickDispatcher;

public class WithdrawRequests extends ComponentActivity {
    public ProgressDialogHelper progressDialog;
    public LinearLayout list;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_requests);
        list = findViewById(R.id.list);
        findViewById(R.id.back).setOnClickListener(new ClickDispatcher(16, this));

        // Kept in a field and shown before showHistory, so the same instance is shown during the
        // load and handed to the loader.
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.show();
        DepositHistory.showHistory(this, list, progressDialog, "withdraw_requests.php", new WithdrawRequestsErrorHandler(this));
    }
}
