package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

/** Stand-in for Play services. */
public class GoogleCloudMessaging {
	public static final String MESSAGE_TYPE_MESSAGE = "gcm";

	public static GoogleCloudMessaging getInstance(Context context) {
		// Returns a new instance per call, unlike Play services' shared one.
		return new GoogleCloudMessaging();
	}

	public String getMessageType(Intent intent) {
		return intent.getExtras().getString("message_type", MESSAGE_TYPE_MESSAGE);
	}
}
