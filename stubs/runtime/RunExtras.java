// Stand-in for WorkManager's WorkerParameters.RuntimeExtras.
package runtime;

public class RunExtras {
}
