/*
 * Shared helpers for the betting screens: endpoint and limit constants, an error dialog built from
 * a server JSON reply, and wallet and contact lookups that read the "cuevasoft" shared
 * preferences. showErrorDialog chooses between two dialog paths based on the reply's keys. The
 * balance methods each re-read the stored "wallet" string and parse it as a double, so they see
 * the latest value saved elsewhere. Every method is static and the class holds no state beyond
 * constants.
 */
package app.betting.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.guru999.live.R;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ApiHelper {
    /**
     * Read once at class load, so setting an "api.url" system property later has no effect;
     * without it the default host is used.
     */
    public static final String apiUrl = System.getProperty("api.url", "https://" +"api.example");

    public static final String apiBaseUrl = apiUrl + "/api2/";

    public static final int retryCount = 5;
    public static final int backoffMs = 500;

    public static final int maxBetAmount = 10000;

    public static final int timeoutMs = 10000;

    public static final int minBetAmount = 5;

    /**
     * Shows an appropriate error dialog for the provided context
     * @param context The context (Activity or Application context)
     * @param errorObject The error JSON object
     */
    public static final void showErrorDialog(Context context, JSONObject errorObject) {
        StringBuilder errorMessage = new StringBuilder();

        Context dialogContext = context;
        // If context is not an Activity, use its base context when it wraps one
        if (!(context instanceof Activity)) {
            if (context instanceof ContextWrapper) {
                // getBaseContext unwraps one level only, and the result is not checked to be an
                // Activity.
                dialogContext = ((ContextWrapper) context).getBaseContext();
            } else {
                // Otherwise use the original context
                Log.w("DialogHelper", "Attempting to show dialog with inappropriate context. This may cause errors.");
                dialogContext = context;
            }
        }

        try {
            // Process the error message
            if (errorObject.has("error")) {
                // These two messages get their own dialog, and the method returns before the
                // general dialog is built. Its close button receives SessionErrorCloseListener
                // with the original context rather than dialogContext.
                if (errorObject.getString("error").equals("Session expired") || errorObject.getString("error").equals("User blocked")){
                    AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);
                    LayoutInflater inflater = LayoutInflater.from(dialogContext);
                    View alertDialogView = inflater.inflate(R.layout.msg_dialog_error,null);

                    TextView close = alertDialogView.findViewById(R.id.close);
                    TextView msg = alertDialogView.findViewById(R.id.msg);

                    msg.setText(errorObject.getString("error"));

                    builder.setView(alertDialogView);
                    builder.setCancelable(false);
                    AlertDialog dialog = builder.create();

                    close.setOnClickListener(new SessionErrorCloseListener(dialog,context));
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.show();
                    return;
                }

                // Any other single "error" string becomes one bullet line, for example "• Invalid
                // amount" followed by a newline.
                errorMessage.append("• ").append(errorObject.getString("error")).append("\n");
            }
            else if (errorObject.has("errors")) {
                JSONObject errors = errorObject.getJSONObject("errors");
                // Every key of "errors" is visited in the JSON object's own order. An array value
                // adds one bullet per element and a string value adds one bullet; numbers, nested
                // objects and other types add nothing.
                for (Iterator<String> it = errors.keys(); it.hasNext(); ) {
                    String key = it.next();
                    Object value = errors.get(key);
                    if (value instanceof JSONArray) {
                        JSONArray arr = (JSONArray) value;
                        for (int i = 0; i < arr.length(); i++) {
                            errorMessage.append("• ").append(arr.getString(i)).append("\n");
                        }
                    } else if (value instanceof String) {
                        errorMessage.append("• ").append(value).append("\n");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Bullets gathered before the failure are kept, and this sentence is appended after
            // them.
            errorMessage.append("An error occurred while processing the response.");
        }

        // Default error message if none found
        if (errorMessage.length() == 0) {
            errorMessage.append("An unknown error occurred.");
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);
        LayoutInflater inflater = LayoutInflater.from(dialogContext);
        View alertDialogView = inflater.inflate(R.layout.msg_dialog_error,null);

        TextView close = alertDialogView.findViewById(R.id.close);
        TextView msg = alertDialogView.findViewById(R.id.msg);

        msg.setText(errorMessage.toString());
        builder.setView(alertDialogView);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();

        // Unlike the session case, the close button here receives DialogDismissListener with the
        // value 11.
        close.setOnClickListener(new DialogDismissListener(dialog,11));
        // Called after create, which has built the window; the transparent background leaves only
        // the inflated layout's own drawable visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    public static final boolean hasEnoughBalance(Context context, int amount) {
        // True when the stored balance is at least amount: wallet "120.5" with amount 100 gives
        // true, and with amount 121 gives false. A missing key reads as "0", and a non-numeric
        // string makes parseDouble throw NumberFormatException.
        return !(Double.parseDouble(context.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("wallet","0"))< amount);
    }

    public static final String getRemainingBalance(Context context, int amount) {
        // Returns the difference as a double string, so wallet "500" minus 20 gives "480.0". The
        // result can be negative, and nothing is saved back.
        return "" + (Double.parseDouble(context.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("wallet", "0")) - amount);
    }

    public static final String getWalletBalance(Context context) {
        return context.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("wallet", "0");
    }

    public static final String getWhatsappLink(Context context) {
        // Adds "+91" only when the stored "whatsapp" value does not contain it anywhere. "12345"
        // gets "+9112345" appended to the base, while "+9112345" is kept as is; an absent value
        // yields the prefixed base alone.
        return (context.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("whatsapp", "").contains("+91")?
                "http://wa.me/" : "http://wa.me/+91") + context.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("whatsapp","");
    }
}
