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
        return Robolectric.buildActivity(games.class, new Intent().putExtra("market", "MAIN DAY").putExtra("is_open", isOpen)
                .putExtra("is_close", isClose).putExtra("open_time", "10:00 AM").putExtra("close_time", "11:00 AM")).setup().get();
    }

    static Intent click(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void openTilesStartTheirBetScreensWithTheirNumbers() {
        games g = open("1", "1");
        // full sangam tiles first: they add to (or reuse) the list the earlier tap left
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
    }

    @Test
    public void closedTilesShowTheMarketTimesUntilSubmit() {
        games g = open("0", "0");
        int[] ids = {R.id.jodi, R.id.single_patti, R.id.double_patti, R.id.full_sangam, R.id.single,
                R.id.two_digit_panel, R.id.sp_motor, R.id.double_patti_bulk, R.id.family_sangam, R.id.red_bracket};
        for (int id : ids) {
            assertNull(click(g, id));
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(d.isShowing());
            assertEquals("MAIN DAY", ((TextView) d.findViewById(R.id.market_name)).getText().toString());
            assertEquals("10:00 AM", ((TextView) d.findViewById(R.id.open_result)).getText().toString());
            assertEquals("11:00 AM", ((TextView) d.findViewById(R.id.close_bid)).getText().toString());
            d.findViewById(R.id.submit).performClick();
            assertFalse(d.isShowing());
        }
    }

    @Test
    public void pattisHaveRisingDigitsWithZeroRankedTen() {
        games g = open("1", "1");
        int[] distinct = {3, 2, 1};
        int[] sizes = {120, 90, 10};
        for (int n = 0; n < 3; n++) {
            g.numberList.clear();
            if (n == 0) g.loadSinglePattiNumbers();
            if (n == 1) g.loadDoublePattiNumbers();
            if (n == 2) g.loadFullSangamNumbers();
            ArrayList<String> list = g.numberList;
            assertEquals(sizes[n], list.size());
            assertEquals(sizes[n], new HashSet<>(list).size());
            for (String p : list) {
                int a = (p.charAt(0) - '0' + 9) % 10, b = (p.charAt(1) - '0' + 9) % 10, c = (p.charAt(2) - '0' + 9) % 10;
                assertTrue(p, a <= b && b <= c);
                assertEquals(p, distinct[n], new HashSet<>(java.util.Arrays.asList(a, b, c)).size());
            }
        }
        g.numberList.clear();
        g.loadSinglePattiNumbers();
        assertTrue(g.numberList.contains("190") && !g.numberList.contains("019"));
        g.numberList.clear();
        g.loadDoublePattiNumbers();
        assertTrue(g.numberList.contains("100") && g.numberList.contains("550") && !g.numberList.contains("005"));
    }

    @Test
    public void delhiStarlineScreens() {
        DelhiGames d = Robolectric.buildActivity(DelhiGames.class, new Intent().putExtra("market", "DELHI")).setup().get();
        Intent i = click(d, R.id.jodi);
        assertEquals(group_jodi.class.getName(), i.getComponent().getClassName());
        assertEquals("jodi", i.getStringExtra("game"));
        assertEquals("DELHI", i.getStringExtra("market"));
        assertEquals(100, i.getStringArrayListExtra("list").size());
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
        s.findViewById(R.id.close).performClick();
        assertEquals(View.GONE, s.popupLayout.getVisibility());
        s.findViewById(R.id.timings).performClick();
        assertEquals(View.VISIBLE, s.timingsLayout.getVisibility());
    }
}
