package app.betting.ui;

import android.widget.Toast;

import com.evveza.androidmatkaa.withdraw;

public final class WithdrawErrorHandler implements x3.p_2.a_2 {
    public final withdraw activity;

    public WithdrawErrorHandler(withdraw activity) {
        this.activity = activity;
    }

    /**
     * Every request failure is shown as a connection problem after the progress dialog is closed.
     */
    @Override
    public final void f(x3.t_2 error) {
        error.printStackTrace();
        withdraw activity = this.activity;
        activity.progressDialog.hideDialog();
        Toast.makeText(activity, "Check your internet connection", 0).show();
    }
}
