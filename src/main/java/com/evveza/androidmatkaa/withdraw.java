/*
 * Shows a withdrawal-info screen. onCreate binds the content, timing, bank-detail and
 * payment-handle views, wires the help button, shows a progress dialog, and posts the stored
 * session to withdraw_info.php. The reply goes to WithdrawResponseHandler and any failure to
 * WithdrawErrorHandler. Both handlers receive this activity, so every public view field and
 * progressDialog must be set before the request is queued.
 */
package com.evveza.androidmatkaa;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.android.volley.toolbox.StringRequest;
import com.guru999.live.R;

import java.util.HashMap;
import java.util.Map;

import app.betting.ui.ActionClickListener;
import app.betting.ui.ApiHelper;
import app.betting.ui.ProgressDialogHelper;
import app.betting.ui.WithdrawErrorHandler;
import app.betting.ui.WithdrawResponseHandler;

public class withdraw extends ComponentActivity {
    /**
     * Created and shown just before the request is sent. It is kept in a field so code holding
     * this activity can still reach it once the reply arrives.
     */
    public ProgressDialogHelper progressDialog;
    public TextView contentText;
    public TextView timingText;
    public LinearLayout bankDetailsLayout;
    public TextView accountNumberText;
    public TextView accountNameText;
    public TextView ifscText;
    public TextView bankNameText;
    public TextView upiText;
    public TextView paytmText;
    public TextView phonepeText;
    public TextView gpayText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        contentText = findViewById(R.id.content);
        timingText = findViewById(R.id.timing);
        bankDetailsLayout = findViewById(R.id.bank_details);
        accountNumberText = findViewById(R.id.acno);
        accountNameText = findViewById(R.id.name);
        ifscText = findViewById(R.id.ifsc);
        bankNameText = findViewById(R.id.bank);
        upiText = findViewById(R.id.upi);
        paytmText = findViewById(R.id.paytm);
        phonepeText = findViewById(R.id.phonepe);
        gpayText = findViewById(R.id.gpay);
        // Any kind without a case of its own is the help link.
        findViewById(R.id.help).setOnClickListener(new ActionClickListener(this, 24));

        progressDialog = new ProgressDialogHelper(this);
        progressDialog.show();
        // A new request queue is built on each onCreate. The POST goes to the API base URL joined
        // with the endpoint name.
        Volley.newRequestQueue(this).add(new StringRequest(Request.Method.POST, ApiHelper.apiBaseUrl + "withdraw_info.php",
                new WithdrawResponseHandler(this), new WithdrawErrorHandler(this)) {
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> map = new HashMap<>();
                // Sends the value saved under "session" in the "cuevasoft" preferences. If nothing
                // is saved there, the map holds null for this key.
                map.put("session", getSharedPreferences("cuevasoft", MODE_PRIVATE).getString("session", null));
                return map;
            }
        });
    }
}
