/*
 * Handles a failed Volley request for the DepositHistory screen: prints the stack trace, dismisses
 * the screen's progress dialog and shows a short toast asking the user to check the connection.
 */
package app.betting.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evveza.androidmatkaa.DepositHistory;

public final class DepositHistoryErrorListener implements Response.ErrorListener {

    public final DepositHistory history;

    public DepositHistoryErrorListener(DepositHistory history) {

        this.history = history;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        // Expects history.progressDialog to be set before the request is sent, since an error may
        // arrive at any time after that.
        history.progressDialog.dismiss();
        Toast.makeText(history, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }

}
