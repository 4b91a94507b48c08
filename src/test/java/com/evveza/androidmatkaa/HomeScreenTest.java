/*
 * Robolectric tests for the home screen, backed by the stub ApiServer. A session saved in
 * preferences decides which reply the server sends. The tests check that the reply fills the
 * wallet, markets, slider, message count and popup. They also cover reloading on swipe and on a
 * RESULT_OK return, the error dialogs, and config values that are stored and cause the screen to
 * be recreated.
 */
package com.evveza.androidmatkaa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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
import app.betting.ui.MainResponseListener;
import stubs.ApiServer;
import testutil.Wait;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    ApiServer server;

    @Before
    public void setUp() throws Exception {
        // A new server for each test keeps the wallets, messages and users set by one test away
        // from the others.
        server = ApiServer.start();
    }

    ActivityController<MainActivity> build(String session) {
        // The session is committed before the controller is built, so the activity finds it on
        // create. The controller is returned before setup so a caller can keep the first instance.
        RuntimeEnvironment.getApplication().getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit().putString("session", session).commit();
        return Robolectric.buildActivity(MainActivity.class);
    }

    MainActivity loaded(String session) {
        MainActivity a = build(session).setup().get();
        // The swipe layout becomes visible only once the home reply has been applied, so this wait
        // marks a finished load.
        Wait.until(() -> a.swipeRefresh.getVisibility() == View.VISIBLE);
        return a;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsItsReply_andRefreshesOnSwipeAndOnResultOk() throws Exception {
        // The popup is shown only while this static flag is false, so it is reset here in case an
        // earlier test set it.
        AppState.messageShown = false;
        String session = server.newSession("demo");
        MainActivity a = loaded(session);
        assertEquals("1000", a.walletText.getText().toString());
        // The wallet from the reply is also saved to preferences.
        assertEquals("1000", a.prefs.getString("wallet", ""));
        assertEquals(View.GONE, a.loadingView.getVisibility());
        View row = ((RecyclerView) a.findViewById(R.id.recyclerview)).getChildAt(0);
        assertEquals("MAIN DAY 123-60-280 11:00 AM", text(row, R.id.market_name) + " " + text(row, R.id.result) + " " + text(row, R.id.close_time));
        assertEquals(1, a.sliderView.getChildCount());
        assertEquals(View.VISIBLE, a.notificationDot.getVisibility());
        assertEquals("1", a.pendingMessageCount.getText().toString());
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Welcome, Demo User", text(popup.getWindow().getDecorView(), R.id.msg));
        assertEquals(View.GONE, popup.findViewById(R.id.img).getVisibility());
        popup.findViewById(R.id.close).performClick();
        assertFalse(popup.isShowing());

        server.wallets.put(session, 1500);
        server.messages.put(session, java.util.List.of("Hello"));
        // The refresh listener is held in a private field of SwipeRefreshLayout. It is read by
        // reflection so onRefresh can be called as a real swipe would call it.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        // Turning refreshing on first lets the test prove that the reload turns it off again.
        a.swipeRefresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(a.swipeRefresh)).onRefresh();
        Wait.until(() -> a.walletText.getText().toString().equals("1500"));
        assertEquals("1500", a.walletText.getText().toString());
        assertFalse(a.swipeRefresh.isRefreshing());
        assertEquals(View.INVISIBLE, a.pendingMessageCount.getVisibility());

        server.wallets.put(session, 2000);
        a.resultLauncher.launch(new Intent(a, Wallet.class));
        // Feeds a RESULT_OK back to the launcher, which triggers a reload that picks up the new
        // wallet of 2000.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        Wait.until(() -> a.walletText.getText().toString().equals("2000"));
        assertEquals("2000", a.walletText.getText().toString());
    }

    @Test
    public void unknownSessionShowsError_andDataPairsAreStoredThenScreenRecreated() {
        MainActivity a = build("no-such-session").setup().get();
        Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Session expired", text(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), R.id.msg));
        // An unknown session shows an error dialog and keeps the content hidden.
        assertEquals(View.GONE, a.swipeRefresh.getVisibility());
        // A reply that is not the expected data falls back to the generic error message.
        new MainResponseListener(a).onResponse("<html>Bad gateway</html>");
        assertEquals("An unknown error occurred.", text(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), R.id.msg));

        // The fourth field of the user record becomes the value stored under "whatsapp".
        server.users.put("cfg", new String[] {"9000000001", "Cfg User", "whatsapp", "9000000002"});
        ActivityController<MainActivity> c = build(server.newSession("cfg"));
        MainActivity first = c.get();
        c.setup();
        // The wait ends once the controller holds a new activity that has loaded, which shows the
        // screen was recreated after the values were stored.
        Wait.until(() -> c.get() != first && c.get().swipeRefresh.getVisibility() == View.VISIBLE);
        assertTrue(first.isDestroyed());
        assertEquals("9000000002", c.get().prefs.getString("whatsapp", ""));
        assertEquals("1000", c.get().walletText.getText().toString());
    }

    @Test
    public void marketRowOpensGamesWithItsFlagsAndTimes() {
        MainActivity a = loaded(server.newSession("demo"));
        ((RecyclerView) a.findViewById(R.id.recyclerview)).getChildAt(0).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(games.class.getName(), i.getComponent().getClassName());
        // The timing extra is the open and close times joined by a hyphen.
        assertEquals("MAIN DAY 1 1 10:00 AM 11:00 AM 10:00 AM-11:00 AM", i.getStringExtra("market") + " " + i.getStringExtra("is_open") + " "
                + i.getStringExtra("is_close") + " " + i.getStringExtra("open_time") + " " + i.getStringExtra("close_time") + " " + i.getStringExtra("timing"));
    }
}
