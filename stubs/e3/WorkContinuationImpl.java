// Stand-in for AndroidX WorkManager's WorkContinuationImpl (minified): unique work under a name with
// an existing-work policy (1 = KEEP).
package e3;

import androidx.work.PeriodicWorkRequest;

import java.util.List;

public class WorkContinuationImpl {
    private final WorkManagerImpl manager;
    public final String name;
    public final int policy;
    public final List<PeriodicWorkRequest> requests;

    /** The last argument is a minified leftover that carries nothing. */
    public WorkContinuationImpl(WorkManagerImpl manager, String name, int policy, List<PeriodicWorkRequest> requests, int unused) {
        this.manager = manager;
        this.name = name;
        this.policy = policy;
        this.requests = requests;
    }

    /**
     * Runs the work at once on this thread; WorkManager schedules it instead.
     */
    public void enqueue() {
        manager.enqueue(this);
    }
}
