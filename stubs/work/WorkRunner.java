// Stand-in for AndroidX WorkManager's WorkerWrapper: the work spec it runs.
package work;

import model.TaskSpec;

public class WorkRunner {
    public TaskSpec workSpec;
}
