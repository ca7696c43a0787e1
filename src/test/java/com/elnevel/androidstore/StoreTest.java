/*
 * Robolectric tests that run a push through the receiver, the intent service and the notification
 * manager, then check the notification text and the URL the store opens from its tap intent.
 */
package com.elnevel.androidstore;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;

import android.app.*;
import android.content.Intent;
import android.webkit.WebView;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
	Application app = RuntimeEnvironment.getApplication();

	/**
	 * Broadcasts a push, idles the main looper so the receiver starts the service, runs the
	 * service on that intent, checks the wake lock was released and returns notification 7.
	 */
	Notification push(String id, String text, String type) {
		app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message_type", type)
				.putExtra("notification_id", id).putExtra("short_description", text)
				.putExtra("redirect_route", "product/product").putExtra("redirect_param", "product_id=" + text));
		ShadowLooper.idleMainLooper();
		Robolectric.buildIntentService(GcmIntentService.class, shadowOf(app).getNextStartedService()).handleIntent();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(7);
	}

	String url(Intent intent) {
		return shadowOf((WebView) shadowOf(Robolectric.buildActivity(OCAndroidStoreActivity.class, intent).create().get())
				.getContentView()).getLastLoadedUrl();
	}

	@Test
	public void pushBecomesNotification() {
		push("7", "Sale", null);
		push("7", "", null);
		push("x", "Free", null);
		// Empty text, a non-numeric id and a deleted_messages type are each expected to leave
		// notification 7 showing Sale.
		assertEquals("Sale", push("7", "Free", "deleted_messages").extras.getString(Notification.EXTRA_TEXT));
	}

	@Test
	public void storeOpensAtRoute() {
		push("7", "41", null);
		// The later push with id 7 replaces the earlier one, so its tap intent carries
		// product_id=42.
		assertEquals("http://localhost/index.php?route=product/product&product_id=42",
				url(shadowOf(push("7", "42", null).contentIntent).getSavedIntent()));
		assertEquals("http://localhost/", url(new Intent()));
	}
}
