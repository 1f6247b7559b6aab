// Stand-in for AndroidX WorkManager's WorkManagerImpl (minified): the configuration (its tracer) and the
// task executor. Unique work is kept in memory by name; enqueueing runs each
// request's worker at once on the calling thread (CoroutineWorker.startWork) and records its Result.
package e3;

import android.content.Context;
import android.util.Log;

import androidx.work.CoroutineWorker;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkerParameters;

import java.util.LinkedHashMap;
import java.util.Map;

import m3.WorkManagerTaskExecutor;

public class WorkManagerImpl {
    private static WorkManagerImpl instance;

    private final Context context;
    public final Configuration configuration = new Configuration();
    public final WorkManagerTaskExecutor workTaskExecutor = new WorkManagerTaskExecutor();
    /** The recorded unique work, by name. */
    public final Map<String, WorkContinuationImpl> work = new LinkedHashMap<>();

    private WorkManagerImpl(Context context) {
        this.context = context;
    }

    public static synchronized WorkManagerImpl getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A different application context gets a fresh, empty instance, while WorkManager keeps
        // one instance for the process.
        if (instance == null || instance.context != app) instance = new WorkManagerImpl(app);
        return instance;
    }

    /** Policy 1 (KEEP) leaves existing work under the name alone; any other policy replaces it. */
    synchronized void enqueue(WorkContinuationImpl continuation) {
        if (continuation.policy == 1 && work.containsKey(continuation.name)) return;
        work.put(continuation.name, continuation);
        // Nothing is persisted or scheduled: the work runs now, once, and again only through
        // runRecordedWork, not each period as in WorkManager.
        run(continuation);
    }

    public synchronized void cancelUniqueWork(String name) {
        work.remove(name);
    }

    private void run(WorkContinuationImpl continuation) {
        for (PeriodicWorkRequest request : continuation.requests) {
            CoroutineWorker worker;
            try {
                worker = request.workerClass
                        .getConstructor(Context.class, WorkerParameters.class)
                        .newInstance(context, new WorkerParameters());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            try {
                request.result = worker.startWork();
            } catch (RuntimeException e) {
                // As in WorkManager, a worker that throws has failed; the app goes on.
                Log.e("WorkManager", "Worker " + request.workerClass.getName() + " threw", e);
                request.result = CoroutineWorker.Result.failure();
            }
        }
    }

    /** Test hook: runs every recorded work again, as its next period would. */
    public static synchronized void runRecordedWork() {
        if (instance == null) return;
        for (WorkContinuationImpl continuation : instance.work.values().toArray(new WorkContinuationImpl[0])) instance.run(continuation);
    }

    public static class Configuration {
        public final Object tracer = null;
    }
}
