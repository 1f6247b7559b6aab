// Stands in for Play services' main-thread task executor under SearchCityActivity's name.
package tasks;

public class MainThreadExecutor extends a7.MainLooperExecutor {
}
