package app.betting.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.login;

/**
 * Close of the "Session expired" / "User blocked" dialog: drops the stored session and opens login
 * as a new task.
 */
public final class SessionErrorCloseListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Context context;

    public SessionErrorCloseListener(AlertDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        context.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit().remove("session").apply();
        Intent intent = new Intent(context, login.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
