/*
 * Volley POST string request for TransferCoin. It posts the stored "mobile" as user and the stored
 * "session", plus the amount, mobile and password typed into the screen's inputs. All five values
 * are read when Volley asks for the body, so the inputs' text at that moment is what gets sent.
 */
package app.betting.ui;

import android.content.Context;

import com.evveza.androidmatkaa.TransferCoin;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class TransferRequest extends StringRequest {
    public final TransferCoin activity;

    public TransferRequest(TransferCoin activity, String url, TransferResponseListener listener, TransferErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("user", activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("mobile", null));
        map.put("session", activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
        map.put("amount", activity.amountInput.getText().toString());
        map.put("mobile", activity.mobileInput.getText().toString());
        map.put("password", activity.passwordInput.getText().toString());
        return map;
    }
}
