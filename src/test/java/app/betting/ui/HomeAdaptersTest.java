/*
 * One Robolectric test drives the home-screen adapters inside a RecyclerView hosted by a ledger
 * activity. StarlineAdapter rows open a result popup, and ChartAdapter rows start a screen with an
 * href. ItemAdapter rows tint their line and open their class, and BetAdapter shows disabled
 * amount rows. Finally, GameHistory's check list keeps a tick on its item when a holder is rebound
 * to another position.
 */
package app.betting.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evveza.androidmatkaa.GameHistory;
import com.evveza.androidmatkaa.Wallet;
import com.evveza.androidmatkaa.ledger;
import com.guru999.live.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class HomeAdaptersTest {

    /** Row i of the recycler, laid out. */
    static View row(RecyclerView rv, int i) {
        // Children exist only after measure and layout. A fixed 480 by 800 pass makes the first
        // rows attach so getChildAt can find them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        // The index is among attached child views, so it only matches adapter position while the
        // list is not scrolled.
        return rv.getChildAt(i);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static ArrayList<String> list(String... s) {
        return new ArrayList<>(Arrays.asList(s));
    }

    @Test
    public void rowsOpenTheirPopupOrScreen_andGameHistoryKeepsTicks() throws Exception {
        // The stub server is started before ledger is built.
        ApiServer.start();
        ledger host = Robolectric.buildActivity(ledger.class).setup().get();
        RecyclerView rv = new RecyclerView(host);
        rv.setLayoutManager(new LinearLayoutManager(host, RecyclerView.VERTICAL, false));
        host.setContentView(rv);

        // Two parallel lists: market names and their results, matched by index.
        rv.setAdapter(new StarlineAdapter(host, list("STAR 10AM"), list("123-6")));
        row(rv, 0).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("STAR 10AM", text(d.getWindow().getDecorView(), R.id.market_name));
        assertEquals("123-6", text(d.getWindow().getDecorView(), R.id.open_result));
        d.findViewById(R.id.submit).performClick();
        assertFalse(d.isShowing());

        rv.setAdapter(new ChartAdapter(host, list("Main Day")));
        row(rv, 0).performClick();
        // The chart link is the API URL plus a results path, with the space in "Main Day" encoded
        // as "+".
        assertEquals(ApiHelper.apiUrl + "/results/panel/Main+Day", shadowOf(host).getNextStartedActivity().getStringExtra("href"));

        ArrayList<ItemModel> items = new ArrayList<>();
        items.add(new ItemModel(R.drawable.loadgid, "Wallet", R.drawable.button_gray_round, R.color.accent, Wallet.class));
        rv.setAdapter(new ItemAdapter(host, items));
        View item = row(rv, 0);
        assertEquals("Wallet", text(item, R.id.item_title));
        // The row's view_line background is a ColorDrawable resolved from the color resource given
        // to ItemModel.
        assertEquals(ContextCompat.getColor(host, R.color.accent), ((ColorDrawable) item.findViewById(R.id.view_line).getBackground()).getColor());
        item.performClick();
        assertEquals(Wallet.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // Each string is one row's amount. The row shows it in a disabled field with the number
        // view gone.
        rv.setAdapter(new BetAdapter(list("50", "20")));
        View bet = row(rv, 1);
        assertEquals("20", text(bet, R.id.amount));
        assertFalse(bet.findViewById(R.id.amount).isEnabled());
        assertEquals(View.GONE, bet.findViewById(R.id.number).getVisibility());

        // GameHistory builds its check rows from the "list" extra.
        GameHistory g = Robolectric.buildActivity(GameHistory.class, new Intent().putExtra("list", list("jodi", "single"))).setup().get();
        View check = row(g.findViewById(R.id.recyclerview), 1);
        assertEquals("single", text(check, R.id.textView));
        check.findViewById(R.id.checkbox).performClick();
        assertTrue(g.items.get(1).checked);
        assertFalse(g.items.get(0).checked);
        RecyclerView checks = g.findViewById(R.id.recyclerview);
        // Rebinds holder 1 with item 0's data. Item 1 stays checked, so the tick lives in the
        // model and binding another item over its view does not clear it.
        checks.getAdapter().bindViewHolder(checks.findViewHolderForAdapterPosition(1), 0);
        assertTrue(g.items.get(1).checked);
    }
}
