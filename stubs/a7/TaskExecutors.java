// Stands in for Play services' TaskExecutors (minified).
package a7;

public final class TaskExecutors {
    public static final MainLooperExecutor MAIN_THREAD = new MainLooperExecutor();
}
