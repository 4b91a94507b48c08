/*
 * Drives the splash screen after the config request. onResponse stores each config entry in the
 * "cuevasoft" preferences, then picks the update screen, a topic subscription or login. Until the
 * "all" and "result" flags are both set in activity.prefs, it subscribes to the "all" topic
 * through a new callback whose onComplete sets "all" and subscribes to "result". onFailure
 * navigates only once configLoaded is true, and the activity's navigationStarted flag records
 * whether navigation has begun.
 */
package app.betting.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.evveza.androidmatkaa.LockScreen;
import com.evveza.androidmatkaa.Update;
import com.evveza.androidmatkaa.login;
import com.evveza.androidmatkaa.splash;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

public final class SplashCallback implements Response.Listener, OnCompleteListener, OnFailureListener {
    public final splash activity;

    public SplashCallback(splash activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        String res = (String) o;
        Log.e("res", res);
        AppLog.log("get_config success");
        AppLog.log("get_config response -  " + res);
        try {
            JSONObject obj = new JSONObject(res);
            SharedPreferences.Editor editor = activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit();
            if (obj.has("data")) {
                JSONArray jsonArray = obj.getJSONArray("data");
                // Each entry is written under its own data_key with an apply after each put; a
                // later duplicate key overwrites an earlier one, and an entry missing a field
                // throws to the catch, leaving the entries before it saved.
                for (int a = 0; jsonArray.length() > a; a++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(a);
                    editor.putString(jsonObject.getString("data_key"), jsonObject.getString("data")).apply();
                    Log.e(jsonObject.getString("data_key"), jsonObject.getString("data"));
                }
            }
            Intent intent;
            // An update flag of "1" takes precedence over session and login checks. Both
            // update_link and update_log must be present, or the JSONException goes to the catch
            // below.
            if (obj.has("update") && obj.getString("update").equals("1")) {
                activity.navigationStarted = true;
                intent = new Intent(activity.getApplicationContext(), Update.class)
                        .putExtra("link", obj.getString("update_link"))
                        .putExtra("log", obj.getString("update_log"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else {
                // configLoaded is set before any topic subscription, so from here on onFailure
                // will navigate.
                activity.configLoaded = true;
                if (activity.prefs.getString("all", null) != null && activity.prefs.getString("result", null) != null) {
                    if (activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null) != null) {
                        // With both flags and a session, navigation is left to SplashTopicListener
                        // on the session topic, so this returns without starting or finishing
                        // anything.
                        FirebaseMessaging.getInstance().subscribeToTopic(activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null)).addOnCompleteListener(new SplashTopicListener(activity, 0));
                        return;
                    } else {
                        activity.navigationStarted = true;
                        AppLog.log("Navigating to Login");
                        // setFlags replaces the flags just added, so the Intent ends up with only
                        // FLAG_ACTIVITY_NEW_TASK.
                        intent = new Intent(activity.getApplicationContext(), login.class)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                } else {
                    // Without both flags, the flow continues in onComplete of the new callback,
                    // and navigation waits for a later listener.
                    FirebaseMessaging.getInstance().subscribeToTopic("all").addOnCompleteListener(new SplashCallback(activity));
                    return;
                }
            }
            // Reached only by the update path and the no-session login path; finish removes splash
            // once the next screen is launched.
            activity.startActivity(intent);
            activity.finish();
        } catch (JSONException e) {
            // Malformed JSON, or an update reply without its link or log, is handled as a failed
            // config load: SplashErrorListener leaves splash for LockScreen or login.
            AppLog.log("JSON FAILED: ");
            e.printStackTrace();
            // Reset because the update branch may have set it before a missing field threw.
            activity.navigationStarted = false;
            new SplashErrorListener(activity).onErrorResponse(new ParseError(e));
        }
    }

    @Override
    public void onFailure(Exception e) {
        if (activity.configLoaded) {
            activity.navigationStarted = true;
            Log.e("firebase", "firebase given error");
            Intent intent;
            // A stored session leads to LockScreen with "starting" set to "1"; otherwise login,
            // and in both cases only FLAG_ACTIVITY_NEW_TASK is left after setFlags.
            if (activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null) != null) {
                intent = new Intent(activity.getApplicationContext(), LockScreen.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("starting", "1");
            } else {
                AppLog.log("Navigating to Login");
                intent = new Intent(activity.getApplicationContext(), login.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            activity.startActivity(intent);
            activity.finish();
        }
    }

    @Override
    public void onComplete(Task task) {
        // Runs when the "all" subscription completes, whether or not it succeeded; the "result"
        // subscription's outcome goes to SplashErrorListener.
        activity.prefs.edit().putString("all", "1").apply();
        FirebaseMessaging.getInstance().subscribeToTopic("result").addOnCompleteListener(new SplashErrorListener(activity));
    }
}
