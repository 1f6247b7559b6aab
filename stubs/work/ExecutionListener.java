// Stand-in for AndroidX WorkManager's ExecutionListener.
package work;

import model.GenerationalId;

public interface ExecutionListener {
    void onExecuted(GenerationalId id, boolean needsReschedule);
}
