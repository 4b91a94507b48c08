/*
 * Volley listener for the withdraw screen's info request. On a parsable reply it shows a
 * cancelable pop-up with the HTML "withdrawPopupInfo" text and fills the screen's content and
 * timing text. When "bank_details_available" is true, it also reveals the bank-details section and
 * fills its eight fields. Any JSONException, from parsing or from a missing key, sends the reply
 * to ApiHelper.showErrorDialog instead.
 */
package app.betting.ui;

import android.app.AlertDialog;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.guru999.live.R;
import com.evveza.androidmatkaa.withdraw;

import org.json.JSONException;
import org.json.JSONObject;

public final class WithdrawResponseHandler implements Response.Listener {
    public final withdraw activity;

    public WithdrawResponseHandler(withdraw activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        // Dismissed before parsing, so the spinner is gone whichever branch follows.
        this.activity.progressDialog.dismiss();
        Log.e("edsa", "efsdc" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            View view = LayoutInflater.from(activity).inflate(R.layout.withdraw_pop_up, null);
            TextView condition = view.findViewById(R.id.condition);
            TextView accept = view.findViewById(R.id.accept);
            condition.setText(jsonObject.getString("withdrawPopupInfo"));
            // This fromHtml overload with FROM_HTML_MODE_COMPACT needs API level 24 or newer.
            condition.setText(Html.fromHtml(jsonObject.getString("withdrawPopupInfo"), Html.FROM_HTML_MODE_COMPACT));

            builder.setView(view);
            builder.setCancelable(true);

            AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            // The pop-up is shown before the screen fields are filled. If a later key is missing,
            // the pop-up stays open while the error dialog also appears.
            dialog.show();

            // The accept button receives DialogDismissListener with the value 14.
            accept.setOnClickListener(new DialogDismissListener(dialog, 14));
            activity.contentText.setText(Html.fromHtml(jsonObject.getString("content"), Html.FROM_HTML_MODE_COMPACT));
            // For example, "10:00" and "18:00" give "Withdraw Request Timing  10:00 To  18:00",
            // with the double spaces kept.
            activity.timingText.setText("Withdraw Request Timing  " + jsonObject.getString("withdrawFrom") + " To  " +
                    jsonObject.getString("withdrawTo"));

            // When false, the bank-details section keeps whatever visibility it already had.
            if (jsonObject.getBoolean("bank_details_available")) {
                JSONObject bankDetails = jsonObject.getJSONObject("bank_details");
                activity.bankDetailsLayout.setVisibility(View.VISIBLE);
                // Each field shows "Not Updated" for an empty string. A missing key throws and
                // stops filling at that field, leaving the earlier fields set.
                if (bankDetails.getString("acno").equals("")) {
                    activity.accountNumberText.setText("Not Updated");
                } else {
                    activity.accountNumberText.setText(bankDetails.getString("acno"));
                }
                if (bankDetails.getString("name").equals("")) {
                    activity.accountNameText.setText("Not Updated");
                } else {
                    activity.accountNameText.setText(bankDetails.getString("name"));
                }
                if (bankDetails.getString("ifsc").equals("")) {
                    activity.ifscText.setText("Not Updated");
                } else {
                    activity.ifscText.setText(bankDetails.getString("ifsc"));
                }
                if (bankDetails.getString("bank").equals("")) {
                    activity.bankNameText.setText("Not Updated");
                } else {
                    activity.bankNameText.setText(bankDetails.getString("bank"));
                }
                if (bankDetails.getString("upi").equals("")) {
                    activity.upiText.setText("Not Updated");
                } else {
                    activity.upiText.setText(bankDetails.getString("upi"));
                }

                if (bankDetails.getString("paytm").equals("")) {
                    activity.paytmText.setText("Not Updated");
                } else {
                    activity.paytmText.setText(bankDetails.getString("paytm"));
                }

                if (bankDetails.getString("phonepe").equals("")) {
                    activity.phonepeText.setText("Not Updated");
                } else {
                    activity.phonepeText.setText(bankDetails.getString("phonepe"));
                }

                if (bankDetails.getString("gpay").equals("")) {
                    activity.gpayText.setText("Not Updated");
                } else {
                    activity.gpayText.setText(bankDetails.getString("gpay"));
                }
            }


        } catch (JSONException e) {
            // On any parse failure the same reply is parsed again as an error object. If it is not
            // JSON at all, the error dialog gets an empty object.
            e.printStackTrace();
            try {
                ApiHelper.showErrorDialog(activity, new JSONObject(response));
            } catch (JSONException ex) {
                ApiHelper.showErrorDialog(activity, new JSONObject());
            }
            activity.progressDialog.dismiss();

        }
    }
}
