package com.cybelio.nethfm;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import com.cybelio.utility.GetJosnData;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import results.ResultServer;

/** What the tests share: the results server stand-in, waiting for the app's threads, reading lists. */
final class TestSupport {

    /** Starts the stand-in on a free port and points the app's server setting at it. */
    static ResultServer startServer() throws Exception {
        ResultServer server = new ResultServer(Paths.get("stubs/server/data"));
        server.start(0);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(GetJosnData.SERVER_URL, "http://127.0.0.1:" + server.port()).commit();
        return server;
    }

    /** Starts MainActivity, taps Refresh and waits until the list shows the downloaded provinces. */
    static MainActivity refresh() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lstProvince);
        activity.findViewById(R.id.btnRefresh).performClick();
        waitFor(() -> list.getCount() > 1);
        return activity;
    }

    /** Runs the main looper until condition holds, for ten seconds at the most. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The text of a one-line list row. */
    static String rowText(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }
}
