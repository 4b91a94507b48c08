package app.betting.ui;

import android.content.DialogInterface;

/**
 * Okay of the manual request's success dialog: closes the screen.
 */
public final class ManualRequestOkListener implements DialogInterface.OnClickListener {
    public final ManualRequestListener listener;

    public ManualRequestOkListener(ManualRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        listener.activity.finish();
    }
}
