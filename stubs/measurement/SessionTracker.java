// Stands in for Firebase Analytics' session tracker: session events and user properties go to FirebaseAnalytics' record.
package measurement;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class SessionTracker {
    public static class Events {
        public void setUserProperty(long timestamp, long value, String origin, String name) {
            FirebaseAnalytics.getInstance(null).setUserProperty(name, String.valueOf(value));
        }

        public void logEvent(String origin, long timestamp, String name, Bundle params) {
            FirebaseAnalytics.getInstance(null).logEvent(name, params);
        }
    }

    public Object service = new MeasurementService();
    private final PersistedState state = new PersistedState();
    private final MeasurementLog logger = new MeasurementLog();
    private final Events events = new Events();

    public void checkThread() {
    }

    public void checkInitialized() {
    }

    public PersistedState getState() {
        return state;
    }

    public MeasurementLog getLogger() {
        return logger;
    }

    public Events getEvents() {
        return events;
    }
}
