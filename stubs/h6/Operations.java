// Stand-in for AndroidX WorkManager's launchOperation (minified): runs the block on the executor;
// the tracer and label are for tracing only.
package h6;

import java.util.concurrent.Executor;

public class Operations {
    public static void launchOperation(Object tracer, String label, Executor executor, Runnable block) {
        executor.execute(block);
    }
}
