/*
 * Send button of the send_to_all dialog on ChatList. The same object acts as the click handler and
 * as the Volley success and error listener. A click checks the field and posts the message with
 * the stored session. The reply then decides whether the dialog closes: success closes it and
 * shows msg, while other JSON replies go to ApiHelper.showErrorDialog and leave it open.
 */
package app.betting.ui;

import android.content.Context;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.evveza.androidmatkaa.ChatList;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Submit of the send_to_all dialog: an empty message is refused on the field; otherwise the message
 * is posted to send_message.php with the session, and the dialog closes when the server accepts it.
 */
public final class SendMessageListener implements View.OnClickListener, Response.Listener<String>, Response.ErrorListener {
    public final ChatList chatList;
    public final AlertDialog dialog;
    public final EditText messageField;

    public SendMessageListener(ChatList chatList, AlertDialog dialog, EditText messageField) {
        this.chatList = chatList;
        this.dialog = dialog;
        this.messageField = messageField;
    }

    @Override
    public final void onClick(View v) {
        // Only zero-length text is refused; a message of only spaces is sent.
        if (TextUtils.isEmpty(messageField.getText().toString())) {
            messageField.setError("Enter message");
            return;
        }
        // The text is captured once here, so edits after the click don't change what the anonymous
        // request's getParams sends.
        final String message = messageField.getText().toString();
        // Passing this twice routes both the reply and a transport failure back to this object.
        StringRequest request = new StringRequest(Request.Method.POST, ApiHelper.apiBaseUrl + "send_message.php", this, this) {
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> map = new HashMap<>();
                // The session is read from the "cuevasoft" preferences when the body is built. It
                // is null if none is stored.
                map.put("session", chatList.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
                map.put("message", message);
                return map;
            }
        };
        // Each send builds its own request queue from the chat list activity.
        Volley.newRequestQueue(chatList).add(request);
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            // getBoolean throws when success is missing or not a boolean. That case only prints
            // the trace, and the dialog stays open with no message.
            if (obj.getBoolean("success")) {
                dialog.dismiss();
                Toast.makeText(chatList, obj.getString("msg"), Toast.LENGTH_SHORT).show();
            } else {
                ApiHelper.showErrorDialog(chatList, obj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // A network failure leaves the dialog and the typed message in place for another try.
        error.printStackTrace();
        Toast.makeText(chatList, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
