/*
 * Robolectric tests for the bracket, group and tab behaviour of the jodi and patti screens. Each
 * screen is started with all 100 jodis as its list and a chosen game extra. Bets are added through
 * the screens' own buttons, or pushed straight into their lists to test how the open and close
 * tabs treat them.
 */
package com.evveza.androidmatkaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.guru999.live.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BracketGroupTabsTest {
    /**
     * Builds the 100 two-digit jodis "00" to "99"; %02d adds the leading zero.
     */
    static String[] jodis() {
        String[] all = new String[100];
        for (int i = 0; i < 100; i++) all[i] = String.format("%02d", i);
        return all;
    }

    static <T extends android.app.Activity> T start(Class<T> screen, String openAv, String game) {
        // The game extra set here replaces the default one that BetScreensTest.intent puts in the
        // intent.
        return Robolectric.buildActivity(screen, BetScreensTest.intent(screen, openAv, jodis()).putExtra("game", game)).setup().get();
    }

    @Test
    public void redBracketAddsTheTenFullOrHalfBracketJodis() {
        RedBracket s = start(RedBracket.class, "1", "jodi");
        s.findViewById(R.id.add).performClick();
        // Pressing add without an amount sets the range error on the amount field.
        assertEquals("Enter amount between 5 - 10000", s.amountInput.getError().toString());
        s.amountInput.setText("10");
        // The first add, without half bracket, yields the ten doubles. The second, with half
        // bracket checked, yields ten jodis whose second digit is the first plus 5, modulo 10, for
        // example 1 gives 16.
        s.findViewById(R.id.add).performClick();
        s.halfBracket.setChecked(true);
        s.findViewById(R.id.add).performClick();
        assertEquals(Arrays.asList("00", "11", "22", "33", "44", "55", "66", "77", "88", "99",
                "05", "16", "27", "38", "49", "50", "61", "72", "83", "94"), s.numbers);
        for (String j : s.numbers.subList(10, 20)) assertEquals((j.charAt(0) - '0' + 5) % 10, j.charAt(1) - '0');
        // Twenty bets of 10 give 200; deleting the first leaves 19 bids and 190.
        assertEquals("200", s.totalAmountText.getText().toString());
        BetScreensTest.deleteRow(s.recyclerView, 0);
        assertEquals("11", s.numbers.get(0));
        assertEquals("19", s.totalBids.getText().toString());
        assertEquals("190", s.totalAmountText.getText().toString());
    }

    @Test
    public void groupJodiAddsFamiliesAndPanelGroups() {
        group_jodi s = start(group_jodi.class, "1", "jodi");
        HashSet<String> seen = new HashSet<>();
        // Every jodi must sit in exactly one group: seen.add returns false on a repeat, and the
        // size check proves all 100 are covered by the 15 groups.
        for (List<String> g : s.jodiGroups) for (String j : g) assertTrue(j + " in two groups", seen.add(j));
        assertEquals(100, seen.size());
        assertEquals(15, s.jodiGroups.size());
        s.numberInput.setText("12");
        s.amountInput.setText("10");
        s.findViewById(R.id.add).performClick();
        // Entering 12 adds its whole group of 8, at 10 points each for 80. Order is ignored.
        assertEquals(new HashSet<>(Arrays.asList("12", "21", "17", "71", "62", "26", "67", "76")), new HashSet<>(s.numbers));
        assertEquals("80", s.totalPointsView.getText().toString());
        s.closeButton.performClick();
        assertEquals(1, s.session);

        group_jodi p = start(group_jodi.class, "1", "Two Digit Panel");
        // In panel mode the two digits key a group of ten pattis, with 0 as the last third digit.
        // Reversed keys such as 09 and 90 share a group.
        assertEquals(Arrays.asList("111", "112", "113", "114", "115", "116", "117", "118", "119", "110"), p.panelGroups.get("11"));
        assertEquals(p.panelGroups.get("09"), p.panelGroups.get("90"));
        p.closeButton.performClick();
        p.numberInput.setText("12");
        // An amount of 5 is the minimum and is accepted. Every patti added after pressing close is
        // tagged CLOSE.
        p.amountInput.setText("5");
        p.findViewById(R.id.add).performClick();
        assertEquals(Arrays.asList("112", "122", "123", "124", "125", "126", "127", "128", "129", "120"), p.numbers);
        assertEquals("CLOSE", p.types.get(9));
    }

    @Test
    public void openTabEmptiesBetsOnlyWhenOpenIsNotAvailable() {
        // Runs once with open unavailable ("0") and once with it available ("1").
        for (String openAv : new String[] {"0", "1"}) {
            SpMotor sp = start(SpMotor.class, openAv, "singlepatti");
            jodi_bulk jb = start(jodi_bulk.class, openAv, "jodi");
            single_bet sb = start(single_bet.class, openAv, "doublepatti");
            choice_pana_spdp cp = start(choice_pana_spdp.class, openAv, "singlepatti");
            List<List<ArrayList<String>>> lists = Arrays.asList(Arrays.asList(sp.numbers, sp.amounts, sp.types),
                    Arrays.asList(jb.numbers, jb.amounts, jb.types), Arrays.asList(sb.numbers, sb.amounts, sb.types),
                    Arrays.asList(cp.numbers, cp.amounts, cp.types));
            // Puts one entry into every number, amount and type list directly, without using the
            // UI.
            for (List<ArrayList<String>> l : lists) for (ArrayList<String> list : l) list.add("1");
            sp.closeButton.performClick();
            jb.closeButton.performClick();
            sb.closeButton.performClick();
            assertEquals(Arrays.asList(1, 1, 1), Arrays.asList(sp.session, jb.session, sb.session));
            sp.openButton.performClick();
            jb.openButton.performClick();
            sb.openButton.performClick();
            cp.openButton.performClick();
            assertEquals(Arrays.asList(0, 0, 0, 0), Arrays.asList(sp.session, jb.session, sb.session, cp.session));
            // Going back to the open tab keeps the entries only when open is available. Otherwise
            // every list is emptied and the submit button reads "Bidding closed".
            for (List<ArrayList<String>> l : lists) for (ArrayList<String> list : l) assertEquals(openAv.equals("1") ? 1 : 0, list.size());
            assertEquals(openAv.equals("1") ? "SUBMIT" : "Bidding closed", sp.submitButton.getText().toString());
        }
    }
}
