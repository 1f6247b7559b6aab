// Stand-in for AndroidX WorkManager's Processor: what one unused branch of a kind-dispatching runnable names.
// The WorkManager stand-in (e3.WorkManagerImpl) runs work without it.
package work;

import java.util.ArrayList;
import java.util.List;

import runtime.RunExtras;

public abstract class WorkProcessor {
    public static final String TAG = "Processor";

    public final Object lock = new Object();
    public final List<ExecutionListener> listeners = new ArrayList<>();

    public abstract WorkRunner getRunningWorker(String workSpecId);

    public abstract void removeRunningWorker(String workSpecId);

    public abstract void start(StartToken token, RunExtras extras);
}
