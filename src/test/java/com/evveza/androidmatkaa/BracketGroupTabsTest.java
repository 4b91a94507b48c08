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
    static String[] jodis() {
        String[] all = new String[100];
        for (int i = 0; i < 100; i++) all[i] = String.format("%02d", i);
        return all;
    }

    static group_jodi groupJodi(String game) {
        return Robolectric.buildActivity(group_jodi.class, BetScreensTest.intent(group_jodi.class, "1", jodis()).putExtra("game", game)).setup().get();
    }

    @Test
    public void redBracketAddsTheTenFullOrHalfBracketJodis() {
        RedBracket s = BetScreensTest.start(RedBracket.class, jodis());
        s.findViewById(R.id.add).performClick();
        assertEquals("Enter amount between 5 - 10000", s.amountInput.getError().toString());
        s.amountInput.setText("10");
        s.findViewById(R.id.add).performClick();
        s.halfBracket.setChecked(true);
        s.findViewById(R.id.add).performClick();
        assertEquals(Arrays.asList("00", "11", "22", "33", "44", "55", "66", "77", "88", "99",
                "05", "16", "27", "38", "49", "50", "61", "72", "83", "94"), s.numbers);
        // a half bracket jodi pairs a digit with its (d+5)%10
        for (String j : s.numbers.subList(10, 20)) assertEquals((j.charAt(0) - '0' + 5) % 10, j.charAt(1) - '0');
        assertEquals("20", s.totalBids.getText().toString());
        assertEquals("200", s.totalAmountText.getText().toString());
        BetScreensTest.deleteRow(s.recyclerView, 0);
        assertEquals("11", s.numbers.get(0));
        assertEquals(19, s.amounts.size());
        assertEquals("190", s.totalAmountText.getText().toString());
    }

    @Test
    public void groupJodiAddsFamiliesAndPanelGroupsAndClosesSession() {
        group_jodi s = groupJodi("jodi");
        s.numberInput.setText("12");
        s.amountInput.setText("10");
        s.findViewById(R.id.add).performClick();
        assertEquals(new HashSet<>(Arrays.asList("12", "21", "17", "71", "62", "26", "67", "76")), new HashSet<>(s.numbers));
        assertEquals(Arrays.asList("", "", "", "", "", "", "", ""), s.types);
        assertEquals("80", s.totalPointsView.getText().toString());
        s.closeButton.performClick();
        assertEquals(1, s.session);
        assertEquals("8", s.totalBidsView.getText().toString());

        group_jodi p = groupJodi("Two Digit Panel");
        p.closeButton.performClick();
        p.numberInput.setText("12");
        p.amountInput.setText("5");
        p.findViewById(R.id.add).performClick();
        assertEquals(Arrays.asList("112", "122", "123", "124", "125", "126", "127", "128", "129", "120"), p.numbers);
        assertTrue(p.types.stream().allMatch("CLOSE"::equals));
        assertEquals("", p.numberInput.getText().toString());
    }

    @Test
    public void jodiGroupsPartitionAllJodisAndPanelGroupsHoldBothDigits() {
        group_jodi s = groupJodi("jodi");
        HashSet<String> seen = new HashSet<>();
        for (List<String> g : s.jodiGroups) {
            assertTrue(g.size() == 4 || g.size() == 8);
            for (String j : g) assertTrue(j + " in two groups", seen.add(j));
        }
        assertEquals(100, seen.size());
        assertEquals(15, s.jodiGroups.size());
        assertEquals(Arrays.asList("111", "112", "113", "114", "115", "116", "117", "118", "119", "110"), s.panelGroups.get("11"));
        assertEquals(s.panelGroups.get("09"), s.panelGroups.get("90"));
        assertEquals(Arrays.asList("190", "290", "390", "490", "590", "690", "790", "890", "990", "900"), s.panelGroups.get("09"));
    }

    @Test
    public void openTabEmptiesBetsOnlyWhenOpenIsNotAvailable() {
        for (String openAv : new String[] {"0", "1"}) {
            SpMotor sp = Robolectric.buildActivity(SpMotor.class, BetScreensTest.intent(SpMotor.class, openAv)).setup().get();
            jodi_bulk jb = Robolectric.buildActivity(jodi_bulk.class, BetScreensTest.intent(jodi_bulk.class, openAv)).setup().get();
            single_bet sb = Robolectric.buildActivity(single_bet.class, BetScreensTest.intent(single_bet.class, openAv)).setup().get();
            choice_pana_spdp cp = Robolectric.buildActivity(choice_pana_spdp.class, BetScreensTest.intent(choice_pana_spdp.class, openAv)).setup().get();
            List<List<ArrayList<String>>> lists = Arrays.asList(Arrays.asList(sp.numbers, sp.amounts, sp.types),
                    Arrays.asList(jb.numbers, jb.amounts, jb.types), Arrays.asList(sb.numbers, sb.amounts, sb.types),
                    Arrays.asList(cp.numbers, cp.amounts, cp.types));
            for (List<ArrayList<String>> l : lists) {
                l.get(0).add("123");
                l.get(1).add("10");
                l.get(2).add("CLOSE");
            }
            sp.closeButton.performClick();
            jb.closeButton.performClick();
            sb.closeButton.performClick();
            assertEquals(Arrays.asList(1, 1, 1), Arrays.asList(sp.session, jb.session, sb.session));
            sp.openButton.performClick();
            jb.openButton.performClick();
            sb.openButton.performClick();
            cp.openButton.performClick();
            assertEquals(Arrays.asList(0, 0, 0, 0), Arrays.asList(sp.session, jb.session, sb.session, cp.session));
            for (List<ArrayList<String>> l : lists) {
                for (ArrayList<String> list : l) assertEquals(openAv.equals("1") ? 1 : 0, list.size());
            }
            if (openAv.equals("0")) {
                assertEquals("Bidding closed", sp.submitButton.getText().toString());
                assertEquals("0", sp.totalBids.getText().toString());
                assertEquals("0", cp.totalPointsView.getText().toString());
            }
        }
    }
}
