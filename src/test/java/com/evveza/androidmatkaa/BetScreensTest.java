package com.evveza.androidmatkaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BetScreensTest {
    /** The extras the games screen sends. */
    static Intent intent(Class<?> screen, String openAv, String... list) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("market", "kalyan_day").putExtra("game", "single_patti")
                .putStringArrayListExtra("list", new ArrayList<>(Arrays.asList(list))).putExtra("open_av", openAv);
    }

    static <T extends android.app.Activity> T start(Class<T> screen, String... list) {
        return Robolectric.buildActivity(screen, intent(screen, "1", list)).setup().get();
    }

    static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 4000);
    }

    /** Clicks the delete control of a shown row. */
    static void deleteRow(RecyclerView rv, int position) {
        layout(rv);
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.delete).performClick();
        layout(rv);
    }

    @Test
    public void allinOneAddsAListedNumberToTheCloseSession() {
        AllinOne s = start(AllinOne.class, "123");
        s.closeButton.performClick();
        s.numberInput.setText("999");
        s.amountInput.setText("10");
        s.findViewById(R.id.add).performClick();
        assertEquals("Enter valid number", s.numberInput.getError().toString());
        s.numberInput.setText("123");
        s.findViewById(R.id.add).performClick();
        assertEquals(Arrays.asList("123"), s.numbers);
        assertEquals(Arrays.asList("CLOSE"), s.types);
        assertEquals("10", s.totalPointsView.getText().toString());
    }

    @Test
    public void crossingJodiCrossesEveryCheckedDigitAndRowsDelete() {
        CrossingJodi s = start(CrossingJodi.class);
        s.digit0.setChecked(true);
        s.digit5.setChecked(true);
        s.digit9.setChecked(true);
        s.amountInput.setText("3");
        s.findViewById(R.id.add).performClick();
        assertEquals("Enter amount between 5 - 10000", s.amountInput.getError().toString());
        assertTrue(s.numbers.isEmpty());
        s.amountInput.setText("10");
        s.findViewById(R.id.add).performClick();
        assertEquals(Arrays.asList("00", "05", "09", "50", "55", "59", "90", "95", "99"), s.numbers);
        assertEquals("90", s.totalAmountText.getText().toString());
        deleteRow(s.recyclerView, 1);
        assertEquals("8", s.totalBids.getText().toString());
        assertEquals("80", s.totalAmountText.getText().toString());
        assertEquals(8, s.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void familySangamPairsTheTwoFamilies() {
        FamilySangam s = start(FamilySangam.class);
        s.firstInput.setText("123");
        s.secondInput.setText("Line");
        s.findViewById(R.id.add).performClick();
        assertEquals("Please enter A valid number", ShadowToast.getTextOfLatestToast());
        s.secondInput.setText("456");
        s.findViewById(R.id.add).performClick();
        assertEquals("Enter valid amount", s.amountInput.getError().toString());
        s.amountInput.setText("10");
        s.findViewById(R.id.add).performClick();
        assertEquals(64, s.numbers.size());
        assertTrue(s.numbers.contains("123 - 456") && s.numbers.contains("678 - 190"));
        assertEquals("640", s.totalAmountText.getText().toString());
    }

    @Test
    public void halfSangamFamilyKeepsTheChosenSessionsPatti() {
        HalfSangamFamily s = start(HalfSangamFamily.class, "123", "456");
        s.openInput.setText("123");
        s.closeInput.setText("456");
        s.amountInput.setText("10");
        s.findViewById(R.id.add).performClick();
        assertEquals(8, s.numbers.size());
        assertTrue(s.numbers.contains("123 - 190"));
        s.sessionSpinner.setSelection(1);
        ShadowLooper.idleMainLooper();
        s.openInput.setText("123");
        s.closeInput.setText("456");
        s.amountInput.setText("10");
        s.findViewById(R.id.add).performClick();
        assertEquals(8, s.numbers.size());
        assertTrue(s.numbers.contains("678 - 456") && s.numbers.contains("123 - 456"));
        assertEquals("80", s.totalPointsView.getText().toString());
    }

    @Test
    public void mainBulkLongPressOnFourAndEightAddsThem() {
        main_bulk s = start(main_bulk.class);
        s.amountInput.setText("10");
        s.findViewById(R.id.four).performLongClick();
        s.findViewById(R.id.eight).performLongClick();
        assertEquals(Arrays.asList("4", "8"), s.numbers);
        assertEquals("20", s.totalAmountText.getText().toString());
    }

    @Test
    public void oddEvenCloseAndEvenTakeTheSelectedStyle() {
        OddEven s = start(OddEven.class, "1", "2");
        int accent = s.getResources().getColor(R.color.accent);
        s.closeButton.performClick();
        s.evenButton.performClick();
        assertEquals(accent, s.closeButton.getCurrentTextColor());
        assertEquals(accent, s.evenButton.getCurrentTextColor());
        assertEquals(s.getResources().getColor(R.color.md_white_1000), s.oddButton.getCurrentTextColor());
    }
}
