/*
 * Shows the withdraw details layout and attaches two click listeners built with this activity:
 * ClickDispatcher code 15 on the back view and ActionClickListener code 16 on the my_bids view.
 */
package com.evveza.androidmatkaa;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.guru999.live.R;

import app.betting.ui.ActionClickListener;
import app.clicks.ClickDispatcher;

public class WithdrawDetails extends ComponentActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_details);
        findViewById(R.id.back).setOnClickListener(new ClickDispatcher(15, this));
        findViewById(R.id.my_bids).setOnClickListener(new ActionClickListener(this, 16));
    }
}
