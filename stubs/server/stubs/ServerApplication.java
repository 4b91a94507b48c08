/*
 * The application object of test runs (set in src/test/resources/robolectric.properties): it starts the server
 * stand-in before any test code runs, so ApiHelper.apiUrl, read once per Robolectric sandbox, always points at
 * the stand-in whatever order the test classes run in.
 */
package stubs;

import android.app.Application;

import java.io.IOException;
import java.io.UncheckedIOException;

public class ServerApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            ApiServer.start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
