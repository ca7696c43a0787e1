package android.support.v4.app;

import android.app.Notification;
import android.content.Context;

/** Stand-in for the support library. */
public class NotificationCompat {
	/**
	 * Unlike the support library's builder, this one subclasses the platform builder.
	 */
	public static class Builder extends Notification.Builder {
		public Builder(Context context) {
			super(context);
		}
	}

	public static class BigTextStyle extends Notification.BigTextStyle {
	}
}
