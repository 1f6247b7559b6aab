// Stands in for Play services' TaskExecutors (minified).
package a7;

public final class TaskExecutors {
    public static final tasks.MainThreadExecutor MAIN_THREAD = new tasks.MainThreadExecutor();
}
