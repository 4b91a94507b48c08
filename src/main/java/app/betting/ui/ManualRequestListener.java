/*
 * Handles the server reply to a manual deposit request: it dismisses the progress dialog, then
 * shows the reply's "msg" in an Okay alert when "success" is true, or in a short toast when it is
 * false.
 */
package app.betting.ui;

import android.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.evveza.androidmatkaa.manual_request;

import org.json.JSONException;
import org.json.JSONObject;

public final class ManualRequestListener implements Response.Listener {
    public final manual_request activity;

    public ManualRequestListener(manual_request activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        // The request must deliver a String, as this cast assumes.
        String res = (String) o;
        Log.e("edsa", "efsdc" + res);
        activity.progressDialog.dismiss();
        try {
            JSONObject obj = new JSONObject(res);
            if (obj.getBoolean("success")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(obj.getString("msg"));
                builder.setCancelable(true);
                builder.setNegativeButton("Okay", new ManualRequestOkListener(this));
                builder.create().show();
            } else {
                Toast.makeText(activity.getApplicationContext(), obj.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A reply that parses but lacks "success" or "msg", such as {"error":"x"}, still
            // reaches the error dialog as parsed; only unparseable text such as "oops" gets an
            // empty object instead.
            try {
                ApiHelper.showErrorDialog(activity, new JSONObject(res));
            } catch (JSONException e2) {
                ApiHelper.showErrorDialog(activity, new JSONObject());
            }
            e.printStackTrace();
            activity.progressDialog.dismiss();
        }
    }
}
