/*
 * Robolectric tests of the account screens against the stub ApiServer. They cover splash config
 * and routing, splash error callbacks, the signup link, username login, OTP verification, account
 * recovery with MPIN, and lock-screen reset. They also cover session expiry after a long pause and
 * the branches of ApiHelper.showErrorDialog. The shared helpers turn the next started activity
 * into its simple class name plus its "starting" extra, and read the latest dialog's message.
 */
package com.evveza.androidmatkaa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.volley.NoConnectionError;
import com.guru999.live.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import app.betting.ui.ApiHelper;
import app.betting.ui.ProgressDialogHelper;
import app.betting.ui.SessionMonitor;
import app.betting.ui.SplashCallback;
import app.betting.ui.SplashErrorListener;
import app.callbacks.LoginErrorListener;
import stubs.ApiServer;
import testutil.Wait;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    SharedPreferences prefs;
    ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
    }

    /**
     * Consumes the next started intent. "loginnull" means login was started with no "starting"
     * extra, and null means nothing more was started.
     */
    static String started(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName().replaceAll(".*\\.", "") + next.getStringExtra("starting");
    }

    static String dialogText() {
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.msg)).getText().toString();
    }

    static <T extends Activity> T start(Class<T> screen) {
        // Every screen gets the mobile extra "9876543210".
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("mobile", "9876543210")).setup().get();
    }

    @Test
    public void splashStoresConfigAndEndsOnLoginOrLockScreen() {
        splash a = start(splash.class);
        Wait.until(a::isFinishing);
        // Splash copies config values from the server reply into the preferences, such as a
        // minimum single bet of "10".
        assertEquals("10", prefs.getString("min_single_bet_amount", null));
        assertEquals("loginnull", started(a));
        assertEquals("1 1", prefs.getString("all", null) + " " + prefs.getString("result", null));
        // commit rather than apply, so the next splash reads the session at once; with a session
        // it routes to LockScreen with "starting" "1".
        prefs.edit().putString("session", "s1").commit();
        splash b = start(splash.class);
        Wait.until(b::isFinishing);
        assertEquals("LockScreen1", started(b));
        // Server config asking for an update makes splash open Update with the link and log as
        // extras.
        server.config.putAll(Map.of("update", "1", "update_link", "L", "update_log", "G"));
        try {
            splash c = start(splash.class);
            Wait.until(c::isFinishing);
            Intent next = shadowOf(c).getNextStartedActivity();
            assertEquals("Update L G", next.getComponent().getClassName().replaceAll(".*\\.", "") + " " + next.getStringExtra("link") + " " + next.getStringExtra("log"));
        } finally {
            // Restored in finally so a failed assertion cannot leave later tests seeing an update.
            server.config.put("update", "0");
        }
    }

    @Test
    public void splashErrorPaths() {
        // Only created, so the callbacks below are driven by hand. A non-JSON reply and a
        // connection error each toast, and login is started exactly once.
        splash a = Robolectric.buildActivity(splash.class).create().get();
        new SplashCallback(a).onResponse("<html>");
        new SplashErrorListener(a).onErrorResponse(new NoConnectionError());
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Check your internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals("loginnull", started(a));
        assertNull(started(a));
    }

    @Test
    public void signUpLinkOpensSignupAndItsBackClosesIt() {
        login l = start(login.class);
        l.findViewById(R.id.signup).performClick();
        assertEquals("signupnull", started(l));
        signup s = start(signup.class);
        s.findViewById(R.id.back).performClick();
        assertTrue(s.isFinishing());
    }

    @Test
    public void usernameLogin() throws Exception {
        LoginUsername a = start(LoginUsername.class);
        View login = a.findViewById(R.id.submit);
        login.performClick();
        // An empty username is rejected on the field before any request.
        assertEquals("Enter username", a.usernameInput.getError().toString());
        a.usernameInput.setText("nobody");
        login.performClick();
        Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // An unknown username comes back as a bulleted error dialog.
        assertEquals("• Invalid username\n", dialogText());
        ProgressDialogHelper progress = new ProgressDialogHelper(a);
        progress.show();
        // The error listener dismisses the progress dialog it was given and toasts the connection
        // message.
        new LoginErrorListener(a, 6, progress).onErrorResponse(new NoConnectionError());
        assertFalse(progress.dialog.isShowing());
        assertEquals("Check your internet connection", ShadowToast.getTextOfLatestToast());
        a.usernameInput.setText("demo");
        login.performClick();
        Wait.until(a::isFinishing);
        assertEquals("MainActivitynull", started(a));
        // A successful login stores mobile, name and login flag, and the stored session maps to
        // "demo" on the server.
        assertEquals("9876543210 Demo User true", prefs.getString("mobile", "") + " " + prefs.getString("name", "") + " " + prefs.getString("login", ""));
        assertEquals("demo", ApiServer.start().sessions.get(prefs.getString("session", "")));
    }

    @Test
    public void otpVerificationReturnsTheTypedOtp() {
        OTPVerification a = start(OTPVerification.class);
        a.otpInput.setText("1111");
        a.findViewById(R.id.submit).performClick();
        Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("• Invalid OTP\n", dialogText());
        a.otpInput.setText("3210");
        a.findViewById(R.id.submit).performClick();
        Wait.until(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        assertEquals("success 3210", result.getStringExtra("verification") + " " + result.getStringExtra("otp"));
    }

    @Test
    public void recoverAccount() throws Exception {
        ReoverAccount a = start(ReoverAccount.class);
        // The screen fetches an OTP on start, so the test waits for it before tapping.
        Wait.until(() -> a.otp != null);
        View verify = a.findViewById(R.id.submit);
        verify.performClick();
        assertEquals("Enter OTP", ShadowToast.getTextOfLatestToast());
        a.otpInput.setText("1111");
        verify.performClick();
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        a.otpInput.setText("3210");
        // A correct OTP still needs a 4-digit MPIN.
        a.mpinInput.setText("12");
        verify.performClick();
        assertEquals("Enter 4 digit MPIN", a.mpinInput.getError().toString());
        a.resendButton.performClick();
        // Resending inside the cooldown is refused with a toast.
        assertEquals("Wait before resend", ShadowToast.getTextOfLatestToast());
        // Idling 31 seconds lets the cooldown run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // Cleared so the wait below sees the freshly resent OTP.
        a.otp = null;
        a.resendButton.performClick();
        Wait.until(() -> a.otp != null);
        // After a resend the button no longer shows the resend label.
        assertNotEquals(a.getString(R.string.resend_otp), a.resendButton.getText().toString());
        a.mpinInput.setText("1234");
        verify.performClick();
        assertEquals("MainActivitynull", started(a));
        // The session from the recovered account data and the new MPIN are stored.
        assertEquals(a.accountData.getString("session"), prefs.getString("session", null));
        assertEquals("1234", prefs.getString("mpin", null));
    }

    @Test
    public void lockScreenResetOpensFundsAndCloses() {
        LockScreenReset a = start(LockScreenReset.class);
        a.findViewById(R.id.submit).performClick();
        assertEquals("fundsnull", started(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void longPauseShowsSessionDialogWhoseCloseOpensLockScreen() {
        // The static flag survives across tests, so it is reset first.
        SessionMonitor.sessionExpired = false;
        prefs.edit().putString("is_pin_asked", "true").commit();
        Intent bets = new Intent(RuntimeEnvironment.getApplication(), AllInOneBulk.class).putExtra("market", "M")
                .putExtra("game", "single").putExtra("open_av", "1").putStringArrayListExtra("list", new ArrayList<>(Arrays.asList("1")));
        ActivityController<AllInOneBulk> screen = Robolectric.buildActivity(AllInOneBulk.class, bets).setup();
        screen.pause();
        // A one-minute pause does not expire the session, but the six-minute pause below does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        screen.resume();
        assertFalse(SessionMonitor.sessionExpired);
        screen.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        screen.resume();
        assertTrue(SessionMonitor.sessionExpired);
        // No dialog is shown yet. A further pause and resume after an MPIN is stored brings the
        // session dialog, and its close opens LockScreen and clears the flag.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        prefs.edit().putString("mpin", "1234").commit();
        screen.pause().resume();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.close).performClick();
        assertEquals("LockScreennull", started(screen.get()));
        assertFalse(SessionMonitor.sessionExpired);
    }

    @Test
    public void showErrorDialogBranches() throws Exception {
        login a = start(login.class);
        // A top-level "error" string is shown instead of the "errors" map.
        ApiHelper.showErrorDialog(a, new JSONObject("{\"error\":\"Low\",\"errors\":{\"a\":\"b\"}}"));
        assertEquals("• Low\n", dialogText());
        // Each message in an "errors" array becomes its own bullet line; an empty object gives the
        // unknown-error text with no bullet.
        ApiHelper.showErrorDialog(a, new JSONObject("{\"errors\":{\"amount\":[\"Too low\",\"Too high\"]}}"));
        assertEquals("• Too low\n• Too high\n", dialogText());
        ApiHelper.showErrorDialog(a, new JSONObject("{}"));
        assertEquals("An unknown error occurred.", dialogText());
        prefs.edit().putString("session", "s1").commit();
        // With a stored session, "Session expired" makes the close button clear the session and
        // start login as a new task.
        ApiHelper.showErrorDialog(a, new JSONObject("{\"error\":\"Session expired\"}"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
        assertNull(prefs.getString("session", null));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(login.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
