package app.betting.ui;

import android.widget.Toast;

import com.evveza.androidmatkaa.WithdrawRequests;

public final class WithdrawRequestsErrorHandler implements x3.p_2.a_2 {
    public final WithdrawRequests activity;

    public WithdrawRequestsErrorHandler(WithdrawRequests activity) {
        this.activity = activity;
    }

    /**
     * Every request failure is reported as a connection problem whatever its cause, after the
     * progress dialog is closed.
     */
    @Override
    public final void f(x3.t_2 error) {
        error.printStackTrace();
        WithdrawRequests activity = this.activity;
        activity.progressDialog.hideDialog();
        Toast.makeText(activity, "Check your internet connection", 0).show();
    }
}
