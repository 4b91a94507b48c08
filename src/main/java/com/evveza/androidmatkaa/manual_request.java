/*
 * Submits a manual deposit. The amount comes from the launching intent. Each tap on submit shows
 * the progress dialog and queues a Volley POST to manual_deposit.php, whose form fields come from
 * the stored session, that amount and the typed UTR. ManualRequestListener and
 * ManualRequestErrorListener, both given this activity, handle the reply.
 */
package com.evveza.androidmatkaa;

import android.os.Bundle;
import android.widget.EditText;

import androidx.activity.ComponentActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.android.volley.toolbox.StringRequest;
import com.guru999.live.R;

import java.util.HashMap;
import java.util.Map;

import app.betting.ui.ApiHelper;
import app.betting.ui.ManualRequestErrorListener;
import app.betting.ui.ManualRequestListener;
import app.betting.ui.ProgressDialogHelper;

public class manual_request extends ComponentActivity {
    public ProgressDialogHelper progressDialog;
    public String amount;
    public EditText utrInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_request);
        amount = getIntent().getStringExtra("amount");
        utrInput = findViewById(R.id.utr);
        progressDialog = new ProgressDialogHelper(this);
        findViewById(R.id.submit).setOnClickListener(v -> {
            progressDialog.show();
            Volley.newRequestQueue(this).add(new StringRequest(Request.Method.POST, ApiHelper.apiBaseUrl + "manual_deposit.php",
                    new ManualRequestListener(this), new ManualRequestErrorListener(this)) {
                @Override
                public Map<String, String> getParams() {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("session", getSharedPreferences("cuevasoft", MODE_PRIVATE).getString("session", null));
                    map.put("amount", amount);
                    map.put("utr", utrInput.getText().toString());
                    return map;
                }
            });
        });
    }
}
