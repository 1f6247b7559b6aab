// Stands in for a Play services task listener queue (minified, merged with FullyDrawnReporter's lock c and flag b).
package com.google.android.gms.internal.measurement;

import java.util.ArrayDeque;

public class y4_2 {
    public final Object c = new Object();
    /** FullyDrawnReporter's "reported" flag, read by DrawSyncExecutor. */
    public boolean b;
    private final ArrayDeque<a7.p_2> queue = new ArrayDeque<>();

    public final void c(a7.p_2 entry) {
        synchronized (c) {
            queue.add(entry);
        }
    }

    /** Removes the queued entries and returns them, oldest first. */
    public final a7.p_2[] drain() {
        synchronized (c) {
            a7.p_2[] all = queue.toArray(new a7.p_2[0]);
            queue.clear();
            return all;
        }
    }
}
