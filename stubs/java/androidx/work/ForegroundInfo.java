// Stand-in for WorkManager (androidx.work): the registry serves it, but the app's merged code reads
// Processor's private maps, which the library doesn't open. Only what the app's code names.
package androidx.work;

import android.app.Notification;

/** A notification to show while work runs in the foreground. */
public final class ForegroundInfo {
    public final int mNotificationId;
    public final int mForegroundServiceType;
    public final Notification mNotification;

    public ForegroundInfo(int notificationId, Notification notification, int foregroundServiceType) {
        mNotificationId = notificationId;
        mNotification = notification;
        mForegroundServiceType = foregroundServiceType;
    }
}
