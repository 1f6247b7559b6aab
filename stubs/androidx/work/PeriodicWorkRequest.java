// Stand-in for AndroidX WorkManager's PeriodicWorkRequest: the worker class, its period, and the
// Result of its latest run (null before the first).
package androidx.work;

public class PeriodicWorkRequest {
    public final Class<? extends CoroutineWorker> workerClass;
    public final long repeatIntervalMillis;
    public CoroutineWorker.Result result;

    public PeriodicWorkRequest(Class<? extends CoroutineWorker> workerClass, long repeatIntervalMillis) {
        this.workerClass = workerClass;
        // This stub enforces no minimum period, while the library raises periods under fifteen
        // minutes to that minimum.
        this.repeatIntervalMillis = repeatIntervalMillis;
    }
}
