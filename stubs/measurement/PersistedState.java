// Stands in for Firebase Analytics' persisted session state.
package measurement;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class PersistedState {
    public final AtomicBoolean newSession = new AtomicBoolean();
    public final AtomicLong lastActivity = new AtomicLong();
    public final AtomicLong sessionId = new AtomicLong();
    public final AtomicReference<String> firstReferrer = new AtomicReference<>();

    /** A session ends after 30 minutes without activity. */
    public boolean isExpired(long now) {
        return now - lastActivity.get() > 1800000L;
    }
}
