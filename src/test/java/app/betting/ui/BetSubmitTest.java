package app.betting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evveza.androidmatkaa.AllInOneBulk;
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
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cuevasoft", 0);
        prefs.edit().putString("session", session).putString("wallet", "1000").apply();
    }

    static <T extends Activity> T start(Class<T> screen, String game, String... list) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("market", "KALYAN")
                .putExtra("game", game).putStringArrayListExtra("list", new ArrayList<>(Arrays.asList(list))).putExtra("open_av", "1")).setup().get();
    }

    static RedBracket bracket(String amount) {
        RedBracket s = start(RedBracket.class, "Red Bracket", "00", "11");
        s.amountInput.setText(amount);
        s.findViewById(R.id.add).performClick();
        return s;
    }

    static String text(AlertDialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Clicks submit of the shown bet_confirm dialog and waits for the reply. */
    AlertDialog submit(Activity s) {
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.findViewById(R.id.submit).performClick();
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
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(text(d, R.id.title).startsWith("KALYAN - "));
        assertEquals("2", text(d, R.id.total_bid));
        assertEquals("200", text(d, R.id.total_amount));
        assertEquals("1000", text(d, R.id.before_deduction));
        assertEquals("800.0", text(d, R.id.after_deduction));
        assertEquals(2, ((RecyclerView) d.findViewById(R.id.recycler)).getAdapter().getItemCount());
        submit(s);
        Map<String, String> sent = server.lastRequest.get("place_bet.php");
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
        RedBracket s = bracket("10");
        s.findViewById(R.id.submit).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.findViewById(R.id.cancel).performClick();
        assertFalse(d.isShowing());
        assertNull(server.lastRequest.get("place_bet.php"));
        s.findViewById(R.id.submit).performClick();
        submit(s);
        assertEquals("00,11,22,33,44,55,66,77,88,99", server.lastRequest.get("place_bet.php").get("numbers"));
        assertEquals("900", prefs.getString("wallet", null));
        assertTrue(s.isFinishing());
    }

    @Test
    public void digitBasedJodiSubmitPlacesItsBetsAndAnEmptyListDoesNothing() {
        digit_based_jodi s = start(digit_based_jodi.class, "jodi");
        s.findViewById(R.id.submit).performClick();
        AllInOneBulk bulk = start(AllInOneBulk.class, "singlepatti", "123");
        bulk.submitButton.performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        s.numbers.addAll(Arrays.asList("12", "34"));
        s.amounts.addAll(Arrays.asList("50", "25"));
        s.types.addAll(Arrays.asList("", ""));
        s.totalAmount = 75;
        s.findViewById(R.id.submit).performClick();
        assertEquals("925.0", text(ShadowAlertDialog.getLatestAlertDialog(), R.id.after_deduction));
        submit(s);
        assertEquals("50,25", server.lastRequest.get("place_bet.php").get("amounts"));
        assertEquals("925", prefs.getString("wallet", null));
        assertTrue(s.isFinishing());
    }

    @Test
    public void shortBalanceShowsOnlyTheErrorDialogAndARefusedBetShowsTheReply() {
        prefs.edit().putString("wallet", "50").apply();
        RedBracket s = bracket("10");
        s.findViewById(R.id.submit).performClick();
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertNull(error.findViewById(R.id.submit));
        error.findViewById(R.id.close).performClick();
        assertFalse(error.isShowing());

        // the stored wallet covers the bet but the server's doesn't: its error reply is shown
        prefs.edit().putString("wallet", "1000").apply();
        server.wallets.put(session, 50);
        s.findViewById(R.id.submit).performClick();
        AlertDialog confirm = submit(s);
        AlertDialog reply = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(reply.findViewById(R.id.close));
        assertEquals("• Insufficient balance\n", text(reply, R.id.msg));
        assertEquals(50, (int) server.wallets.get(session));
        assertTrue(confirm.isShowing());
        assertFalse(s.isFinishing());
    }
}
