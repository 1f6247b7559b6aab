// Stand-in for WorkManager's CancelWorkRunnable.cancel (no job cancels unique work by name).
package tasks;

import work.WorkController;

public final class WorkCanceller {
    public static void cancel(WorkController controller, String workSpecId) {
    }
}
