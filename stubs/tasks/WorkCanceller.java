// Stand-in for WorkManager's CancelWorkRunnable.cancel (does nothing here: the app's unique work is cancelled through n3.CancelWorkBlock).
package tasks;

import work.WorkController;

public final class WorkCanceller {
    /**
     * Empty, unlike WorkManager, whose cancel marks the work and its dependents cancelled and
     * stops it.
     */
    public static void cancel(WorkController controller, String workSpecId) {
    }
}
