/*
 * Keeps the device awake while a push is handed to GcmIntentService: onReceive acquires a static
 * partial wake lock and starts the service, and completeWakefulIntent releases that lock
 * afterwards.
 */
package com.elnevel.androidstore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

public class GcmBroadcastReceiver extends BroadcastReceiver {
	private static PowerManager.WakeLock wakeLock;

	@Override
	public void onReceive(Context context, Intent intent) {
		// A lock that is still held is acquired again rather than replaced, so each receive needs
		// its own release.
		if (wakeLock == null || !wakeLock.isHeld()) {
			wakeLock = context.getSystemService(PowerManager.class).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "gcm");
		}
		wakeLock.acquire();
		context.startService(intent.setClass(context, GcmIntentService.class));
	}

	public static void completeWakefulIntent(Intent intent) {
		// The intent argument is unused; each call balances one acquire from onReceive.
		wakeLock.release();
	}
}
