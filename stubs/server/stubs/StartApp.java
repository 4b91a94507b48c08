/*
 * The start: does the host's part for a run of the app on the JVM. It starts the server stand-in, launches the
 * launcher screen (splash) under Robolectric, idles it, and prints each screen it reaches, the texts it shows and
 * the server calls it made. Not part of the test run (surefire's default names don't match it); run it with
 *   mvn -B test -Dtest=StartApp
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evveza.androidmatkaa.splash;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testutil.Wait;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start();
        System.out.println("server stand-in at " + server.url);
        Set<String> called = new HashSet<>();
        Class<?> screen = splash.class;
        Intent intent = new Intent(Intent.ACTION_MAIN);
        for (int i = 0; i < 5 && screen != null; i++) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen, intent).setup().get();
            Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
            System.out.println("screen: " + screen.getSimpleName());
            for (String endpoint : server.lastRequest.keySet()) {
                if (called.add(endpoint)) {
                    System.out.println("  server call: " + endpoint + " " + server.lastRequest.get(endpoint));
                }
            }
            List<String> texts = new ArrayList<>();
            collectTexts(activity.getWindow().getDecorView(), texts);
            System.out.println("  texts: " + texts);
            intent = shadowOf(activity).getNextStartedActivity();
            screen = intent == null ? null : Class.forName(intent.getComponent().getClassName());
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
