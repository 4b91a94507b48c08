/*
 * Handles the home screen's server response and the result of activities launched from
 * MainActivity. onResponse parses the JSON, stops with an error dialog when auth is false, and
 * stores any "data" key/value pairs in the "cuevasoft" preferences before asking the activity to
 * recreate. It then saves wallet and referral code, rebuilds six parallel market lists and
 * notifies marketAdapter, builds the image slider, shows a one-time popup message, and updates the
 * notification dot, the pending count and the refresh and loading views. onActivityResult calls
 * activity.refreshData on RESULT_OK.
 */
package app.betting.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.guru999.live.R;
import com.evveza.androidmatkaa.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MainResponseListener implements ActivityResultCallback<ActivityResult>, Response.Listener<String> {


    public final MainActivity activity;

    public MainResponseListener(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onResponse(final String response) {

        Log.e("response", response);
        try {

            final JSONObject object = new JSONObject(response);

            // auth is checked only when present; a response without the key is handled as
            // authenticated.
            if (object.has("auth") && !object.getBoolean("auth")) {
                ApiHelper.showErrorDialog(activity, object);
                return;
            }

            if (object.has("data")) {
                final JSONArray array = object.getJSONArray("data");
                final SharedPreferences myPrefs = activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
                final SharedPreferences.Editor editor = myPrefs.edit();
                // Each entry's data_key becomes a preference key and its data the value; for a
                // duplicate key, the later entry overwrites the earlier one.
                for (int k = 0; array.length() > k; k++) {
                    final JSONObject obj = array.getJSONObject(k);
                    editor.putString(obj.getString("data_key"), obj.getString("data")).apply();
                }
                // The method continues after this call, so the rest of the response is still
                // applied to the current views.
                activity.recreate();
            }

            // This editor writes to activity.prefs, the same "cuevasoft" file. The msgs block below also
            // uses it.
            final SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putString("wallet", object.getString("wallet")).apply();
            editor.putString("referral_code", object.getString("referral_code")).apply();
            activity.walletText.setText(object.getString("wallet"));
            // The six lists are parallel, with index i of each describing market i, so all are
            // cleared together and each gets exactly one value per result entry to keep their
            // lengths equal.
            activity.marketNames.clear();
            activity.results.clear();
            activity.isOpenList.clear();
            activity.openTimes.clear();
            activity.closeTimes.clear();
            activity.isCloseList.clear();


            final JSONArray jsonArray = object.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                final JSONObject jsonObject = jsonArray.getJSONObject(i);
                activity.openTimes.add(jsonObject.getString("open_time"));
                activity.closeTimes.add(jsonObject.getString("close_time"));
                activity.marketNames.add(jsonObject.getString("market"));
                activity.results.add(jsonObject.getString("result"));
                activity.isOpenList.add(jsonObject.getString("is_open"));
                activity.isCloseList.add(jsonObject.getString("is_close"));
            }
            // Notified once, after every list is filled, so the adapter never sees lists of
            // different lengths.
            activity.marketAdapter.notifyDataSetChanged();

            if (object.has("images")) {
                // A fresh adapter per response, so slides from an earlier response are not kept.
                activity.sliderAdapter = new SliderAdapter(activity);
                final JSONArray jsonArray2 = object.getJSONArray("images");

                for (int i = 0; i < jsonArray2.length(); i++) {
                    final JSONObject jsonObject = jsonArray2.getJSONObject(i);
                    final SliderItem sliderItem = new SliderItem();
                    sliderItem.imageUrl = jsonObject.getString("image");
                    sliderItem.data = jsonObject.getString("data");
                    // description is filled from the same "data" key as data, so both fields hold
                    // the same text.
                    sliderItem.description = jsonObject.getString("data");
                    activity.sliderAdapter.sliderItems.add(sliderItem);
                    activity.sliderAdapter.notifyDataSetChanged();
                }

                // Set after the loop, so the slider receives the adapter with all items already in
                // place.
                activity.sliderView.setSliderAdapter(activity.sliderAdapter);
                activity.sliderView.setVisibility(View.VISIBLE);
            } else {
                // Without an "images" key the slider is hidden, and any earlier adapter stays on
                // it unseen.
                activity.sliderView.setVisibility(View.GONE);
            }
            if (object.has("msgs")) {

                final JSONObject msgObj = object.getJSONObject("msgs");

                // The popup message is shown only once per app run.
                if (!AppState.messageShown) {

                    AppState.messageShown = true;

                    // The id sets the preference key, for example id 7 stores "done" under msg7.
                    final String id = msgObj.getString("id");

                    editor.putString("msg" + id, "done").apply();

                    final AlertDialog.Builder b = new AlertDialog.Builder(activity);
                    final View v = LayoutInflater.from(activity).inflate(R.layout.popup_msg, null);
                    final ImageView img = v.findViewById(R.id.img);
                    final TextView msg = v.findViewById(R.id.msg);
                    final TextView close = v.findViewById(R.id.close);

                    Log.e("imgs", msgObj.getString("image_msg"));
                    // An empty image_msg hides the image view; any other value is handed to Glide
                    // to load into it.
                    if (msgObj.getString("image_msg").isEmpty()) {
                        img.setVisibility(View.GONE);
                    } else {
                        Glide.with(activity).load(msgObj.getString("image_msg")).into(img);
                        img.setVisibility(View.VISIBLE);
                    }

                    // An empty text_msg hides the text view, so a message with only an image shows
                    // just the image.
                    if (msgObj.getString("text_msg").isEmpty()) {
                        msg.setVisibility(View.GONE);
                    } else {
                        msg.setText(msgObj.getString("text_msg"));
                        msg.setVisibility(View.VISIBLE);
                    }

                    b.setView(v);
                    // Not cancelable, so only the close button ends the popup.
                    b.setCancelable(false);

                    final AlertDialog d = b.create();
                    close.setOnClickListener(new DialogDismissListener(d, 5));
                    d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    d.show();

                }

            }

            // Only the exact string "1" shows the dot; other values hide it but keep its space,
            // since INVISIBLE is used rather than GONE.
            if (object.getString("new_notification").equals("1")) {
                activity.notificationDot.setVisibility(View.VISIBLE);
            } else {
                activity.notificationDot.setVisibility(View.INVISIBLE);
            }
            // getInt accepts a number or a numeric string: for example 3 shows "3", while 0 or a
            // negative value hides the count.
            if (object.getInt("pending_message") > 0) {
                activity.pendingMessageCount.setVisibility(View.VISIBLE);
                activity.pendingMessageCount.setText(object.getInt("pending_message") + "");
            } else {
                activity.pendingMessageCount.setVisibility(View.INVISIBLE);
            }


            if (activity.swipeRefresh.isRefreshing())
                activity.swipeRefresh.setRefreshing(false);


            // If swipeRefresh is still hidden, this is the first response to reach this point, so
            // the loading view is swapped for the list; later responses find it visible and skip
            // this.
            if (activity.swipeRefresh.getVisibility() == View.GONE) {
                activity.loadingView.setVisibility(View.GONE);
                activity.swipeRefresh.setVisibility(View.VISIBLE);
            }


        } catch (final JSONException e) {
            e.printStackTrace();
            // A missing key lands here too, and the error dialog is shown from the same response.
            // If the response is not JSON at all, the error dialog gets an empty object.
            try {
                // A response that parsed but lacked a key is passed whole, so the dialog can read
                // its own fields from it.
                ApiHelper.showErrorDialog(activity, new JSONObject(response));
            } catch (final JSONException e2) {
                ApiHelper.showErrorDialog(activity, new JSONObject());
            }
        }

    }

    /**
     * Used as the callback for activities launched from MainActivity.
     */
    @Override
    public final void onActivityResult(final ActivityResult activityResult) {


        // Cancelled or failed results do not refresh.
        if (activityResult.getResultCode() == Activity.RESULT_OK)
            activity.refreshData();


    }
}
