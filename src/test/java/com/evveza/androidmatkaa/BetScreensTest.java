/*
 * Robolectric tests for several bet screens, plus static helpers that other test classes reuse.
 * intent and start build a screen from the same extras the games screen sends, and deleteRow
 * clicks a row's delete view. Each test fills a screen's inputs, presses add and checks the
 * resulting bet lists and totals.
 */
package com.evveza.androidmatkaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.guru999.live.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BetScreensTest {
    /** The extras the games screen sends. */
    static Intent intent(Class<?> screen, String openAv, String... list) {
        // The market and game extras are fixed here; callers that need another game overwrite the
        // extra afterwards.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("market", "kalyan_day").putExtra("game", "single_patti")
                .putStringArrayListExtra("list", new ArrayList<>(Arrays.asList(list))).putExtra("open_av", openAv);
    }

    static <T extends Activity> T start(Class<T> screen, String openAv, String... list) {
        // setup() runs the activity through create, start and resume, so its views and fields are
        // ready when it is returned.
        return Robolectric.buildActivity(screen, intent(screen, openAv, list)).setup().get();
    }

    /**
     * A RecyclerView that has not been measured and laid out has no child views, so rows cannot be
     * found. This gives it a fixed 1000 by 4000 pixel frame that is tall enough for every row used
     * in these tests.
     */
    static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 4000);
    }

    /**
     * Lays out the list before the click, so a view holder exists for the position, and again
     * after it, so the children reflect the removal for later checks.
     */
    public static void deleteRow(RecyclerView rv, int position) {
        layout(rv);
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.delete).performClick();
        layout(rv);
    }

    static void add(Activity s) {
        s.findViewById(R.id.add).performClick();
    }

    @Test
    public void allinOneAddsAListedNumberToTheCloseSession() {
        AllinOne s = start(AllinOne.class, "1", "123");
        s.closeButton.performClick();
        s.numberInput.setText("123");
        s.amountInput.setText("10");
        add(s);
        assertEquals(Arrays.asList("CLOSE"), s.types);
        assertEquals("10", s.totalPointsView.getText().toString());
    }

    @Test
    public void crossingJodiCrossesEveryCheckedDigitAndRowsDelete() {
        // Checking the digits 0, 5 and 9 crosses them into 3 × 3 = 9 jodis, with the first digit
        // as the outer loop: 00, 05, 09, 50, and so on.
        CrossingJodi s = start(CrossingJodi.class, "1");
        s.digit0.setChecked(true);
        s.digit5.setChecked(true);
        s.digit9.setChecked(true);
        s.amountInput.setText("3");
        add(s);
        assertEquals("Enter amount between 5 - 10000", s.amountInput.getError().toString());
        s.amountInput.setText("10");
        add(s);
        assertEquals(Arrays.asList("00", "05", "09", "50", "55", "59", "90", "95", "99"), s.numbers);
        // Deleting one of the nine 10-point bets leaves 8 bids and a total of 80.
        deleteRow(s.recyclerView, 1);
        assertEquals("8", s.totalBids.getText().toString());
        assertEquals("80", s.totalAmountText.getText().toString());
    }

    @Test
    public void familySangamPairsTheTwoFamilies() {
        FamilySangam s = start(FamilySangam.class, "1");
        s.firstInput.setText("123");
        s.secondInput.setText("Line");
        // A non-numeric second patti is reported with a toast. A missing amount is reported as a
        // field error.
        add(s);
        assertEquals("Please enter A valid number", ShadowToast.getTextOfLatestToast());
        s.secondInput.setText("456");
        add(s);
        assertEquals("Enter valid amount", s.amountInput.getError().toString());
        s.amountInput.setText("10");
        add(s);
        // Each patti expands to its family of 8, so the two families pair up into 8 × 8 = 64 bets,
        // which at 10 points each total 640.
        assertEquals(64, s.numbers.size());
        assertTrue(s.numbers.contains("123 - 456") && s.numbers.contains("678 - 190"));
        assertEquals("640", s.totalAmountText.getText().toString());
    }

    @Test
    public void halfSangamFamilyKeepsTheChosenSessionsPatti() {
        HalfSangamFamily s = start(HalfSangamFamily.class, "1", "123", "456");
        // Session 0 keeps the open patti and expands the close one into its family, for example
        // 123 - 190. Session 1 does the reverse, for example 678 - 456. The list is expected to
        // hold 8 bets after each pass.
        for (int session = 0; session < 2; session++) {
            s.sessionSpinner.setSelection(session);
            s.openInput.setText("123");
            s.closeInput.setText("456");
            s.amountInput.setText("10");
            add(s);
            assertEquals(8, s.numbers.size());
            assertTrue(s.numbers.contains(session == 0 ? "123 - 190" : "678 - 456"));
        }
        s.openInput.setText("123");
        s.closeInput.setText("999");
        s.amountInput.setText("10");
        add(s);
        assertEquals("Enter Valid Number", s.closeInput.getError().toString());
        s.closeInput.setText("456");
        s.openInput.setText("12");
        add(s);
        assertEquals("Enter Valid Number", s.openInput.getError().toString());
    }

    @Test
    public void mainBulkLongPressOnFourAndEightAddsThem() {
        main_bulk s = start(main_bulk.class, "1");
        s.amountInput.setText("10");
        // Long-pressing the digit keys with an amount entered adds those digits as bets.
        s.findViewById(R.id.four).performLongClick();
        s.findViewById(R.id.eight).performLongClick();
        assertEquals(Arrays.asList("4", "8"), s.numbers);
    }

    @Test
    public void oddEvenCloseAndEvenTakeTheSelectedStyle() {
        OddEven s = start(OddEven.class, "1", "1", "2");
        s.closeButton.performClick();
        s.evenButton.performClick();
        // The selected session and parity buttons are expected to take the accent text colour.
        int accent = s.getResources().getColor(R.color.accent);
        assertEquals(accent, s.closeButton.getCurrentTextColor());
        assertEquals(accent, s.evenButton.getCurrentTextColor());
    }
}
