/*
 * Builds the home screen. onCreate binds the views, attaches a MarketAdapter over six shared
 * lists, and registers resultLauncher with a MainResponseListener. refreshData then posts the
 * stored session to home.php, and a MainResponseListener receives the reply. Both the
 * swipe-to-refresh gesture and onCreate call refreshData, so each load is a fresh POST.
 */
package com.evveza.androidmatkaa;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.guru999.live.R;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.betting.ui.ApiHelper;
import app.betting.ui.MainResponseListener;
import app.betting.ui.MarketAdapter;
import app.betting.ui.SliderAdapter;

/**
 * Home screen: wallet, slider and market list, loaded from home.php on create, on swipe-to-refresh and
 * when a screen started through resultLauncher returns RESULT_OK.
 */
public class MainActivity extends ComponentActivity {
    /**
     * The "cuevasoft" preferences file, the same name Settings opens.
     */
    public SharedPreferences prefs;
    public TextView walletText;
    /**
     * These lists are final because MarketAdapter holds these same objects; they must be changed
     * in place, never reassigned.
     */
    public final ArrayList<String> marketNames = new ArrayList<>();
    public final ArrayList<String> results = new ArrayList<>();
    public final ArrayList<String> isOpenList = new ArrayList<>();
    public final ArrayList<String> openTimes = new ArrayList<>();
    public final ArrayList<String> closeTimes = new ArrayList<>();
    public final ArrayList<String> isCloseList = new ArrayList<>();
    public MarketAdapter marketAdapter;
    public SliderAdapter sliderAdapter;
    public SliderView sliderView;
    public View notificationDot;
    public TextView pendingMessageCount;
    public SwipeRefreshLayout swipeRefresh;
    public View loadingView;
    public ActivityResultLauncher<Intent> resultLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        prefs = getSharedPreferences("cuevasoft", MODE_PRIVATE);
        walletText = findViewById(R.id.wallet);
        sliderView = findViewById(R.id.slider);
        notificationDot = findViewById(R.id.notification_dot);
        pendingMessageCount = findViewById(R.id.pending_count);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        loadingView = findViewById(R.id.loading);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);

        // The argument order (names, isOpen, isClose, openTimes, closeTimes, results) differs from
        // the field order, so keep it aligned with the MarketAdapter constructor when editing.
        marketAdapter = new MarketAdapter(this, marketNames, isOpenList, isCloseList, openTimes, closeTimes, results);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(marketAdapter);

        swipeRefresh.setOnRefreshListener(this::refreshData);
        // registerForActivityResult must run before the activity is started, which is why it is
        // called here in onCreate.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainResponseListener(this));
        // Loads the first data without waiting for a swipe.
        refreshData();
    }

    public final void refreshData() {
        // A MainResponseListener handles the reply here as well as activity results; the error
        // listener is null.
        StringRequest request = new StringRequest(Request.Method.POST, ApiHelper.apiBaseUrl + "home.php", new MainResponseListener(this), null) {
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> map = new HashMap<>();
                // With no stored session the empty string is sent.
                map.put("session", prefs.getString("session", ""));
                return map;
            }
        };
        // Each refresh creates its own request queue for this activity.
        Volley.newRequestQueue(this).add(request);
    }
}
