/*
 * Follows GCM traffic through the app's GCMIntentService. This covers registering the device with
 * the results server and taking that back, result pushes that raise a notification and open the
 * matching result, and GCM errors. Intents are built with GCM's action names, and handle runs each
 * one directly through the service. Each push test first runs a Refresh so that the stored areas
 * exist. It then checks the toast, the notification's title and text, and the screen that the
 * notification's content intent opens.
 */
package com.cybelio.nethfm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gcm.GCMRegistrar;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 9 to 12: GCM registration, result pushes and their notifications, GCM's errors. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends TestSupport {

    private final Application app = RuntimeEnvironment.getApplication();

    /** What GCM's host does with an intent for the app's GCMIntentService. */
    private static void handle(Intent intent) {
        Robolectric.buildIntentService(GCMIntentService.class, intent).create().handleIntent();
        // CommonUtilities.displayMessage posts its toast to the main looper, so without this idle
        // the toast checks would still see the previous toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent receive(String key, String value) {
        return new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra(key, value);
    }

    private static Intent registration(String key, String value) {
        return new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra(key, value);
    }

    private Notification lastNotification() {
        List<Notification> all = shadowOf((NotificationManager) app.getSystemService(
                Context.NOTIFICATION_SERVICE)).getAllNotifications();
        return all.get(all.size() - 1);
    }

    /** Pushes price, checks the notification's text and opens the result it names. */
    private ResultActivity push(String price, String notificationText) {
        TestSupport.refresh();
        handle(receive("price", price));

        assertEquals(price, ShadowToast.getTextOfLatestToast());
        Notification notification = lastNotification();
        assertEquals("New Result", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(notificationText, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The saved intent of the pending intent is what tapping the notification would start.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, open).setup().get();
        // Some results are downloaded off the main thread after the screen opens, so the test
        // waits until the registered-votes text is filled in.
        TestSupport.waitFor(() -> ((TextView) result.findViewById(R.id.txtregVotes)).length() > 0);
        return result;
    }

    @Test
    public void startRegistersTheDeviceAndGcmCanTakeItBack() {
        // The test relies on start-up asking GCMRegistrar to register. The broadcast that
        // GCMRegistrar sends reaches the app's receiver once the looper idles, and that receiver
        // starts the service whose intent is handled next.
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        handle(shadowOf(app).getNextStartedService());

        String regId = GCMRegistrar.getRegistrationId(app);
        // GCMRegistrar.register issues a random UUID, and the text form of a UUID is 36 characters
        // long.
        assertEquals(36, regId.length());
        assertEquals(Collections.singleton(regId), server.registeredIds());
        assertEquals(app.getString(R.string.server_registered), ShadowToast.getTextOfLatestToast());

        // An "unregistered" extra makes GCMBaseIntentService clear the stored id to "" and pass
        // the old id on, and the app then removes that id from the server.
        handle(registration("unregistered", app.getPackageName()));

        assertEquals("", GCMRegistrar.getRegistrationId(app));
        assertTrue(server.registeredIds().isEmpty());
        assertEquals(app.getString(R.string.server_unregistered), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void divisionPushOpensTheDivisionResult() {
        // "10A" is a division code. The other tests push a bare district number such as "1", a
        // district number with a trailing comma such as "10,", and the all-island text, and each
        // form opens a different kind of result.
        ResultActivity result = push("10A", "Kayts Divition Result");

        // 36000 valid plus 1000 rejected gives 37000 polled, which is 74.0% of 50000; 25000 of
        // 36000 valid is 69.44%.
        assertEquals("50000 37000 74.0% 36000 97.3% 1000 2.7%", TestSupport.figures(result));
        assertEquals("අපේක්ෂක දෙක 25000 69.44%", TestSupport.party(result, 1));
    }

    @Test
    public void singleDigitDistrictPushDownloadsAndOpensTheDistrictResult() {
        ResultActivity result = push("1", "Colombo Distric Result");

        assertEquals("120000 100000 83.33% 98500 98.5% 1500 1.5%", TestSupport.figures(result));
        assertEquals("අපේක්ෂක එක 49000 49.75%", TestSupport.party(result, 0));
    }

    @Test
    public void postalPushDownloadsAndOpensThePostalResult() {
        ResultActivity result = push("10,", "Jaffna Distric Postal Result");

        assertEquals("5000 4750 95.0% 4700 98.95% 50 1.05%", TestSupport.figures(result));
        assertEquals("අපේක්ෂක තුන 200 4.26%", TestSupport.party(result, 2));
    }

    @Test
    public void allIslandPushDownloadsAndOpensTheAllIslandResult() {
        ResultActivity result = push("All Island Result", "All Island Result");

        assertEquals("325000 265250 81.62% 260300 98.13% 4950 1.87%", TestSupport.figures(result));
        assertEquals("අපේක්ෂක එක 105000 40.34%", TestSupport.party(result, 0));
    }

    @Test
    public void aPushedResultThatCannotBeDownloadedIsReported() {
        server.stop();
        // The division code goes under the "Data" extra while the server is down and nothing has
        // been refreshed, so the result cannot come from anywhere.
        Intent open = new Intent(app, ResultActivity.class).putExtra("Data", "10A");
        Robolectric.buildActivity(ResultActivity.class, open).setup();
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("No Result At The Moment", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gcmErrorsAndDeletedMessagesAreShown() {
        handle(registration("error", "ACCOUNT_MISSING"));
        assertEquals("GCM error: ACCOUNT_MISSING", ShadowToast.getTextOfLatestToast());

        // SERVICE_NOT_AVAILABLE is the only error that GCMBaseIntentService routes to
        // onRecoverableError; every other error goes to onError.
        handle(registration("error", "SERVICE_NOT_AVAILABLE"));
        assertEquals("GCM recoverable error: SERVICE_NOT_AVAILABLE", ShadowToast.getTextOfLatestToast());

        handle(receive("message_type", "deleted_messages").putExtra("total_deleted", "3"));
        assertEquals("GCM deleted 3 pending messages", ShadowToast.getTextOfLatestToast());
        // A deleted-messages notice also posts a notification titled New Result.
        assertEquals("New Result", lastNotification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }
}
