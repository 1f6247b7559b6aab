// Stands in for Play services' Task implementation under the names SearchCityActivity uses.
package tasks;

import com.google.android.gms.internal.measurement.y4_2;
import com.google.android.gms.tasks.Task;

public class TaskImpl<T> extends Task<T> {
    public final y4_2 listenerQueue = queue;

    public final void flushIfComplete() {
        flush();
    }
}
