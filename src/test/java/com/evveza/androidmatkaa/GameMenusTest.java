/*
 * Robolectric tests for the game menus, which start the bet screens with their market, game,
 * number list and open_av extras. When a market is closed, the menus show a dialog with its times
 * instead. A table of tiles is checked on open, closed and half-open markets. Separate checks
 * cover the order of the 220 pattis and the Delhi and starline screens.
 */
package com.evveza.androidmatkaa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.guru999.live.R;

import java.util.ArrayList;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GameMenusTest {

    static games open(String isOpen, String isClose) {
        // is_open and is_close are the flags that decide which tiles can start a screen.
        return Robolectric.buildActivity(games.class, new Intent().putExtra("market", "MAIN DAY").putExtra("is_open", isOpen)
                .putExtra("is_close", isClose).putExtra("open_time", "10:00 AM").putExtra("close_time", "11:00 AM")).setup().get();
    }

    static String text(AlertDialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    static Intent click(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
        // Returns null when the click started no activity, which is how a blocked tile is
        // detected.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void openTilesStartTheirBetScreens_closedOnesShowTheMarketTimes() {
        games g = open("1", "1");
        // Each row holds: view id, expected screen, game extra, list size, and open_av extra. The
        // sangam tiles carry no open_av extra, so null is expected.
        Object[][] tiles = {
                {R.id.full_sangam, fullsangam.class, "fullsangam", 220, null},
                {R.id.family_sangam, FamilySangam.class, "fullsangam", 220, null},
                {R.id.jodi, group_jodi.class, "jodi", 100, "1"},
                {R.id.single_patti, single_panna_bulk.class, "singlepatti", 120, "1"},
                {R.id.double_patti, single_bet.class, "doublepatti", 90, "1"},
                {R.id.single, OddEven.class, "single", 10, "1"},
                {R.id.two_digit_panel, group_jodi.class, "Two Digit Panel", 100, "1"},
                {R.id.sp_motor, SpMotor.class, "singlepatti", 120, "1"},
                {R.id.double_patti_bulk, single_panna_bulk.class, "doublepatti", 90, "1"},
                {R.id.red_bracket, RedBracket.class, "jodi", 100, "1"}};
        for (Object[] t : tiles) {
            Intent i = click(g, (Integer) t[0]);
            assertEquals(((Class<?>) t[1]).getName(), i.getComponent().getClassName());
            assertEquals("MAIN DAY", i.getStringExtra("market"));
            assertEquals(t[2], i.getStringExtra("game"));
            assertEquals(t[3], i.getStringArrayListExtra("list").size());
            assertEquals(t[4], i.getStringExtra("open_av"));
        }
        // A second click on the full sangam tile is expected to send the full 220 pattis again.
        assertEquals(220, click(g, R.id.full_sangam).getStringArrayListExtra("list").size());

        games closed = open("0", "0");
        for (Object[] t : tiles) {
            assertNull(click(closed, (Integer) t[0]));
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // The market name and its open and close times are joined by spaces so they can be
            // checked in one comparison.
            assertEquals("MAIN DAY 10:00 AM 11:00 AM", text(d, R.id.market_name) + " " + text(d, R.id.open_result) + " " + text(d, R.id.close_bid));
            d.findViewById(R.id.submit).performClick();
            assertFalse(d.isShowing());
        }
        // With open closed but close still open, the jodi and red bracket tiles stay blocked. The
        // single patti and two digit panel tiles still launch, and single patti passes open_av
        // "0".
        games half = open("0", "1");
        assertNull(click(half, R.id.jodi));
        assertNull(click(half, R.id.red_bracket));
        assertEquals("0", click(half, R.id.single_patti).getStringExtra("open_av"));
        assertNotNull(click(half, R.id.two_digit_panel));
    }

    @Test
    public void pattisHaveRisingDigitsWithZeroRankedTen() {
        ArrayList<String> all = click(open("1", "1"), R.id.full_sangam).getStringArrayListExtra("list");
        assertEquals(220, new HashSet<>(all).size());
        for (int n = 0; n < 220; n++) {
            String p = all.get(n);
            // Ranks each digit with zero counted as ten: '1' becomes 0 and '0' becomes 9. So 190
            // ranks as 0, 8, 9, which is rising, while 019 would not be.
            int a = (p.charAt(0) - '1' + 10) % 10, b = (p.charAt(1) - '1' + 10) % 10, c = (p.charAt(2) - '1' + 10) % 10;
            assertTrue(p, a <= b && b <= c);
            // Counts the distinct digits. The list is expected to hold 120 pattis with 3 distinct
            // digits, then 90 with 2, then 10 with 1.
            assertEquals(p, n < 120 ? 3 : n < 210 ? 2 : 1, 1 + (a != b ? 1 : 0) + (b != c ? 1 : 0));
        }
        assertTrue(all.contains("190") && all.contains("100") && !all.contains("019") && !all.contains("001"));
    }

    @Test
    public void delhiStarlineScreens() {
        DelhiGames d = Robolectric.buildActivity(DelhiGames.class, new Intent().putExtra("market", "DELHI")).setup().get();
        Intent i = click(d, R.id.jodi);
        assertEquals(group_jodi.class.getName(), i.getComponent().getClassName());
        assertEquals("jodi", i.getStringExtra("game"));
        assertEquals(100, i.getStringArrayListExtra("list").size());
        // The Delhi jodi list runs in order from 00 to 99.
        assertEquals("99", i.getStringArrayListExtra("list").get(99));
        i = click(d, R.id.red_bracket);
        assertEquals(RedBracket.class.getName(), i.getComponent().getClassName());
        assertEquals("00", i.getStringArrayListExtra("list").get(0));
        assertEquals(100, i.getStringArrayListExtra("list").size());

        DelhiJodiMarkets m = Robolectric.buildActivity(DelhiJodiMarkets.class).setup().get();
        i = click(m, R.id.results);
        assertEquals(ResultHistory.class.getName(), i.getComponent().getClassName());
        assertEquals("jackpot", i.getStringExtra("type"));

        starline_timings s = Robolectric.buildActivity(starline_timings.class).setup().get();
        // The close view hides the popup, and the timings view shows the timings layout.
        s.findViewById(R.id.close).performClick();
        assertEquals(View.GONE, s.popupLayout.getVisibility());
        s.findViewById(R.id.timings).performClick();
        assertEquals(View.VISIBLE, s.timingsLayout.getVisibility());
    }
}
