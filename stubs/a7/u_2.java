// Stands in for Play services' Task implementation (minified): b = listener queue, r() = run the queued listeners if complete.
package a7;

import com.google.android.gms.internal.measurement.ListenerQueue;
import com.google.android.gms.tasks.Task;

public class u_2 extends Task<Object> {
    public final ListenerQueue b = queue;

    public final void r() {
        flush();
    }
}
