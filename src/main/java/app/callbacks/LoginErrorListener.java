/*
 * Closes the login progress dialog and shows a network-error toast on the LoginUsername screen.
 */
package app.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evveza.androidmatkaa.LoginUsername;

import app.betting.ui.ProgressDialogHelper;

/**
 * Network failure of the login request.
 */
public final class LoginErrorListener implements Response.ErrorListener {
    public final LoginUsername activity;
    public final int kind;
    public final ProgressDialogHelper progressDialog;

    public LoginErrorListener(LoginUsername activity, int kind, ProgressDialogHelper progressDialog) {
        this.activity = activity;
        this.kind = kind;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Dismissed first so the spinner never outlives the failed request.
        progressDialog.dismiss();
        // Every VolleyError, whether a timeout, no connection or an error status, gets this same
        // message.
        Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
