/*
 * Checks the Refresh button in three situations. When the server is reachable, Refresh fills
 * SQLite and relists the provinces. When the server is unreachable, Refresh shows an error toast
 * and closes the progress dialog. When there is no network, nothing starts. The database checks
 * probe one value from each kind of downloaded data, from translations and candidates down to
 * division, district and postal results.
 */
package com.cybelio.nethfm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.ListView;
import android.widget.TextView;

import com.cybelio.DB.DBInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 2: Refresh downloads everything from the results server and lists the provinces. */
@RunWith(RobolectricTestRunner.class)
public class RefreshTest extends TestSupport {

    @Test
    public void refreshStoresAndListsTheDownload() {
        MainActivity activity = TestSupport.refresh();

        TextView progress = ShadowDialog.getLatestDialog().findViewById(R.id.textViewprogress);
        assertEquals(activity.getString(R.string.downloadingdata2), progress.getText().toString());
        // The success message comes from a toast with a custom view, so its text is read from that
        // view.
        TextView toast = (TextView) ShadowToast.getLatestToast().getView();
        assertEquals("Update Success", toast.getText().toString());
        ListView list = activity.findViewById(R.id.lstProvince);
        assertEquals(3, list.getCount());
        assertEquals("බස්නාහිර", TestSupport.rowText(list, 0));
        assertEquals("උතුරු", TestSupport.rowText(list, 1));
        assertEquals("සමස්ත දිවයින", TestSupport.rowText(list, 2));

        DBInterface db = new DBInterface(activity);
        assertEquals("ප්‍රතිඵලය", db.getSinhalaData(3));
        assertEquals("අපේක්ෂක දෙක", db.getCandidateSinhalaName("P02"));
        assertEquals(2, db.getDistric(1).size());
        assertEquals(2, db.getCountDivitions(2, 3));
        assertEquals(79800, db.getDivitionResultSummery("01A").get(0).getValidVote());
        assertEquals(3, db.getDivitionPartyVotes("01A").size());
        // Division 01B is listed but has no counts yet, so it has no stored summary.
        assertEquals(0, db.getCountResultSummery("01B"));
        assertEquals(1, db.getCountResultSummeryDistri("10"));
        assertEquals(1, db.getCountResultSummeryPostal("1"));
    }

    @Test
    public void anUnreachableServerIsReportedAndTheProgressCloses() {
        server.stop();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.btnRefresh).performClick();
        // The failure is reported from another thread, so the test pumps the main looper until a
        // toast appears.
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Updating Error...!", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withoutANetworkNothingIsDownloaded() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network is what NetworkModule.checkInternetConnection treats as offline,
        // and its toast text is the one expected below.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.btnRefresh).performClick();

        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        // No dialog at all means the network check runs before any progress dialog is built.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, new DBInterface(activity).getCountProvince());
    }
}
