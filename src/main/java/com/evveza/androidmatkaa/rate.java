/*
 * Shows rate content fetched from rates.php. onCreate binds the content text, wires the WhatsApp
 * and home views, shows a progress dialog and queues a RateRequest whose response and error
 * listeners both receive this activity.
 */
package com.evveza.androidmatkaa;

import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.android.volley.toolbox.Volley;
import com.guru999.live.R;

import app.betting.ui.ActionClickListener;
import app.betting.ui.ApiHelper;
import app.betting.ui.ProgressDialogHelper;
import app.betting.ui.RateErrorListener;
import app.betting.ui.RateRequest;
import app.betting.ui.RateResponseListener;
import app.clicks.ClickDispatcher;

public class rate extends ComponentActivity {
    public ProgressDialogHelper progressDialog;
    public TextView contentText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate);
        contentText = findViewById(R.id.content);
        findViewById(R.id.whatsapp).setOnClickListener(new ActionClickListener(this, 21));
        findViewById(R.id.home).setOnClickListener(new ClickDispatcher(22, this));
        progressDialog = new ProgressDialogHelper(this);
        // Shown before the request is queued, so the dialog is up for the whole wait.
        progressDialog.show();
        Volley.newRequestQueue(this).add(new RateRequest(this, ApiHelper.apiBaseUrl + "rates.php",
                new RateResponseListener(this), new RateErrorListener(this)));
    }
}
