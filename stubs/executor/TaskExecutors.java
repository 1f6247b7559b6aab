// Stand-in for Glide's Executors.directExecutor().
package executor;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor DIRECT = Runnable::run;
}
