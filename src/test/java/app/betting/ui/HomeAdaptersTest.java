package app.betting.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evveza.androidmatkaa.GameHistory;
import com.evveza.androidmatkaa.Wallet;
import com.evveza.androidmatkaa.charts;
import com.evveza.androidmatkaa.ledger;
import com.guru999.live.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class HomeAdaptersTest {
    ledger host;

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        host = Robolectric.buildActivity(ledger.class).setup().get();
    }

    /** The first row of the adapter, shown in a RecyclerView on the host screen. */
    View firstRow(RecyclerView.Adapter adapter) {
        RecyclerView rv = new RecyclerView(host);
        rv.setLayoutManager(new LinearLayoutManager(host, RecyclerView.VERTICAL, false));
        rv.setAdapter(adapter);
        host.setContentView(rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv.getChildAt(0);
    }

    static ArrayList<String> list(String... s) {
        return new ArrayList<>(Arrays.asList(s));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void starlineRowShowsItsClosedPopup() {
        View row = firstRow(new StarlineAdapter(host, list("STAR 10AM"), list("123-6")));
        assertEquals("123-6", text(row, R.id.result));
        row.performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("STAR 10AM", text(d.getWindow().getDecorView(), R.id.market_name));
        assertEquals("123-6", text(d.getWindow().getDecorView(), R.id.open_bid));
        d.findViewById(R.id.submit).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void chartRowOpensTheMarketsPanelChart() {
        firstRow(new ChartAdapter(host, list("Main Day"))).performClick();
        Intent i = shadowOf(host).getNextStartedActivity();
        assertEquals(charts.class.getName(), i.getComponent().getClassName());
        assertEquals(ApiHelper.apiUrl + "/results/panel/Main+Day", i.getStringExtra("href"));
    }

    @Test
    public void itemRowShowsItsModelAndOpensItsScreen() {
        ArrayList<ItemModel> items = new ArrayList<>();
        items.add(new ItemModel(R.drawable.loadgid, "Wallet", R.drawable.button_gray_round, R.color.accent, Wallet.class));
        View row = firstRow(new ItemAdapter(host, items));
        assertEquals("Wallet", text(row, R.id.item_title));
        assertEquals(ContextCompat.getColor(host, R.color.accent), ((ColorDrawable) row.findViewById(R.id.view_line).getBackground()).getColor());
        row.performClick();
        assertEquals(Wallet.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void betRowShowsAReadOnlyAmount() {
        View row = firstRow(new BetAdapter(list("50", "20")));
        EditText amount = row.findViewById(R.id.amount);
        assertEquals("50", amount.getText().toString());
        assertFalse(amount.isEnabled());
        assertEquals(View.GONE, row.findViewById(R.id.number).getVisibility());
    }

    @Test
    public void gameHistoryKeepsTicksInItsItems() {
        GameHistory g = Robolectric.buildActivity(GameHistory.class, new Intent().putExtra("list", list("jodi", "single"))).setup().get();
        RecyclerView rv = g.findViewById(R.id.recyclerview);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        View row = rv.getChildAt(1);
        assertEquals("single", text(row, R.id.textView));
        row.findViewById(R.id.checkbox).performClick();
        assertTrue(g.items.get(1).checked);
        assertFalse(g.items.get(0).checked);
    }
}
