/*
 * Handles a Volley failure for the TransferCoin screen: it logs the error, closes the screen's
 * progress dialog and shows a short toast.
 */
package app.betting.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evveza.androidmatkaa.TransferCoin;

public final class TransferErrorListener implements Response.ErrorListener {
    public final TransferCoin activity;

    public TransferErrorListener(TransferCoin activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        activity.progressDialog.dismiss();
        // Every kind of VolleyError, a timeout or a server error alike, gets this same message.
        Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
