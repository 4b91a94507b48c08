/*
 * Shows the deposit history: onCreate opens a progress dialog and calls showHistory, which closes
 * the dialog when the reply arrives. The endpoint and error listener are arguments, so another
 * screen in this package can reuse showHistory for its own list.
 */
package com.evveza.androidmatkaa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.android.volley.toolbox.StringRequest;
import com.guru999.live.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.betting.ui.ApiHelper;
import app.betting.ui.DepositHistoryErrorListener;
import app.betting.ui.ProgressDialogHelper;
import app.clicks.ClickDispatcher;

public class DepositHistory extends ComponentActivity {
    public ProgressDialogHelper progressDialog;
    public LinearLayout list;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_history);
        list = findViewById(R.id.list);
        findViewById(R.id.back).setOnClickListener(new ClickDispatcher(7, this));

        progressDialog = new ProgressDialogHelper(this);
        // Shown before the request is queued; the reply handler dismisses it before parsing.
        progressDialog.show();
        showHistory(this, list, progressDialog, "deposit_history.php", new DepositHistoryErrorListener(this));
    }

    /** POSTs the session to endpoint; each entry of the reply's "data" becomes one row: amount, date and status. */
    static void showHistory(ComponentActivity screen, LinearLayout list, ProgressDialogHelper progressDialog, String endpoint,
            Response.ErrorListener errorListener) {
        // A new request queue is created on each call.
        Volley.newRequestQueue(screen).add(new StringRequest(Request.Method.POST, ApiHelper.apiBaseUrl + endpoint, response -> {
            progressDialog.dismiss();
            // Starts as an empty object, so the error dialog still has a reply to show when
            // parsing fails.
            JSONObject reply = new JSONObject();
            try {
                reply = new JSONObject(response);
                // getJSONArray throws when "data" is missing, and the catch then shows the parsed
                // reply in the error dialog.
                JSONArray data = reply.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject item = data.getJSONObject(i);
                    // Inflated with attachToRoot false so that addView can add it; rows already
                    // added stay if a later entry fails.
                    View row = LayoutInflater.from(screen).inflate(R.layout.money_history_row, list, false);
                    ((TextView) row.findViewById(R.id.amount)).setText(item.getString("amount"));
                    ((TextView) row.findViewById(R.id.date)).setText(item.getString("date"));
                    ((TextView) row.findViewById(R.id.status)).setText(item.getString("status"));
                    list.addView(row);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ApiHelper.showErrorDialog(screen, reply);
            }
        }, errorListener) {
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> map = new HashMap<>();
                // The session written at login in "cuevasoft"; null if none was stored.
                map.put("session", screen.getSharedPreferences("cuevasoft", MODE_PRIVATE).getString("session", null));
                return map;
            }
        });
    }
}
