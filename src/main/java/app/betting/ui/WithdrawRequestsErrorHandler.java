/*
 * Volley error listener for the WithdrawRequests screen. For any VolleyError it prints the trace,
 * dismisses the screen's progress dialog and shows a short connection toast.
 */
package app.betting.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.evveza.androidmatkaa.WithdrawRequests;

public final class WithdrawRequestsErrorHandler implements Response.ErrorListener {
    public final WithdrawRequests activity;

    public WithdrawRequestsErrorHandler(WithdrawRequests activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
