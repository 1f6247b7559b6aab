// Stand-in for Play services' MessengerIpcClient request: its task source.
package app.ads;

public class MessengerRequest {
    public final TaskSource taskSource = new TaskSource();

    public static class TaskSource {
        public tasks.TaskImpl<Object> task;
    }
}
