// Stands in for Firebase Analytics' internal log: writes to android.util.Log under tag "FA".
package measurement;

import android.util.Log;

public class MeasurementLog {
    public static class Channel {
        public void log(String message) {
            Log.v("FA", message);
        }

        public void logValue(long value, String message) {
            Log.v("FA", message + ": " + value);
        }
    }

    public final Channel verbose = new Channel();

    public boolean isLoggable(int level) {
        return Log.isLoggable("FA", level);
    }
}
