/*
 * Volley POST string request for the rate screen. Its only form field is the "session" value, read
 * from the "cuevasoft" preferences when the body is built. Responses and errors go to the
 * listeners passed in.
 */
package app.betting.ui;

import android.content.Context;

import com.evveza.androidmatkaa.rate;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class RateRequest extends StringRequest {
    public final rate activity;

    public RateRequest(rate activity, String url, RateResponseListener listener, RateErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("session", activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
        return map;
    }
}
