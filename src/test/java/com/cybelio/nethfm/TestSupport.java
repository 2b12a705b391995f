package com.cybelio.nethfm;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cybelio.utility.GetJosnData;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import results.ResultServer;

/**
 * What the tests share: the results server stand-in, run for each test of a subclass, waiting for
 * the app's threads, reading lists.
 */
abstract class TestSupport {

    protected ResultServer server;

    /** Starts the stand-in on a free port and points the app's server setting at it. */
    @Before
    public void startServer() throws Exception {
        server = new ResultServer(Paths.get("stubs/server/data"));
        server.start(0);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(GetJosnData.SERVER_URL, "http://127.0.0.1:" + server.port()).commit();
    }

    @After
    public void stopServer() {
        server.stop();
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

    /** Taps the row at position of the list listId and returns the activity that it starts. */
    static Intent tap(Activity activity, int listId, int position) {
        ListView list = activity.findViewById(listId);
        list.performItemClick(null, position, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A result screen's figures: registered, polled, valid and rejected votes with percentages. */
    static String figures(Activity result) {
        StringBuilder text = new StringBuilder();
        for (int id : new int[] {R.id.txtregVotes, R.id.txttotalVotes, R.id.txttotalVotesPresentage,
                R.id.txtValidVotes, R.id.txtValidVotesPresentage, R.id.txtRijectVotes,
                R.id.txtRijectVotesPresentage}) {
            text.append(text.length() == 0 ? "" : " ").append(((TextView) result.findViewById(id)).getText());
        }
        return text.toString();
    }

    /** A result screen's row for one party: its name, votes and percentage. */
    static String party(Activity result, int position) {
        ListView list = result.findViewById(R.id.lstPartyResult);
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.txtPartyName)).getText() + " "
                + ((TextView) row.findViewById(R.id.txtVotes)).getText() + " "
                + ((TextView) row.findViewById(R.id.txtVotesPresentage)).getText();
    }

    /** The text of a one-line list row. */
    static String rowText(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }
}
