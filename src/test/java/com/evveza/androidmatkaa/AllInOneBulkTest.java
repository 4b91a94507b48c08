/*
 * Robolectric tests drive the AllInOneBulk bet screen through its fields, built with the
 * BetScreensTest helpers from the extras the games screen sends. They cover amount clamping and
 * validation, typed numbers becoming bets tagged with the chosen session, the running total, row
 * deletion, and the open tab clearing bets when no open session is offered.
 */
package com.evveza.androidmatkaa;

import android.content.Context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.guru999.live.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AllInOneBulkTest {
    @Test
    public void bulkEntryAddsChecksAndRemovesBets() {
        // The wallet is saved under "cuevasoft" before the screen starts, so the balance view is
        // expected to show 750.
        RuntimeEnvironment.getApplication().getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit().putString("wallet", "750").apply();
        AllInOneBulk a = BetScreensTest.start(AllInOneBulk.class, "1", "123", "456", "12");
        assertEquals("750", a.balanceView.getText().toString());
        // A lone "0" or "-" is expected to be wiped from the amount field as soon as it is typed.
        for (String lone : new String[] {"0", "-"}) {
            a.amountField.setText(lone);
            assertEquals("", a.amountField.getText().toString());
        }
        // 20000 is over the cap and is expected to be clamped to 10000.
        a.amountField.setText("20000");
        assertEquals("10000", a.amountField.getText().toString());
        a.amountField.setText("3");
        // An amount of 3 is below the minimum of 5, so typing a listed number sets a range error
        // instead of adding a bet.
        a.numberField.setText("123");
        assertEquals("Enter amount between 5 - 10000", a.amountField.getError().toString());

        // With 50 entered, "123" is added under the open session, then "456" under close; "999" is
        // not in the list, so add reports an error.
        a.amountField.setText("50");
        a.numberField.setText("123");
        a.closeGameView.performClick();
        a.numberField.setText("456");
        a.numberField.setText("999");
        a.addButton.performClick();
        assertEquals("Enter valid number", a.numberField.getError().toString());
        a.openGameView.performClick();
        a.numberField.setText("12");
        a.addButton.performClick();
        assertEquals(Arrays.asList("123", "456", "12"), a.numberList);
        assertEquals(Arrays.asList("OPEN", "CLOSE", ""), a.typeList);
        // Three bets of 50 give the total of 150.
        assertEquals("150", a.totalAmountView.getText().toString());

        a.typeSpinner.setSelection(1);
        // Idling the main looper lets the spinner's selection callback run before betType is
        // checked.
        ShadowLooper.idleMainLooper();
        assertEquals(1, a.betType);

        // Removing the first bet leaves 2 bids totalling 100, and the first row now shows 456.
        BetScreensTest.deleteRow(a.recyclerView, 0);
        assertEquals("2", a.bidNumberView.getText().toString());
        assertEquals("100", a.totalAmountView.getText().toString());
        assertEquals("456", ((TextView) a.recyclerView.getChildAt(0).findViewById(R.id.number)).getText().toString());
        a.backImage.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void jodiIsAddedAsSoonAsItsTwoDigitsAreTyped() {
        AllInOneBulk a = Robolectric.buildActivity(AllInOneBulk.class, BetScreensTest.intent(AllInOneBulk.class, "1", "12").putExtra("game", "jodi")).setup().get();
        a.amountField.setText("50");
        a.numberField.setText("12");
        assertEquals(Arrays.asList("12"), a.numberList);
        assertEquals(Arrays.asList(""), a.typeList);
    }

    @Test
    public void openTabWithoutAnOpenSessionEmptiesTheBets() {
        // With open_av "0", a typed number goes to the close session, and pressing the open tab
        // then empties all three lists and the adapter.
        AllInOneBulk a = BetScreensTest.start(AllInOneBulk.class, "0", "123");
        a.amountField.setText("50");
        a.numberField.setText("123");
        assertEquals(Arrays.asList("CLOSE"), a.typeList);
        a.openGameView.performClick();
        assertTrue(a.numberList.isEmpty() && a.amountList.isEmpty() && a.typeList.isEmpty());
        assertEquals(0, a.recyclerView.getAdapter().getItemCount());
    }
}
