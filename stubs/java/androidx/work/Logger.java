// Stand-in for WorkManager (androidx.work), which the registry does not serve: only what the app's code names.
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
