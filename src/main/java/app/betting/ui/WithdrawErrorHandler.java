/*
 * Volley error listener for the withdraw screen that prints the stack trace, dismisses its
 * progress dialog and shows a short connection toast, whatever the kind of VolleyError.
 */
package app.betting.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.evveza.androidmatkaa.withdraw;

public final class WithdrawErrorHandler implements Response.ErrorListener {
    public final withdraw activity;

    public WithdrawErrorHandler(withdraw activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
