/*
 * Runs on the login request's string reply, after closing the progress dialog. On success it
 * copies mobile, name and session from "data" into the "cuevasoft" preferences, marks login as
 * "true", and replaces the login screen with MainActivity.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.android.volley.Response;
import com.evveza.androidmatkaa.LoginUsername;
import com.evveza.androidmatkaa.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.betting.ui.ApiHelper;
import app.betting.ui.ProgressDialogHelper;

/**
 * Reply of login_username.php: a success stores the account and opens MainActivity; anything else
 * goes to showErrorDialog.
 */
public final class LoginResponseListener implements Response.Listener {
    public final LoginUsername activity;
    public final int kind;
    public final ProgressDialogHelper progressDialog;

    public LoginResponseListener(LoginUsername activity, int kind, ProgressDialogHelper progressDialog) {
        this.activity = activity;
        this.kind = kind;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onResponse(Object obj) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject((String) obj);
            // getBoolean throws when "success" is missing or not a boolean; the catch below only
            // logs it, so no dialog appears and the screen stays as it is.
            if (jsonObject.getBoolean("success")) {
                JSONObject data = jsonObject.getJSONObject("data");
                // ChatList and DepositHistory read "session" from this same "cuevasoft" file when
                // they post their requests.
                SharedPreferences.Editor editor = activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit();
                editor.putString("mobile", data.getString("mobile")).apply();
                editor.putString("login", "true").apply();
                editor.putString("name", data.getString("name")).apply();
                editor.putString("session", data.getString("session")).apply();
                Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                // finish() removes the login screen, so Back from MainActivity does not return to
                // it.
                activity.finish();
            } else {
                ApiHelper.showErrorDialog(activity, jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
