/*
 * Runs verifyOtp when submit is tapped. verifyOtp shows a progress dialog and POSTs the "mobile"
 * extra with the typed OTP to verify_otp.php. On a network error it dismisses the dialog and shows
 * a connection toast; a response goes to OtpResponseHandler.
 */
package com.evveza.androidmatkaa;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.guru999.live.R;

import java.util.HashMap;
import java.util.Map;

import app.betting.ui.ApiHelper;
import app.betting.ui.OtpResponseHandler;
import app.betting.ui.ProgressDialogHelper;

/**
 * Checks the OTP sent to the "mobile" extra with verify_otp.php; OtpResponseHandler returns the result.
 */
public class OTPVerification extends ComponentActivity {
    public ProgressDialogHelper progressDialog;
    public EditText otpInput;
    /**
     * Set to this activity in onCreate and used for the error toast.
     */
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verification);
        context = this;
        otpInput = findViewById(R.id.otp);
        findViewById(R.id.submit).setOnClickListener(v -> verifyOtp());
    }

    public void verifyOtp() {
        // Each tap makes a new dialog, and the field holds the newest one that the error path
        // dismisses.
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.show();
        StringRequest request = new StringRequest(Request.Method.POST, ApiHelper.apiBaseUrl + "verify_otp.php", new OtpResponseHandler(this), error -> {
            progressDialog.dismiss();
            Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
        }) {
            @Override
            public Map<String, String> getParams() {
                // Volley calls getParams when it builds the request body, so the OTP text is read
                // at send time.
                HashMap<String, String> map = new HashMap<>();
                map.put("mobile", getIntent().getStringExtra("mobile"));
                map.put("otp", otpInput.getText().toString());
                return map;
            }
        };
        // The queue is built on the application context.
        Volley.newRequestQueue(getApplicationContext()).add(request);
    }
}
