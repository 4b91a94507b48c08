/*
 * Volley POST string request for the Notifications screen that sends only the stored "session"
 * token as a form parameter. getParams runs when Volley builds the body, so it reads the session
 * saved at that moment.
 */
package app.betting.ui;

import android.content.Context;

import com.evveza.androidmatkaa.Notifications;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class SessionRequest extends StringRequest {
    public final Notifications notifications;

    public SessionRequest(Notifications notifications, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.notifications = notifications;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> map = new HashMap<>();
        // Use the notifications context to get the session
        String session = notifications.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null);
        // If no session is saved, the value put here is null.
        map.put("session", session);
        return map;
    }
}
