package app.betting.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.evveza.androidmatkaa.login;
import com.guru999.live.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ErrorDialogTest {
    @Before
    public void server() throws Exception {
        ApiServer.start(); // before anything loads ApiHelper
    }

    private static String shown(login a, String reply) throws Exception {
        ApiHelper.showErrorDialog(a, new JSONObject(reply));
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.msg)).getText().toString();
    }

    @Test
    public void showErrorDialogBranches() throws Exception {
        login a = Robolectric.buildActivity(login.class).setup().get();
        assertEquals("• Low balance\n", shown(a, "{\"error\":\"Low balance\",\"errors\":{\"a\":\"b\"}}"));
        assertEquals("• Too low\n• Too high\n", shown(a, "{\"errors\":{\"amount\":[\"Too low\",\"Too high\"]}}"));
        assertEquals("An unknown error occurred.", shown(a, "{\"success\":false}"));

        a.getSharedPreferences("cuevasoft", 0).edit().putString("session", "s1").commit();
        assertEquals("Session expired", shown(a, "{\"error\":\"Session expired\"}"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
        assertNull(a.getSharedPreferences("cuevasoft", 0).getString("session", null));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(login.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
