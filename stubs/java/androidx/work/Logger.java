// Stand-in for WorkManager (androidx.work): the registry serves it, but the app's merged code reads
// Processor's private maps, which the library doesn't open. Only what the app's code names.
package androidx.work;

import android.util.Log;

/** WorkManager's logger. */
public abstract class Logger {
    public abstract void info(String tag, String message);

    /** Logs to logcat. */
    public static class LogcatLogger extends Logger {
        private static final Logger INSTANCE = new LogcatLogger();

        public static Logger get() {
            return INSTANCE;
        }

        @Override
        public void info(String tag, String message) {
            Log.i(tag, message);
        }
    }
}
