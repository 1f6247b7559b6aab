// Stands in for Play services' TaskExecutors under SearchCityActivity's name.
package tasks;

public final class MainThreadTasks {
    public static final MainThreadExecutor MAIN_THREAD = new MainThreadExecutor();
}
