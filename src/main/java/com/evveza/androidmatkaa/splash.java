/*
 * Posts to get_config.php on a Volley queue and lets SplashCallback and SplashErrorListener handle
 * the reply. No layout is set. The three flags are public state for other code, and onCreate sets
 * only canNavigate, right after the request is queued.
 */
package com.evveza.androidmatkaa;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import app.betting.ui.ApiHelper;
import app.betting.ui.SplashCallback;
import app.betting.ui.SplashErrorListener;

/**
 * Launcher: loads get_config, then SplashCallback and its listeners decide where to go.
 */
public class splash extends ComponentActivity {
    public SharedPreferences prefs;
    public boolean navigationStarted = false;
    public boolean configLoaded = false;
    public boolean canNavigate = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences("cuevasoft", MODE_PRIVATE);
        // Built on the application context, so the queue does not hold this activity itself.
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        StringRequest request = new StringRequest(Request.Method.POST, ApiHelper.apiBaseUrl + "get_config.php",
                new SplashCallback(this), new SplashErrorListener(this));
        queue.add(request);
        canNavigate = true;
    }
}
