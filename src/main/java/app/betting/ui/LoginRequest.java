/*
 * Volley POST for the username login step. The form body holds a single "username" field.
 */
package app.betting.ui;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.LoginUsername;

import java.util.HashMap;
import java.util.Map;

/**
 * The URL and both listeners come from the caller; the request only adds the body.
 */
public final class LoginRequest extends StringRequest {
    public final LoginUsername activity;

    public LoginRequest(LoginUsername activity, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    /**
     * The body holds the typed username.
     */
    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> map = new HashMap<>();
        // Volley asks for params when it builds the request body, so the username is read from the
        // field at send time, not when the request is made.
        map.put("username", activity.usernameInput.getText().toString());
        return map;
    }
}
