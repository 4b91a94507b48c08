/*
 * Shows the wallet layout and wires its three buttons. Back and ledger use WalletClickListener
 * with codes 0 and 1, and played uses an ActionClickListener with code 15.
 */
package com.evveza.androidmatkaa;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.guru999.live.R;

import app.betting.ui.ActionClickListener;
import app.betting.ui.WalletClickListener;

public class Wallet extends ComponentActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        // The second argument separates the back and ledger buttons, which share one listener
        // class.
        findViewById(R.id.back).setOnClickListener(new WalletClickListener(this, 0));
        findViewById(R.id.ledger).setOnClickListener(new WalletClickListener(this, 1));
        findViewById(R.id.played).setOnClickListener(new ActionClickListener(this, 15));
    }
}
