/*
 * Robolectric tests of the Settings screen: the notification switch stores "1" or "0" under
 * "notification" in the "cuevasoft" preferences, and a newly built Settings reads its checked
 * state back from there. The FirebaseMessaging topic calls here return completed Tasks, so their
 * listeners run once the main looper idles. Other tests cover the passbook button and the result
 * launcher, which recreates the activity only on RESULT_OK, and a completed task that makes
 * SettingsListener store "starline" as "1".
 */
package com.evveza.androidmatkaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Switch;

import com.google.android.gms.tasks.Tasks;
import com.guru999.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.betting.ui.SettingsListener;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Robolectric gives each test fresh preferences, so the first switch starts checked with
     * nothing stored.
     */
    SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);

    /**
     * A new Settings is built on every call, so isChecked shows the stored value and not the old
     * view's state.
     */
    Switch notificationSwitch() {
        return Robolectric.buildActivity(Settings.class).setup().get().findViewById(R.id.notification_switch);
    }

    void toggle(Switch s) {
        s.performClick();
        // Idling runs the posted task listeners, so the preference is written before the test
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void switchOffUnsubscribesKeepsZeroAndOnKeepsOne() {
        Switch s = notificationSwitch();
        assertTrue(s.isChecked());
        toggle(s);
        assertEquals("0", prefs.getString("notification", null));
        s = notificationSwitch();
        assertFalse(s.isChecked());
        toggle(s);
        assertEquals("1", prefs.getString("notification", null));
        assertTrue(notificationSwitch().isChecked());
    }

    @Test
    public void passbookOpensAndSettingsCloses() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        settings.findViewById(R.id.passbook).performClick();
        assertEquals(passbook.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void resultOkRecreatesAndCompletedTaskMarksStarline() {
        ActivityController<Settings> controller = Robolectric.buildActivity(Settings.class).setup();
        Settings settings = controller.get();
        Intent intent = new Intent(settings, passbook.class);
        settings.launcher.launch(intent);
        // A cancelled result leaves the same instance in place, while RESULT_OK makes
        // controller.get() return a new one.
        shadowOf(settings).receiveResult(intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(settings, controller.get());
        settings.launcher.launch(intent);
        shadowOf(settings).receiveResult(intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(settings, controller.get());

        new SettingsListener(settings).onComplete(Tasks.forResult(null));
        assertEquals("1", prefs.getString("starline", null));
    }
}
