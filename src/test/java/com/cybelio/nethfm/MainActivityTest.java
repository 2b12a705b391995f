/*
 * Checks the first screen against data written straight into SQLite, with no Refresh and no
 * server, which is why this class does not extend TestSupport. The seeded translations supply the
 * heading and the label of the extra all-island row.
 */
package com.cybelio.nethfm;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.cybelio.DB.DBInterface;
import com.cybelio.models.ProvinceMethod;
import com.cybelio.models.TranslateMethods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the app opens on the provinces stored in SQLite. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensOnTheStoredProvinces() {
        DBInterface db = new DBInterface(RuntimeEnvironment.getApplication());
        db.addTranslate(new TranslateMethods(1, "Results", "ප්‍රතිඵල"));
        db.addTranslate(new TranslateMethods(29, "All Island Result", "සමස්ත දිවයින"));
        db.addProvince(new ProvinceMethod(1, "Western", "බස්නාහිර"));
        db.addProvince(new ProvinceMethod(2, "Southern", "දකුණ"));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("ප්‍රතිඵල", ((TextView) activity.findViewById(R.id.txtProvinceName)).getText().toString());
        ListView list = activity.findViewById(R.id.lstProvince);
        // The two stored provinces are followed by the all-island row, which always comes last.
        assertEquals(3, list.getCount());
        assertEquals("බස්නාහිර", TestSupport.rowText(list, 0));
        assertEquals("දකුණ", TestSupport.rowText(list, 1));
        assertEquals("සමස්ත දිවයින", TestSupport.rowText(list, 2));
    }
}
