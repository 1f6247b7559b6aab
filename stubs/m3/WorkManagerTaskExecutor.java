// Stand-in for AndroidX WorkManager's WorkManagerTaskExecutor (minified): its serial executor.
package m3;

import j2.SerialExecutorImpl;

public class WorkManagerTaskExecutor {
    public final SerialExecutorImpl serialTaskExecutor = new SerialExecutorImpl();
}
