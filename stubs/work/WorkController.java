// Stand-in for AndroidX WorkManager's WorkManagerImpl as CancelWorkRunnable takes it, named only as a type.
package work;

public class WorkController {
}
