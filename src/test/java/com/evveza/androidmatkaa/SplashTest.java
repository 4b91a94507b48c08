package com.evveza.androidmatkaa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import com.android.volley.NoConnectionError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.betting.ui.SplashCallback;
import app.betting.ui.SplashErrorListener;
import stubs.ApiServer;
import testutil.Wait;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Before
    public void server() throws Exception {
        ApiServer.start();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("cuevasoft", 0);
    }

    @Test
    public void withoutSessionConfigIsStoredAndTopicChainEndsOnLogin() {
        splash a = Robolectric.buildActivity(splash.class).setup().get();
        Wait.until(a::isFinishing);
        assertEquals("10", prefs().getString("min_single_bet_amount", null));
        assertEquals("1", prefs().getString("all", null));
        assertEquals("1", prefs().getString("result", null));
        assertEquals(login.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedSessionEndsOnLockScreen() {
        prefs().edit().putString("all", "1").putString("result", "1").putString("session", "s1").commit();
        splash a = Robolectric.buildActivity(splash.class).setup().get();
        Wait.until(a::isFinishing);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LockScreen.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("starting"));
    }

    @Test
    public void malformedReplyStaysOpenAndUpdateOpensUpdate() {
        splash a = Robolectric.buildActivity(splash.class).create().get();
        new SplashCallback(a).onResponse("<html>");
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        new SplashCallback(a).onResponse("{\"update\":\"1\",\"update_link\":\"L\",\"update_log\":\"G\"}");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Update.class.getName(), next.getComponent().getClassName());
        assertEquals("L", next.getStringExtra("link"));
        assertEquals("G", next.getStringExtra("log"));
    }

    @Test
    public void failedRequestToastsEveryTimeAndMovesOnOnce() {
        splash a = Robolectric.buildActivity(splash.class).create().get();
        SplashErrorListener errors = new SplashErrorListener(a);
        errors.onErrorResponse(new NoConnectionError());
        errors.onErrorResponse(new NoConnectionError());
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Check your internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(login.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
