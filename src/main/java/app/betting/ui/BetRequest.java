/*
 * Bet submission as a Volley POST to place_bet.php. send collects the stored session, market,
 * game, the number and type strings, the comma-joined amounts and the total into a form map. It
 * then hands a request to a new queue, with one BetResponseListener handling both success and
 * failure. The body comes from the params map through getParams.
 */
package app.betting.ui;

import android.content.Context;
import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * POST place_bet.php with a screen's bets: the joined numbers, amounts and types and their total.
 * The one bet submission, sent by BetSubmitListener and DialogClickListener.
 */
public final class BetRequest extends StringRequest {
    public final Map<String, String> params;

    public BetRequest(Map<String, String> params, BetResponseListener listener) {
        // One listener object is passed as both the success listener and the error listener.
        super(Request.Method.POST, ApiHelper.apiBaseUrl + "place_bet.php", listener, listener);
        this.params = params;
    }

    @Override
    public final Map<String, String> getParams() {
        return params;
    }

    public static void send(Activity screen, Dialog dialog, String market, String game, String numbers, ArrayList<String> amounts, String types, int total) {
        HashMap<String, String> map = new HashMap<>();
        // If no session is stored, the value is null.
        map.put("session", screen.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
        map.put("market", market);
        map.put("game", game);
        map.put("numbers", numbers);
        // Amounts "10" and "25" are sent as "10,25".
        map.put("amounts", TextUtils.join(",", amounts));
        map.put("types", types);
        // The total travels as decimal text, such as "35".
        map.put("total", total + "");
        BetRequest request = new BetRequest(map, new BetResponseListener(screen, dialog));
        // The initial timeout is 0 ms, with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Each send creates its own request queue from the screen.
        Volley.newRequestQueue(screen).add(request);
    }
}
