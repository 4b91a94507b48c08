/*
 * Reply handler for the rate screen's request. It renders the reply's "content" field as compact
 * HTML into the screen's text view.
 */
package app.betting.ui;

import android.text.Html;

import com.android.volley.Response;
import com.evveza.androidmatkaa.rate;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the rates page content from the reply; a reply without content goes to the error dialog.
 */
public final class RateResponseListener implements Response.Listener {
    public final rate activity;

    public RateResponseListener(rate activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        // The progress dialog closes before parsing, so it goes away for every reply, good or bad.
        activity.progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            activity.contentText.setText(Html.fromHtml(jsonObject.getString("content"), Html.FROM_HTML_MODE_COMPACT));
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                // Both a non-JSON reply and a missing content field land in the catch. The reply
                // is parsed again so a JSON error body can reach the dialog.
                ApiHelper.showErrorDialog(activity, new JSONObject(response));
            } catch (JSONException ex) {
                // A reply that is not JSON gives the error dialog an empty object.
                ApiHelper.showErrorDialog(activity, new JSONObject());
            }
        }
    }
}
