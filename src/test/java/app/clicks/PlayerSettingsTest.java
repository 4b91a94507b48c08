/*
 * Checks ClickDispatcher routing for player settings. Kind 0 on the settings button sets
 * settingsList as A's content view. Kind 1 with f_2 rows 0 and 1 swaps in w and then y, and row 2
 * leaves A not showing. Views are compared by identity with assertSame.
 */
package app.clicks;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.media3.ui.c_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerSettingsTest {
    @Test
    public void settingsRowsOpenTheirListsAndOthersClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View settingsButton = new TextView(activity);
        activity.setContentView(settingsButton);
        // The settings button is also the activity's content view.
        c_2 player = new c_2(new TextView(activity), new TextView(activity), new TextView(activity), settingsButton);

        new ClickDispatcher(0, player).onClick(settingsButton);
        assertSame(player.settingsList, player.A.getContentView());
        new ClickDispatcher(1, new c_2.f_2(player, 0)).onClick(settingsButton);
        assertSame(player.w, player.A.getContentView());
        new ClickDispatcher(1, new c_2.f_2(player, 1)).onClick(settingsButton);
        assertSame(player.y, player.A.getContentView());
        assertTrue(player.A.isShowing());
        new ClickDispatcher(1, new c_2.f_2(player, 2)).onClick(settingsButton);
        assertFalse(player.A.isShowing());
    }
}
