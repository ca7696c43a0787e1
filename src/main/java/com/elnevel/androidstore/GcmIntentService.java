/*
 * Turns an incoming push message into a status-bar notification. Notification fields come from the
 * intent extras. Only a regular message with a non-empty description is shown; the others are
 * dropped. The notification_id string is parsed as an integer and used as both the pending-intent
 * request code and the notification id, so a non-numeric or missing id shows nothing.
 */
package com.elnevel.androidstore;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.gcm.GoogleCloudMessaging;

public class GcmIntentService extends IntentService {
	@SuppressWarnings("unused")
	NotificationCompat.Builder builder;
    private NotificationManager mNotificationManager;

    public GcmIntentService() {
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        
    	String notification_id = intent.getStringExtra("notification_id");
		String short_title = intent.getStringExtra("short_title");
		String short_description = intent.getStringExtra("short_description");
		String redirect_route = intent.getStringExtra("redirect_route");
		String redirect_param = intent.getStringExtra("redirect_param");
		
		
		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        String messageType = gcm.getMessageType(intent);
        // A null or empty description skips the notification, but the wakeful completion below
        // still runs.
        if (short_description != null && !short_description.isEmpty()) {
            if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
				// Integer.parseInt throws NumberFormatException on a null or non-numeric id before
				// notify is reached, so the message is dropped silently.
				try {
                sendNotification(notification_id, short_title, short_description, redirect_route, redirect_param);
				} catch (NumberFormatException e) {
				}
            }
        }
        // Runs on every path, so the wakeful hold taken for this intent always ends.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

	private void sendNotification(String notification_id, String short_title, String short_description, String redirect_route, String redirect_param) {
        mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

		Intent message_detail_intent = new Intent(this, OCAndroidStoreActivity.class);
		message_detail_intent.putExtra("notification_id", notification_id);
        message_detail_intent.putExtra("redirect_route", redirect_route);
        message_detail_intent.putExtra("redirect_param", redirect_param);
		// Because the request code is the parsed id, a later message with the same id reuses this
		// PendingIntent, and FLAG_UPDATE_CURRENT replaces its route extras.
		PendingIntent contentIntent = PendingIntent.getActivity(this, Integer.parseInt(notification_id), message_detail_intent, PendingIntent.FLAG_UPDATE_CURRENT);
		
		NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this);

        mBuilder.setSmallIcon(R.drawable.ic_launcher);
		mBuilder.setContentTitle(short_title);
		mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(short_description));
		mBuilder.setTicker(short_description);
		mBuilder.setContentText(short_description);
        mBuilder.setContentIntent(contentIntent);
        
        // Reusing an id replaces the earlier notification rather than adding another.
        mNotificationManager.notify(Integer.parseInt(notification_id), mBuilder.build());
    }
}
