// Stand-in for WorkManager (androidx.work): the registry serves it, but the app's merged code reads
// Processor's private maps, which the library doesn't open. Only what the app's code names.
package androidx.work.impl.foreground;

import android.content.Context;
import android.content.Intent;
import androidx.work.ForegroundInfo;
import androidx.work.impl.model.WorkGenerationalId;

/** Builds the intents for the foreground service. */
public class SystemForegroundDispatcher {
    public static final String TAG = "SystemFgDispatcher";

    public static Intent createStartForegroundIntent(Context context, WorkGenerationalId id, ForegroundInfo info) {
        Intent intent = new Intent(context, SystemForegroundService.class);
        intent.setAction("ACTION_START_FOREGROUND");
        intent.putExtra("KEY_WORKSPEC_ID", id.workSpecId);
        intent.putExtra("KEY_GENERATION", id.generation);
        intent.putExtra("KEY_NOTIFICATION_ID", info.mNotificationId);
        intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", info.mForegroundServiceType);
        intent.putExtra("KEY_NOTIFICATION", info.mNotification);
        return intent;
    }
}
