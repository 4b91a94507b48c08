/*
 * Parses the TransferCoin screen's string reply as JSON after closing its progress dialog.
 */
package app.betting.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.evveza.androidmatkaa.TransferCoin;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A true "success" toasts the reply's "msg"; any other reply goes to the error dialog.
 */
public final class TransferResponseListener implements Response.Listener {
    public final TransferCoin activity;

    public TransferResponseListener(TransferCoin activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        // Dismissed before parsing, so the dialog closes on every path, including a parse failure.
        activity.progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // optBoolean yields false when "success" is missing or not a boolean, so such replies
            // take the error branch.
            if (jsonObject.optBoolean("success")) {
                Toast.makeText(activity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            } else {
                ApiHelper.showErrorDialog(activity, jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // An unparseable reply, or a success without "msg", reaches the dialog with an empty
            // object.
            ApiHelper.showErrorDialog(activity, new JSONObject());
        }
    }
}
