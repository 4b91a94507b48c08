/*
 * Robolectric tests of the bet screens' submit flow against the stub ApiServer. Each test signs in
 * a "demo" session with a stored wallet of 1000 and opens a bet screen for market KALYAN. It taps
 * submit and checks the confirm dialog's totals. It then submits and checks what place_bet.php
 * received, the server's and the stored wallet, the toast, and whether the screen finished.
 */
package app.betting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evveza.androidmatkaa.AllInOneBulk;
import com.evveza.androidmatkaa.BetScreensTest;
import com.evveza.androidmatkaa.RedBracket;
import com.evveza.androidmatkaa.digit_based_jodi;
import com.guru999.live.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.ApiServer;
import testutil.Wait;

@RunWith(RobolectricTestRunner.class)
public class BetSubmitTest {
    ApiServer server;
    String session;
    SharedPreferences prefs;

    @Before
    public void signIn() throws Exception {
        server = ApiServer.start();
        session = server.newSession("demo");
        // Clears any earlier place_bet.php request so each test reads only the one it sends
        // itself.
        server.lastRequest.remove("place_bet.php");
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
        // A wallet of 1000 is the before_deduction figure every confirm dialog here shows.
        prefs.edit().putString("session", session).putString("wallet", "1000").apply();
    }

    /**
     * setup() runs the activity through create, start and resume. open_av "1" goes in with every
     * screen's extras.
     */
    static <T extends Activity> T start(Class<T> screen, String game, String... list) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("market", "KALYAN")
                .putExtra("game", game).putStringArrayListExtra("list", new ArrayList<>(Arrays.asList(list))).putExtra("open_av", "1")).setup().get();
    }

    /**
     * One red-bracket entry "00" at amount 10 expands to the ten doubles 00 to 99, so the bet
     * costs 100 and takes a 1000 wallet to 900.
     */
    static RedBracket bracket() {
        RedBracket s = start(RedBracket.class, "Red Bracket", "00");
        s.amountInput.setText("10");
        s.findViewById(R.id.add).performClick();
        s.findViewById(R.id.submit).performClick();
        return s;
    }

    /**
     * Reads a text view from whichever dialog was shown last, which is the confirm or error dialog
     * under test.
     */
    static String text(int id) {
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(id)).getText().toString();
    }

    /** Clicks submit of the shown bet_confirm dialog and waits for the reply. */
    static AlertDialog submit(Activity s) {
        // Grabbed before the click so the wait can tell when a different dialog, such as an error
        // reply, has replaced it.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.findViewById(R.id.submit).performClick();
        // Ends on success, when the screen finishes, or on a refusal, when a newer dialog appears.
        Wait.until(() -> s.isFinishing() || ShadowAlertDialog.getLatestAlertDialog() != confirm);
        return confirm;
    }

    @Test
    public void allInOneBulkConfirmShowsTheBetsAndSubmitPlacesThem() {
        AllInOneBulk s = start(AllInOneBulk.class, "singlepatti", "123", "456");
        s.amountField.setText("100");
        s.numberField.setText("123");
        s.numberField.setText("456");
        s.submitButton.performClick();
        assertTrue(text(R.id.title).startsWith("KALYAN - "));
        // Two bets of 100 give a total of 200, so 1000 becomes 800. After_deduction is shown as a
        // decimal, "800.0", while the stored wallet later reads "800".
        assertEquals(Arrays.asList("2", "200", "1000", "800.0"), Arrays.asList(text(R.id.total_bid), text(R.id.total_amount),
                text(R.id.before_deduction), text(R.id.after_deduction)));
        assertEquals(2, ((RecyclerView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.recycler)).getAdapter().getItemCount());
        AlertDialog d = submit(s);
        Map<String, String> sent = server.lastRequest.get("place_bet.php");
        // Numbers, amounts and types are sent as comma-joined lists, one entry per bet, in the
        // order the bets were added.
        assertEquals(Arrays.asList(session, "KALYAN", "singlepatti", "123,456", "100,100", "OPEN,OPEN", "200"), Arrays.asList(sent.get("session"),
                sent.get("market"), sent.get("game"), sent.get("numbers"), sent.get("amounts"), sent.get("types"), sent.get("total")));
        assertEquals(800, (int) server.wallets.get(session));
        assertEquals("800", prefs.getString("wallet", null));
        assertFalse(d.isShowing());
        assertEquals("2 bids placed", ShadowToast.getTextOfLatestToast());
        assertTrue(s.isFinishing());
    }

    @Test
    public void redBracketCancelClosesAndSubmitPlaces() {
        RedBracket s = bracket();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.findViewById(R.id.cancel).performClick();
        assertFalse(d.isShowing());
        s.findViewById(R.id.submit).performClick();
        submit(s);
        assertEquals("00,11,22,33,44,55,66,77,88,99", server.lastRequest.get("place_bet.php").get("numbers"));
        assertEquals("900", prefs.getString("wallet", null));
        assertTrue(s.isFinishing());
    }

    @Test
    public void digitBasedJodiAddsEachDigitsJodisOnceAndSubmitPlacesThem() {
        // Opened with an empty list. Tapping submit with no bets must show no dialog at all, and
        // neither may an AllInOneBulk screen with no amount.
        digit_based_jodi s = start(digit_based_jodi.class, "jodi");
        s.findViewById(R.id.submit).performClick();
        start(AllInOneBulk.class, "singlepatti", "123").submitButton.performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        s.findViewById(R.id.add).performClick();
        assertEquals("Enter valid number", s.leftDigit.getError().toString());
        s.leftDigit.setText("3");
        s.rightDigit.setText("7");
        s.amountInput.setText("3");
        s.findViewById(R.id.add).performClick();
        // An amount of 3 is below the 5 minimum, so nothing is added.
        assertEquals("Enter amount between 5 - 10000", s.amountInput.getError().toString());
        assertTrue(s.numbers.isEmpty());
        s.amountInput.setText("10");
        s.findViewById(R.id.add).performClick();
        // Digits 3 and 7 give 30 to 39 plus x7 for each other x. That is 10 + 9 = 19 jodis,
        // because 37 is counted once; at 10 each they cost 190.
        assertEquals("19 190", s.totalBids.getText() + " " + s.totalAmountText.getText());
        // Removing row 0, the jodi 30, leaves 18 bids costing 180. The confirm then shows 1000 -
        // 180 = 820.0.
        BetScreensTest.deleteRow(s.recyclerView, 0);
        assertEquals("18 180", s.totalBids.getText() + " " + s.totalAmountText.getText());
        s.findViewById(R.id.submit).performClick();
        assertEquals(Arrays.asList("18", "180", "1000", "820.0"), Arrays.asList(text(R.id.total_bid), text(R.id.total_amount),
                text(R.id.before_deduction), text(R.id.after_deduction)));
        submit(s);
        Map<String, String> sent = server.lastRequest.get("place_bet.php");
        assertEquals("31,32,33,34,35,36,37,38,39,07,17,27,47,57,67,77,87,97 180", sent.get("numbers") + " " + sent.get("total"));
        assertEquals("820", prefs.getString("wallet", null));
        assertTrue(s.isFinishing());
    }

    @Test
    public void shortBalanceShowsOnlyTheErrorDialogAndARefusedBetShowsTheReply() {
        // A wallet of 50 cannot cover the bracket's 100, so the local check shows an error dialog
        // that has no submit button.
        prefs.edit().putString("wallet", "50").apply();
        RedBracket s = bracket();
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertNull(error.findViewById(R.id.submit));
        assertEquals("Insufficient balance", text(R.id.msg));
        error.findViewById(R.id.close).performClick();
        assertFalse(error.isShowing());

        // the stored wallet covers the bet but the server's doesn't
        prefs.edit().putString("wallet", "1000").apply();
        // The stored wallet covers the bet but the server's doesn't: the bet passes the local
        // check, and the server's refusal comes back as a bulleted message. The server wallet
        // stays unchanged and the screen stays open.
        server.wallets.put(session, 50);
        s.findViewById(R.id.submit).performClick();
        submit(s);
        assertEquals("• Insufficient balance\n", text(R.id.msg));
        assertEquals(50, (int) server.wallets.get(session));
        assertFalse(s.isFinishing());
    }
}
