// Stand-in for AndroidX WorkManager's Logger: one process logger at the default level (INFO).
package logging;

import android.util.Log;

public class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();

    public final int minLevel = Log.INFO;

    public static WorkLogger get() {
        return INSTANCE;
    }

    /** A debug message, dropped at the default level. */
    public void log(String tag, String message) {
        if (minLevel <= Log.DEBUG) Log.d(tag, message);
    }
}
