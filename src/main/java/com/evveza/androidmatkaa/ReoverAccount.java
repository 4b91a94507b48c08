/*
 * Requests a recovery OTP for the "mobile" extra as soon as the screen opens. resendOtp posts to
 * recover_account.php and, on success, stores the returned otp and account data in fields. It also
 * starts a 30-second countdown on the resend label. Submit goes to an ActionClickListener with
 * code 12 and resend to a ClickDispatcher with code 12, both given this activity.
 */
package com.evveza.androidmatkaa;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.guru999.live.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.betting.ui.ActionClickListener;
import app.betting.ui.ApiHelper;
import app.clicks.ClickDispatcher;

/**
 * Account recovery for the "mobile" extra: recover_account.php sends the OTP and the account; verify
 * (ActionClickListener 12) stores the account with a new MPIN.
 */
public class ReoverAccount extends ComponentActivity {
    /**
     * Null until a successful recover_account.php reply sets it.
     */
    public String otp;
    public EditText otpInput;
    public EditText mpinInput;
    /**
     * Null until a successful reply sets it.
     */
    public JSONObject accountData;
    public TextView resendButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reover_account);
        otpInput = findViewById(R.id.otp);
        mpinInput = findViewById(R.id.mpin);
        resendButton = findViewById(R.id.resend);
        findViewById(R.id.submit).setOnClickListener(new ActionClickListener(this, 12));
        resendButton.setOnClickListener(new ClickDispatcher(12, this));
        // Starts the first request and countdown immediately.
        resendOtp();
    }

    /** Sends the OTP again and counts the resend button down for 30 seconds. */
    public void resendOtp() {
        StringRequest request = new StringRequest(Request.Method.POST, ApiHelper.apiBaseUrl + "recover_account.php", response -> {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // On failure only the error dialog is shown, so otp and accountData keep any
                // earlier values.
                if (jsonObject.getBoolean("success")) {
                    otp = jsonObject.getString("otp");
                    accountData = jsonObject.getJSONObject("data");
                } else {
                    ApiHelper.showErrorDialog(this, jsonObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, null) {
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> map = new HashMap<>();
                // Read when Volley builds the body.
                map.put("mobile", getIntent().getStringExtra("mobile"));
                return map;
            }
        };
        Volley.newRequestQueue(getApplicationContext()).add(request);
        // Starts right away, without waiting for the reply, and each call starts another timer on
        // the same label.
        new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, e.g. 29 999 ms left shows "Resend in 29s".
                resendButton.setText("Resend in " + (millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // Restores the label text when the 30 seconds end.
                resendButton.setText(getString(R.string.resend_otp));
            }
        }.start();
    }
}
