/*
 * Handles a failed Volley request for the manual_request screen: prints the stack trace, dismisses
 * that screen's progress dialog and shows a short toast asking the user to check the connection.
 */
package app.betting.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evveza.androidmatkaa.manual_request;

public final class ManualRequestErrorListener implements Response.ErrorListener {

    public final manual_request activity;

    public ManualRequestErrorListener(manual_request activity) {

        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {

        error.printStackTrace();
        // Expects progressDialog to be set before the request is sent, since the error can arrive
        // at any point after that.
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
