/*
 * Robolectric tests drive the wallet, withdraw, deposit, transfer, rate and referral screens
 * against the loopback ApiServer, which answers from the form parameters it receives. signIn runs
 * before each test: it opens a fresh session and writes the session and phone numbers into the
 * "cuevasoft" preferences, and the screens send that session with their requests. Tests open
 * screens with open, press views with click and read the Intent each press starts. Wait.until
 * idles the main looper until a Volley reply has been handled, and server.lastRequest then shows
 * the exact parameters the screen sent.
 */
package com.evveza.androidmatkaa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.guru999.live.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.betting.ui.*;
import stubs.ApiServer;
import testutil.Wait;

@RunWith(RobolectricTestRunner.class)
public class MoneyScreensTest {
    /**
     * ApiServer.start returns the same running server for the whole JVM, so users, deposits and
     * messages persist across tests; only the session is new in each test.
     */
    private ApiServer server;
    private String session;

    @Before
    public void signIn() throws Exception {
        server = ApiServer.start();
        // Every session starts with a wallet of 1000, so the transfer test ends on 1000 - 100 =
        // 900 whatever other tests spent.
        session = server.newSession("demo");
        // The mobile must match the demo user's record, because transfer_coins.php answers
        // "Session expired" unless its user parameter equals that number. commit writes
        // synchronously, so the values are stored before any activity is built.
        prefs().edit().putString("session", session).putString("mobile", "9876543210")
                .putString("whatsapp", "9123456789").commit();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
    }

    /**
     * extra must be empty or one key and value pair, and only extra[0] and extra[1] are used.
     * setup() runs create, start and resume, so the first request is already sent when this
     * returns.
     */
    private static <T extends Activity> T open(Class<T> screen, String... extra) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extra.length > 0) i.putExtra(extra[0], extra[1]);
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    /**
     * getNextStartedActivity consumes the Intent it returns, so each call sees only what this
     * click started, and gets null if it started nothing.
     */
    private static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Reads the msg text of the newest AlertDialog, the view that holds the error text.
     */
    private static String dialogMsg() {
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.msg)).getText().toString();
    }

    @Test
    public void walletOpensLedgerAndPlayedAndGoesBack() {
        Wallet w = open(Wallet.class);
        assertEquals(ledger.class.getName(), click(w, R.id.ledger).getComponent().getClassName());
        assertEquals(played.class.getName(), click(w, R.id.played).getComponent().getClassName());
        click(w, R.id.back);
        assertTrue(w.isFinishing());
    }

    @Test
    public void withdrawShowsNoticeTimingAndPayoutDetails() {
        withdraw w = open(withdraw.class);
        assertNotNull(w.progressDialog.dialog);
        // timingText is filled only once the reply has been handled, so after this the progress
        // dialog is expected to be gone.
        Wait.until(() -> w.timingText.length() > 0);
        assertFalse(w.progressDialog.dialog.isShowing());
        assertEquals(session, server.lastRequest.get("withdraw_info.php").get("session"));
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Withdrawals are paid within 24 hours", text(popup.getWindow().getDecorView(), R.id.condition));
        popup.findViewById(R.id.accept).performClick();
        assertFalse(popup.isShowing());
        assertEquals("Minimum withdraw 500", w.contentText.getText().toString());
        assertEquals("Withdraw Request Timing  10:00 To  18:00", w.timingText.getText().toString());
        assertEquals(View.VISIBLE, w.bankDetailsLayout.getVisibility());
        assertEquals("9876543210", w.paytmText.getText().toString());
        assertEquals("Not Updated", w.ifscText.getText().toString());
        assertEquals("http://wa.me/+919123456789", click(w, R.id.help).getDataString());
    }

    /**
     * Replies are fed straight to the handlers, bypassing the server. A body that is not JSON
     * gives the generic message, and a JSON error gives one bullet line: "• " + error + "\n".
     */
    @Test
    public void withdrawAndManualRepliesNotJsonOrIncompleteGoToErrorDialog() {
        withdraw w = open(withdraw.class);
        Wait.until(() -> w.timingText.length() > 0);
        WithdrawResponseHandler handler = new WithdrawResponseHandler(w);
        handler.onResponse("<html>Bad gateway</html>");
        assertEquals("An unknown error occurred.", dialogMsg());
        handler.onResponse("{\"withdrawPopupInfo\":\"Notice\",\"error\":\"Withdraw is closed\"}");
        assertEquals("• Withdraw is closed\n", dialogMsg());
        manual_request m = open(manual_request.class, "amount", "100");
        m.progressDialog.show();
        new ManualRequestListener(m).onResponse("<html>Bad gateway</html>");
        assertEquals("An unknown error occurred.", dialogMsg());
    }

    @Test
    public void networkFailuresCloseProgressAndToast() {
        withdraw w = open(withdraw.class);
        fails(new WithdrawErrorHandler(w), w.progressDialog);
        WithdrawRequests r = open(WithdrawRequests.class);
        fails(new WithdrawRequestsErrorHandler(r), r.progressDialog);
        DepositHistory d = open(DepositHistory.class);
        fails(new DepositHistoryErrorListener(d), d.progressDialog);
        rate rate = open(rate.class);
        fails(new RateErrorListener(rate), rate.progressDialog);
        manual_request m = open(manual_request.class, "amount", "100");
        fails(new ManualRequestErrorListener(m), m.progressDialog);
        TransferCoin t = open(TransferCoin.class);
        fails(new TransferErrorListener(t), t.progressDialog);
    }

    /**
     * The toast count is taken first so the check proves exactly one new toast. NoConnectionError
     * reaches the listener directly, with no network call.
     */
    private static void fails(Response.ErrorListener listener, ProgressDialogHelper progress) {
        progress.show();
        int shown = ShadowToast.shownToastCount();
        listener.onErrorResponse(new NoConnectionError());
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals("Check your internet connection", ShadowToast.getTextOfLatestToast());
        assertFalse(progress.dialog.isShowing());
    }

    /**
     * withdraw_requests.php always answers an empty data array, so the list has no rows and the
     * empty result raises no dialog.
     */
    @Test
    public void withdrawRequestsListAndDetailsButtons() {
        WithdrawRequests r = open(WithdrawRequests.class);
        Wait.until(() -> !r.progressDialog.dialog.isShowing());
        assertEquals(session, server.lastRequest.get("withdraw_requests.php").get("session"));
        assertEquals(0, r.list.getChildCount());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        click(r, R.id.back);
        assertTrue(r.isFinishing());
        WithdrawDetails d = open(WithdrawDetails.class);
        assertEquals(my_bids.class.getName(), click(d, R.id.my_bids).getComponent().getClassName());
        assertTrue(d.isFinishing());
        WithdrawDetails back = open(WithdrawDetails.class);
        click(back, R.id.back);
        assertTrue(back.isFinishing());
    }

    /**
     * With no amount, neither button starts anything and the field shows its error. After "300"
     * the UPI link is apiBaseUrl + "upigateway.php?amount=300&session=" + session, and only the
     * fixed prefix of the payminati link is checked.
     */
    @Test
    public void depositNeedsAmountThenOpensGatewaysOrManual() {
        deposit_money d = open(deposit_money.class);
        assertNull(click(d, R.id.upigateway));
        assertNull(click(d, R.id.manual));
        assertEquals("Enter amount", d.amountInput.getError().toString());
        d.amountInput.setText("300");
        Intent upi = click(d, R.id.upigateway);
        assertEquals(Intent.ACTION_VIEW, upi.getAction());
        assertEquals(ApiHelper.apiBaseUrl + "upigateway.php?amount=300&session=" + session, upi.getDataString());
        assertTrue(click(d, R.id.payminati).getDataString().startsWith(ApiHelper.apiBaseUrl + "payminati.php?amount=300&"));
        Intent manual = click(d, R.id.manual);
        assertEquals(manual_request.class.getName(), manual.getComponent().getClassName());
        assertEquals("300", manual.getStringExtra("amount"));
    }

    /**
     * The first submit has no UTR. The server refuses it with msg "Enter the UTR of your payment",
     * which the screen shows as a toast.
     */
    @Test
    public void manualDepositIsRefusedWithoutUtrThenSentAndListed() {
        manual_request m = open(manual_request.class, "amount", "250");
        click(m, R.id.submit);
        Wait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Enter the UTR of your payment", ShadowToast.getTextOfLatestToast());
        m.utrInput.setText("UTR4471");
        click(m, R.id.submit);
        Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Map.of equality means the second request carried exactly these three parameters and
        // nothing more.
        assertEquals(Map.of("session", session, "amount", "250", "utr", "UTR4471"), server.lastRequest.get("manual_deposit.php"));
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(done).getMessage().toString().startsWith("Deposit request of 250 sent"));
        // Pressing the negative button of the success dialog closes the screen.
        done.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Wait.until(m::isFinishing);
        assertTrue(m.isFinishing());
        // The session is new in this test, so the history holds only the pending deposit just sent
        // and its first row shows 250.
        DepositHistory h = open(DepositHistory.class);
        Wait.until(() -> h.list.getChildCount() > 0);
        assertEquals("250", text(h.list.getChildAt(0), R.id.amount));
        click(h, R.id.back);
        assertTrue(h.isFinishing());
    }

    /**
     * The "ravi" record creates a recipient with mobile 9123456780. A transfer of 5000 against the
     * 1000 wallet is refused as "Insufficient balance", and then 100 succeeds.
     */
    @Test
    public void transferShowsErrorDialogThenMessage() {
        server.users.put("ravi", new String[] {"9123456780", "Ravi"});
        TransferCoin t = open(TransferCoin.class);
        t.amountInput.setText("5000");
        t.mobileInput.setText("9123456780");
        t.passwordInput.setText("secret");
        click(t, R.id.submit);
        Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("• Insufficient balance\n", dialogMsg());
        assertEquals(Map.of("user", "9876543210", "session", session, "amount", "5000", "mobile", "9123456780",
                "password", "secret"), server.lastRequest.get("transfer_coins.php"));
        t.amountInput.setText("100");
        click(t, R.id.submit);
        Wait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("100 coins sent to 9123456780", ShadowToast.getTextOfLatestToast());
        assertEquals(900, (int) server.wallets.get(session));
    }

    /**
     * The server's <br> appears in contentText as a newline. The home button starts MainActivity
     * and finishes this screen.
     */
    @Test
    public void rateShowsContentAndLinks() {
        rate r = open(rate.class);
        Wait.until(() -> r.contentText.length() > 0);
        assertEquals(session, server.lastRequest.get("rates.php").get("session"));
        assertTrue(r.contentText.getText().toString().startsWith("Single Digit 10 = 95\nJodi"));
        assertEquals("http://wa.me/+919123456789", click(r, R.id.whatsapp).getDataString());
        assertEquals(MainActivity.class.getName(), click(r, R.id.home).getComponent().getClassName());
        assertTrue(r.isFinishing());
    }

    /**
     * The referral code and share link come only from these preferences, and the share Intent's
     * EXTRA_TEXT joins them.
     */
    @Test
    public void earnSharesReferralCodeAndLink() {
        prefs().edit().putString("referral_code", "AB12").putString("share_link", "https://get.example/app").commit();
        earn e = open(earn.class);
        Intent share = click(e, R.id.share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String msg = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(msg, msg.startsWith("Use this referral code AB12 at signup") && msg.endsWith(" - https://get.example/app"));
        click(e, R.id.back);
        assertTrue(e.isFinishing());
    }
}
