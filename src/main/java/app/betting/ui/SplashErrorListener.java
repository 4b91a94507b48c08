/*
 * Serves the splash screen in two roles. As a Firebase task listener, it marks "result" as "1" in
 * splash.prefs and then subscribes to the "starline" topic with an ActionCallback. As a Volley
 * error listener, it logs the error class, status code and body through AppLog. Then, if splash
 * allows navigation and has not already moved on, it opens LockScreen when a session is saved, or
 * login when none is, and finishes splash. Either way, it shows a connection toast.
 */
package app.betting.ui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.evveza.androidmatkaa.LockScreen;
import com.evveza.androidmatkaa.login;
import com.evveza.androidmatkaa.splash;

import java.nio.charset.StandardCharsets;

import callbacks.ActionCallback;

public final class SplashErrorListener implements Response.ErrorListener, OnCompleteListener<Void> {

    public final splash splash;

    public SplashErrorListener(splash splash) {
        this.splash = splash;
    }

    @Override
    public final void onComplete(@NonNull Task<Void> task) {

        // Written whether the task succeeded or failed, because task is not inspected.
        splash.prefs.edit().putString("result", "1").apply();


        FirebaseMessaging.getInstance().subscribeToTopic("starline").addOnCompleteListener(new ActionCallback(23, splash));
    }

    @Override
    public final void onErrorResponse(VolleyError error) {

        // The simple class name identifies the kind of failure, for example TimeoutError or
        // NoConnectionError.
        final String error_class = error.getClass().getSimpleName();

        error.printStackTrace();

        StringBuilder sb = new StringBuilder();
        sb.append("Volley error: ").append(error_class);

        NetworkResponse nr = error.networkResponse;
        // networkResponse is null when no HTTP reply arrived, so only then is the fallback line
        // logged instead of a status and body.
        if (nr != null) {
            sb.append("\nStatus code: ").append(nr.statusCode);

            byte[] data = nr.data;
            if (data != null) {
                try {
                    // The raw body bytes are decoded as UTF-8 so that server error text can be
                    // read in the log.
                    String body = new String(data, StandardCharsets.UTF_8);
                    sb.append("\nResponse body: ").append(body);
                } catch (Exception e) {
                    sb.append("\nResponse body: <decode failed>");
                }
            }
        } else {
            sb.append("\nNo networkResponse (timeout / no internet / SSL)");
        }

        AppLog.log(sb.toString());


        String message = "Check your internet connection";

        // navigationStarted stops a second error, or a success path, from starting another activity once
        // splash has moved on.
        if (splash.canNavigate && !splash.navigationStarted) {
            splash.navigationStarted = true;

            Log.e("firebase", "firebase given error");
            Intent reg;


            // A stored session, of any value, sends the user to LockScreen with starting set to
            // "1"; a missing one sends them to login.
            if (splash.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null) != null) {
                reg = new Intent(splash.getApplicationContext(), LockScreen.class);
                reg.putExtra("starting", "1");
            } else {
                AppLog.log("Navigating to Login");
                reg = new Intent(splash.getApplicationContext(), login.class);
            }
            reg.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            reg.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            splash.startActivity(reg);
            // Finishing splash keeps back from returning to it after navigation.
            splash.finish();
        }

        // Shown on every error, including ones that arrive after navigation has already happened.
        Toast.makeText(splash, message, Toast.LENGTH_SHORT).show();
    }
}
