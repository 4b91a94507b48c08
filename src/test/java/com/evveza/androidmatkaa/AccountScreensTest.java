package com.evveza.androidmatkaa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.android.volley.NoConnectionError;
import com.guru999.live.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.betting.ui.ProgressDialogHelper;
import app.betting.ui.SessionMonitor;
import app.callbacks.LoginErrorListener;
import stubs.ApiServer;
import testutil.Wait;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    @Before
    public void server() throws Exception {
        ApiServer.start();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("cuevasoft", 0);
    }

    private static String started(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String dialogText() {
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.msg)).getText().toString();
    }

    private static Intent withMobile(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("mobile", "9876543210");
    }

    @Test
    public void signUpLinkOpensSignupAndItsBackClosesIt() {
        login l = Robolectric.buildActivity(login.class).setup().get();
        l.findViewById(R.id.signup).performClick();
        assertEquals(signup.class.getName(), started(l));
        signup s = Robolectric.buildActivity(signup.class).setup().get();
        s.findViewById(R.id.back).performClick();
        assertTrue(s.isFinishing());
    }

    @Test
    public void usernameLogin() throws Exception {
        LoginUsername a = Robolectric.buildActivity(LoginUsername.class).setup().get();
        View login = a.findViewById(R.id.submit);
        login.performClick();
        assertEquals("Enter username", a.usernameInput.getError().toString());
        a.usernameInput.setText("nobody");
        login.performClick();
        Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("• Invalid username\n", dialogText());

        ProgressDialogHelper progress = new ProgressDialogHelper(a);
        progress.show();
        new LoginErrorListener(a, 6, progress).onErrorResponse(new NoConnectionError());
        assertFalse(progress.dialog.isShowing());
        assertEquals("Check your internet connection", ShadowToast.getTextOfLatestToast());

        a.usernameInput.setText("demo");
        login.performClick();
        Wait.until(a::isFinishing);
        assertEquals(MainActivity.class.getName(), started(a));
        assertEquals("9876543210", prefs().getString("mobile", null));
        assertEquals("Demo User", prefs().getString("name", null));
        assertEquals("true", prefs().getString("login", null));
        assertEquals("demo", ApiServer.start().sessions.get(prefs().getString("session", "")));
    }

    @Test
    public void otpVerificationReturnsTheTypedOtp() {
        OTPVerification a = Robolectric.buildActivity(OTPVerification.class, withMobile(OTPVerification.class)).setup().get();
        a.otpInput.setText("1111");
        a.findViewById(R.id.submit).performClick();
        Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("• Invalid OTP\n", dialogText());
        assertFalse(a.isFinishing());
        a.otpInput.setText("3210");
        a.findViewById(R.id.submit).performClick();
        Wait.until(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("success", shadowOf(a).getResultIntent().getStringExtra("verification"));
        assertEquals("3210", shadowOf(a).getResultIntent().getStringExtra("otp"));
    }

    @Test
    public void recoverAccount() throws Exception {
        ReoverAccount a = Robolectric.buildActivity(ReoverAccount.class, withMobile(ReoverAccount.class)).setup().get();
        Wait.until(() -> a.otp != null);
        View verify = a.findViewById(R.id.submit);
        verify.performClick();
        assertEquals("Enter OTP", ShadowToast.getTextOfLatestToast());
        a.otpInput.setText("1111");
        verify.performClick();
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        a.otpInput.setText("3210");
        a.mpinInput.setText("12");
        verify.performClick();
        assertEquals("Enter 4 digit MPIN", a.mpinInput.getError().toString());

        a.resendButton.performClick();
        assertEquals("Wait before resend", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(a.getString(R.string.resend_otp), a.resendButton.getText().toString());
        a.otp = null;
        a.resendButton.performClick();
        Wait.until(() -> a.otp != null);
        assertNotEquals(a.getString(R.string.resend_otp), a.resendButton.getText().toString());

        a.mpinInput.setText("1234");
        verify.performClick();
        assertEquals(MainActivity.class.getName(), started(a));
        assertEquals(a.accountData.getString("session"), prefs().getString("session", null));
        assertEquals("1234", prefs().getString("mpin", null));
    }

    @Test
    public void lockScreenResetOpensFundsAndCloses() {
        LockScreenReset a = Robolectric.buildActivity(LockScreenReset.class).setup().get();
        a.findViewById(R.id.submit).performClick();
        assertEquals(funds.class.getName(), started(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void longPauseShowsSessionDialogWhoseCloseOpensLockScreen() {
        SessionMonitor.sessionExpired = false;
        prefs().edit().putString("is_pin_asked", "true").commit();
        Intent bets = new Intent(RuntimeEnvironment.getApplication(), AllInOneBulk.class).putExtra("market", "M")
                .putExtra("game", "single").putExtra("open_av", "1").putStringArrayListExtra("list", new ArrayList<>(Arrays.asList("1")));
        ActivityController<AllInOneBulk> screen = Robolectric.buildActivity(AllInOneBulk.class, bets).setup();
        screen.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        screen.resume();
        assertFalse(SessionMonitor.sessionExpired);
        screen.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        screen.resume();
        assertTrue(SessionMonitor.sessionExpired);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        prefs().edit().putString("mpin", "1234").commit();
        screen.pause().resume();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.close).performClick();
        assertEquals(LockScreen.class.getName(), started(screen.get()));
        assertFalse(SessionMonitor.sessionExpired);
    }
}
