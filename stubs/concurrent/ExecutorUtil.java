// Stand-in for a library executor helper.
package concurrent;

import java.util.concurrent.ExecutorService;

public final class ExecutorUtil {
    public static void shutdown(ExecutorService executor) {
        executor.shutdown();
    }
}
