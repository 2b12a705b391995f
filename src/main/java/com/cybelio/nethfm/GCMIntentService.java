/*
 * Receives push events from the GCM client library and turns result messages into system
 * notifications. Registration and unregistration are forwarded to ServerUtilities, and every event
 * is echoed through CommonUtilities.displayMessage. Incoming and deleted-message events both go
 * through createNotification, which picks the notification text from the shape of the payload,
 * looks names up through DBInterface, and opens ResultActivity with the payload when tapped.
 */
package com.cybelio.nethfm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.cybelio.DB.DBInterface;
import com.cybelio.utility.CommonUtilities;
import com.cybelio.utility.ServerUtilities;
import com.google.android.gcm.GCMBaseIntentService;

import java.util.Calendar;

public class GCMIntentService extends GCMBaseIntentService {
	 
    @SuppressWarnings("hiding")
    private static final String TAG = "GCMIntentService";
    private DBInterface db;
    public GCMIntentService() {
        // Passes a fixed sender ID string to GCMBaseIntentService.
        super("YOUR_GCM_SENDER_ID");
    }
    public static final String NOTIFICATION_DATA = "NOTIFICATION_DATA";
    /**
     * Method called on device registered
     **/
    @Override
    protected void onRegistered(Context context, String registrationId) {
        Log.i(TAG, "Device registered: regId = " + registrationId);
       CommonUtilities.displayMessage(context, "Your device registred with GCM");
       Log.d("NAME", "User");
       // Sends the new registration ID, together with a fixed user name and email, to the app
       // server through ServerUtilities.
       ServerUtilities.register(context, "user", "user@mail.example", registrationId);
    }
    /**
     * Method called on device un registred
     * */
    @Override
    protected void onUnregistered(Context context, String registrationId) {
        Log.i(TAG, "Device unregistered");
        CommonUtilities.displayMessage(context, getString(R.string.gcm_unregistered));
        ServerUtilities.unregister(context, registrationId);
    }
 
    /**
     * Method called on Receiving a new message
     * */
    @Override
    protected void onMessage(Context context, Intent intent) {
        Log.i(TAG, "Received message");
        // The payload is read from the "price" extra. A message without that extra gives null,
        // which is still displayed, but createNotification then does nothing.
        String message = intent.getExtras().getString("price");
        CommonUtilities.displayMessage(context, message);
        // notifies user
        createNotification(Calendar.getInstance().getTimeInMillis(),message);
    }
 
    /**
     * Method called on receiving a deleted message
     * */
    @Override
    protected void onDeletedMessages(Context context, int total) {
        Log.i(TAG, "Received deleted messages notification");
        String message = getString(R.string.gcm_deleted, total);
        CommonUtilities.displayMessage(context, message);
        // notifies user
        createNotification(Calendar.getInstance().getTimeInMillis(),message);
    }
 
    /**
     * Method called on Error
     * */
    @Override
    protected void onError(Context context, String errorId) {
        Log.i(TAG, "Received error: " + errorId);
        CommonUtilities.displayMessage(context, getString(R.string.gcm_error, errorId));
    }
 
    @Override
    protected boolean onRecoverableError(Context context, String errorId) {
        // log message
        Log.i(TAG, "Received recoverable error: " + errorId);
        CommonUtilities.displayMessage(context, getString(R.string.gcm_recoverable_error,
                errorId));
        // Returns the base class's decision unchanged, so the retry behaviour stays the library's
        // default.
        return super.onRecoverableError(context, errorId);
    }
    @SuppressWarnings("deprecation")
	private void createNotification(long when, String data) {
    	// The payload is read in one of four ways. Text with a comma has its first part looked up
    	// as a district for a postal result. An integer is looked up as a district, the literal
    	// "All Island Result" is shown as is, and anything else is looked up as a division. For
    	// example, "7,P" gives the district name plus " Distric Postal Result", and "7" gives it
    	// plus " Distric Result".
    	if(data!=null){
    		db = new DBInterface(this);
	    	String notificationContent;
	    	// The limit of -1 keeps trailing empty strings, so even "7," splits into two parts and
	    	// counts as postal.
	    	String[] array = data.split(",", -1);
	    	if(array.length>1){
	    		notificationContent = db.getDistricEnglishName(array[0])+" Distric Postal Result";
	    	}else{
	    		try{
	    			// parseInt serves only as a test: a NumberFormatException sends non-numeric
	    			// text to the fallback branch.
	    			Integer.parseInt(data);
	    			notificationContent = db.getDistricEnglishName(data)+" Distric Result";
	    		}catch(Exception e){
	    			if(data.equals("All Island Result"))
	    				notificationContent = data;
	    			else
	    				notificationContent = db.getDivitionName(data)+" Divition Result";
	    		}
	    		
	    	}
	        String notificationTitle = "New Result";
	        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);  
	        int smallIcon = R.drawable.ic_launcher;
	        String notificationData = "This is data : " + data;
	       
	        Intent intent = new Intent(getApplicationContext(), ResultActivity.class);
	        intent.putExtra("Data", data);
	        intent.putExtra(NOTIFICATION_DATA, notificationData);
	     
	        // A URI unique to each timestamp makes each Intent distinct under Intent.filterEquals.
	        // Because of that, PendingIntent.getActivity with request code 0 creates a new
	        // PendingIntent instead of reusing an earlier one that carries stale extras.
	        intent.setData(Uri.parse("content://" + when));
	        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	         
	        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);
	        NotificationManager notificationManager = (NotificationManager)  getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
	        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext())
	                .setWhen(when)
	                .setContentText(notificationContent)
	                .setContentTitle(notificationTitle)
	                .setSmallIcon(smallIcon)
	                .setAutoCancel(true)
	                .setTicker(notificationTitle)
	                .setLargeIcon(largeIcon)
	                .setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
	                .setContentIntent(pendingIntent); 
	        Notification notification = notificationBuilder.build();
	        // The millisecond time, narrowed to int, keeps its low 32 bits and serves as the
	        // notification ID. Notifications posted at different times therefore get different IDs
	        // and do not replace each other.
	        notificationManager.notify((int)when, notification);
    	}
       
    }
}
