/*
 * Drives the app with Robolectric through the screens that appear after a Refresh. A province
 * lists its districts, a district lists its divisions plus a postal entry and a whole-district
 * entry, and each entry opens a result screen whose figures are checked. Before each test, the
 * method marked @Before downloads fresh data. A test moves between screens by tapping a list row,
 * taking the intent that the tap started and building the activity from that intent. When a tap
 * starts nothing it returns null, and the tests pair that with the "No Result At The Moment"
 * toast.
 */
package com.cybelio.nethfm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.cybelio.utility.GetJosnData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 3 to 8: browsing what Refresh downloaded, down to each kind of result. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest extends TestSupport {

    private MainActivity main;

    @Before
    public void refreshFirst() {
        main = TestSupport.refresh();
    }

    /**
     * The intent must name type's class, and setup() then takes the activity through its create,
     * start and resume steps; a null intent would throw here, so taps that should open nothing are
     * checked with assertNull instead.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Western province, then Colombo district (code 1). */
    private DivitionActivity colombo() {
        ActivityDistric districts = start(ActivityDistric.class, TestSupport.tap(main, R.id.lstProvince, 0));
        return start(DivitionActivity.class, TestSupport.tap(districts, R.id.lstDistric, 0));
    }

    @Test
    public void provinceListsItsDistricts() {
        ActivityDistric districts = start(ActivityDistric.class, TestSupport.tap(main, R.id.lstProvince, 1));

        assertEquals("දිස්ත්‍රික්ක", text(districts, R.id.txtDistricName));
        ListView list = districts.findViewById(R.id.lstDistric);
        assertEquals(1, list.getCount());
        assertEquals("යාපනය", TestSupport.rowText(list, 0));
    }

    @Test
    public void districtListsItsDivisionsThenPostalAndDistrictEntries() {
        DivitionActivity divisions = colombo();

        assertEquals("ඡන්ද කොට්ඨාස", text(divisions, R.id.txtDivition));
        ListView list = divisions.findViewById(R.id.lstDivition);
        // The two divisions come first, followed by the postal row and the whole-district row,
        // which the list adds after the divisions.
        assertEquals(4, list.getCount());
        assertEquals("කොළඹ උතුර", TestSupport.rowText(list, 0));
        assertEquals("කොළඹ මධ්‍යම", TestSupport.rowText(list, 1));
        assertEquals("කොළඹ-තැපැල් ඡන්ද", TestSupport.rowText(list, 2));
        assertEquals("කොළඹ-දිස්ත්‍රික් ප්‍රතිඵලය", TestSupport.rowText(list, 3));
    }

    @Test
    public void divisionShowsItsResult() {
        ResultActivity result = start(ResultActivity.class, TestSupport.tap(colombo(), R.id.lstDivition, 0));

        assertEquals("ප්‍රතිඵලය", text(result, R.id.txtResultName));
        assertEquals("ලියාපදිංචි ඡන්ද", text(result, R.id.txtregVotesSinhala));
        assertEquals("ප්‍රකාශිත ඡන්ද", text(result, R.id.txttotalVotesSinhala));
        assertEquals("වලංගු ඡන්ද", text(result, R.id.txtValidVotesSinhala));
        assertEquals("ප්‍රතික්ෂේපිත ඡන්ද", text(result, R.id.txtRijectVotesSinhala));
        // Polled 81000 is valid 79800 plus rejected 1200, and 81000 of 100000 registered gives
        // 81.0%. The three party votes add up to 79800, and 40000 of 79800 is 50.125%, which is
        // shown as 50.13%.
        assertEquals("100000 81000 81.0% 79800 98.52% 1200 1.48%", TestSupport.figures(result));
        assertEquals("අපේක්ෂක එක 40000 50.13%", TestSupport.party(result, 0));
        assertEquals("අපේක්ෂක දෙක 35000 43.86%", TestSupport.party(result, 1));
        assertEquals("අපේක්ෂක තුන 4800 6.02%", TestSupport.party(result, 2));
    }

    @Test
    public void divisionWithoutCountsHasNoResult() {
        DivitionActivity divisions = colombo();

        // Row 1 is the division whose counts are not in yet, so the tap opens no screen.
        assertNull(TestSupport.tap(divisions, R.id.lstDivition, 1));
        assertEquals("No Result At The Moment", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void postalEntryShowsTheDistrictsPostalResult() {
        ResultActivity result = start(ResultActivity.class, TestSupport.tap(colombo(), R.id.lstDivition, 2));

        assertEquals("20000 19000 95.0% 18700 98.42% 300 1.58%", TestSupport.figures(result));
        assertEquals("අපේක්ෂක එක 9000 48.13%", TestSupport.party(result, 0));
    }

    @Test
    public void districtEntryShowsTheDistrictsResult() {
        ResultActivity result = start(ResultActivity.class, TestSupport.tap(colombo(), R.id.lstDivition, 3));

        // The district figures are the sum of division row 0 and the postal entry: 100000 + 20000
        // registered, and 81000 + 19000 polled, which is 98500 valid plus 1500 rejected.
        assertEquals("120000 100000 83.33% 98500 98.5% 1500 1.5%", TestSupport.figures(result));
        assertEquals("අපේක්ෂක දෙක 43500 44.16%", TestSupport.party(result, 1));
    }

    @Test
    public void allIslandEntryShowsTheAllIslandResultOnceDownloaded() {
        // Row 2, after the two provinces, is the all-island entry; Refresh alone does not store
        // its result, so the first tap opens nothing.
        assertNull(TestSupport.tap(main, R.id.lstProvince, 2));
        assertEquals("No Result At The Moment", ShadowToast.getTextOfLatestToast());

        new GetJosnData().getAllIslandResult(main);
        // The test relies on getAllIslandResult having stored the result by the time it returns.
        ResultActivity result = start(ResultActivity.class, TestSupport.tap(main, R.id.lstProvince, 2));

        assertEquals("325000 265250 81.62% 260300 98.13% 4950 1.87%", TestSupport.figures(result));
        assertEquals("අපේක්ෂක දෙක 143000 54.94%", TestSupport.party(result, 1));
    }
}
