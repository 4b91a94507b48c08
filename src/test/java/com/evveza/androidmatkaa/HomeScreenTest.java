package com.evveza.androidmatkaa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.guru999.live.R;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.betting.ui.AppState;
import stubs.ApiServer;
import testutil.Wait;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
    }

    ActivityController<MainActivity> open(String session) {
        RuntimeEnvironment.getApplication().getSharedPreferences("cuevasoft", 0).edit().putString("session", session).commit();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    MainActivity loaded(String session) {
        MainActivity a = open(session).get();
        Wait.until(() -> a.swipeRefresh.getVisibility() == View.VISIBLE);
        return a;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void homeLoadsAndRefreshesOnSwipeAndOnResultOk() throws Exception {
        AppState.messageShown = false;
        String session = server.newSession("demo");
        MainActivity a = loaded(session);
        assertEquals("1000", a.walletText.getText().toString());
        assertEquals("1000", a.prefs.getString("wallet", ""));
        assertEquals(View.GONE, a.loadingView.getVisibility());
        RecyclerView list = a.findViewById(R.id.recyclerview);
        assertEquals(3, list.getAdapter().getItemCount());
        View row = list.getChildAt(1);
        assertEquals("KALYAN", text(row, R.id.market_name));
        assertEquals("***-**-***", text(row, R.id.result));
        assertEquals("03:45 PM", text(row, R.id.open_time));
        assertEquals(View.VISIBLE, a.sliderView.getVisibility());
        assertEquals(1, a.sliderView.getChildCount());
        assertEquals(View.VISIBLE, a.notificationDot.getVisibility());
        assertEquals("2", a.pendingMessageCount.getText().toString());
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Welcome, Demo User", text(popup.getWindow().getDecorView(), R.id.msg));
        assertEquals(View.GONE, popup.findViewById(R.id.img).getVisibility());
        popup.findViewById(R.id.close).performClick();
        assertFalse(popup.isShowing());

        server.wallets.put(session, 1500);
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        a.swipeRefresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(a.swipeRefresh)).onRefresh();
        Wait.until(() -> a.walletText.getText().toString().equals("1500"));
        assertEquals("1500", a.walletText.getText().toString());
        assertFalse(a.swipeRefresh.isRefreshing());

        server.wallets.put(session, 2000);
        a.resultLauncher.launch(new Intent(a, Wallet.class));
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, null);
        Wait.until(() -> a.walletText.getText().toString().equals("2000"));
        assertEquals("2000", a.walletText.getText().toString());
    }

    @Test
    public void unknownSessionShowsErrorAndDataPairsAreStoredThenScreenRecreated() {
        MainActivity a = open("no-such-session").get();
        Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Session expired", text(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), R.id.msg));
        assertEquals(View.GONE, a.swipeRefresh.getVisibility());

        server.users.put("cfg", new String[] {"9000000001", "Cfg User", "whatsapp", "9000000002"});
        ActivityController<MainActivity> c = open(server.newSession("cfg"));
        MainActivity first = c.get();
        Wait.until(() -> c.get() != first && c.get().swipeRefresh.getVisibility() == View.VISIBLE);
        assertNotSame(first, c.get());
        assertEquals("9000000002", first.prefs.getString("whatsapp", ""));
        assertEquals("1000", c.get().walletText.getText().toString());
    }

    @Test
    public void marketRowOpensGamesWithItsTimes() {
        MainActivity a = loaded(server.newSession("demo"));
        ((RecyclerView) a.findViewById(R.id.recyclerview)).getChildAt(0).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(games.class.getName(), i.getComponent().getClassName());
        assertEquals("MAIN DAY", i.getStringExtra("market"));
        assertEquals("1", i.getStringExtra("is_open"));
        assertEquals("1", i.getStringExtra("is_close"));
        assertEquals("10:00 AM", i.getStringExtra("open_time"));
        assertEquals("11:00 AM", i.getStringExtra("close_time"));
        assertEquals("10:00 AM-11:00 AM", i.getStringExtra("timing"));
    }
}
