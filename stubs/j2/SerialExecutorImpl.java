// Stand-in for AndroidX WorkManager's SerialExecutorImpl (minified): runs each task at once on the caller's thread.
package j2;

import java.util.concurrent.Executor;

public class SerialExecutorImpl implements Executor {
    @Override
    public void execute(Runnable task) {
        // WorkManager's version queues tasks onto a backing executor, one at a time.
        task.run();
    }
}
