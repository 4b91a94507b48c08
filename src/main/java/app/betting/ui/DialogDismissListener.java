/*
 * Click handler that closes the AlertDialog it was given; callers attach it to a button inside
 * that dialog's own layout.
 */
package app.betting.ui;

import android.app.AlertDialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {

    /**
     * Kept only for the caller's record; onClick does not read it.
     */
    public final int type;
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog dialog,int type){
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Every type simply closes the dialog.
        dialog.dismiss();
    }
}
