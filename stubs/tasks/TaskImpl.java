// Stands in for Play services' Task implementation under the names SearchCityActivity uses.
package tasks;

import com.google.android.gms.internal.measurement.ListenerQueue;
import com.google.android.gms.tasks.Task;

public class TaskImpl<T> extends Task<T> {
    public final ListenerQueue listenerQueue = queue;

    public final void flushIfComplete() {
        flush();
    }
}
