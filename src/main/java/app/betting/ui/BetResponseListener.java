/*
 * Handles both outcomes of a bet submission for one screen and its confirm dialog. A reply with
 * success true stores the wallet text in the "cuevasoft" preferences, closes the dialog, shows the
 * reply's msg and finishes the screen. Other JSON replies, and replies that fail to parse, go to
 * ApiHelper.showErrorDialog. A network failure only shows a toast.
 */
package app.betting.ui;

import android.content.Context;
import android.app.Activity;
import android.app.Dialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to place_bet.php: on success the returned wallet is stored, the confirm dialog closes, the
 * reply's msg shows and the screen finishes; any other reply goes to ApiHelper.showErrorDialog.
 */
public final class BetResponseListener implements Response.Listener, Response.ErrorListener {
    public final Activity screen;
    public final Dialog dialog;

    public BetResponseListener(Activity screen, Dialog dialog) {
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(Object o) {
        JSONObject obj;
        try {
            obj = new JSONObject((String) o);
            // optBoolean returns false when success is missing or not a boolean, so such replies
            // reach the error dialog.
            if (obj.optBoolean("success")) {
                // getString throws when wallet or msg is missing. That exception can come after
                // the wallet is stored or the dialog is dismissed, and it still ends in the error
                // dialog with an empty object.
                screen.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit().putString("wallet", obj.getString("wallet")).apply();
                dialog.dismiss();
                Toast.makeText(screen, obj.getString("msg"), Toast.LENGTH_SHORT).show();
                screen.finish();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // The reply is unreadable at this point, so the error dialog gets an empty object
            // instead of the reply.
            obj = new JSONObject();
        }
        ApiHelper.showErrorDialog(screen, obj);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        Toast.makeText(screen, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
