// Stand-in for WorkManager (androidx.work), which the registry does not serve: only what the app's code names.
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
