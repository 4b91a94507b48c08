/*
 * Lists notifications from notifications.php. onCreate sets the back button's ActionClickListener
 * with code 8 and sends a SessionRequest whose response goes to showNotifications. That method
 * parses the JSON and, on success, inflates one row with a title and message for each entry in
 * "data".
 */
package com.evveza.androidmatkaa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.android.volley.toolbox.Volley;
import com.guru999.live.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.betting.ui.ActionClickListener;
import app.betting.ui.ApiHelper;
import app.betting.ui.SessionRequest;

public class Notifications extends ComponentActivity {
    public LinearLayout notificationList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        notificationList = findViewById(R.id.notifications);
        findViewById(R.id.back).setOnClickListener(new ActionClickListener(this, 8));
        Volley.newRequestQueue(this).add(new SessionRequest(this, ApiHelper.apiBaseUrl + "notifications.php",
                this::showNotifications, null));
    }

    public void showNotifications(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            // A false "success" shows the server's error dialog and adds no rows.
            if (!obj.getBoolean("success")) {
                ApiHelper.showErrorDialog(this, obj);
                return;
            }
            JSONArray data = obj.getJSONArray("data");
            // Rows are appended after any already in notificationList; a JSONException from a
            // missing "title" or "msg" stops the loop, but rows added before it stay.
            for (int i = 0; i < data.length(); i++) {
                // Passing false for attachToRoot uses the parent's layout params without attaching
                // the row, so it is attached once by addView below.
                View row = LayoutInflater.from(this).inflate(R.layout.notification_row, notificationList, false);
                ((TextView) row.findViewById(R.id.title)).setText(data.getJSONObject(i).getString("title"));
                ((TextView) row.findViewById(R.id.msg)).setText(data.getJSONObject(i).getString("msg"));
                notificationList.addView(row);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
