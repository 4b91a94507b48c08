/*
 * Volley listener for the OTP verification request on OTPVerification. It logs the raw reply and
 * dismisses the progress dialog. When "success" is true it returns RESULT_OK with the typed OTP to
 * the caller and finishes; otherwise it shows the reply through ApiHelper.showErrorDialog.
 */
package app.betting.ui;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.evveza.androidmatkaa.OTPVerification;

import org.json.JSONException;
import org.json.JSONObject;

public final class OtpResponseHandler implements Response.Listener {
    public final OTPVerification activity;

    public OtpResponseHandler(OTPVerification activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object obj) {
        // The cast assumes the request delivers a String; any other response type throws
        // ClassCastException.
        String response = (String) obj;

        Log.e("response", response);
        activity.progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getBoolean throws JSONException if "success" is missing or not convertible to a
            // boolean, which lands in the catch with no dialog shown.
            if (jsonObject.getBoolean("success")) {
                Intent intent = new Intent();
                intent.putExtra("verification", "success");
                intent.putExtra("otp", activity.otpInput.getText().toString());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else {
                ApiHelper.showErrorDialog(activity.context, jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.progressDialog.dismiss();
        }
    }
}
