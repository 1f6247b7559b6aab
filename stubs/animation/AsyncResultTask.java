// Stand-in for Lottie's async task that hands its outcome to listeners (TaskRunnable kind 20).
package animation;

import java.util.LinkedHashSet;
import java.util.Set;

public class AsyncResultTask {
    public Outcome outcome;
    public final Set<ResultListener> listeners = new LinkedHashSet<>();
    public final Set<ResultListener> failureListeners = new LinkedHashSet<>();

    public synchronized void notifyFailure(Throwable error) {
        // With no failure listeners, nothing happens here, while Lottie's task logs a warning in
        // that case.
        for (ResultListener listener : failureListeners) {
            listener.onResult(error);
        }
    }

    public static class Outcome {
        public Object value;
        public Throwable error;
    }
}
