// Stand-in for AndroidX WorkManager's launchOperation (minified r): runs the block on the executor;
// the tracer and label are for tracing only.
package h6;

import java.util.concurrent.Executor;

public class b_2 {
    public static void r(Object tracer, String label, Executor executor, Runnable block) {
        executor.execute(block);
    }
}
