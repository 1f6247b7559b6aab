// Stands in for a Play services task listener queue (merged with FullyDrawnReporter's lock and reported flag).
package com.google.android.gms.internal.measurement;

import java.util.ArrayDeque;

public class ListenerQueue {
    public final Object lock = new Object();
    /** FullyDrawnReporter's "reported" flag, read by DrawSyncExecutor. */
    public boolean reportedFullyDrawn;
    private final ArrayDeque<a7.p_2> queue = new ArrayDeque<>();

    public final void add(a7.p_2 entry) {
        synchronized (lock) {
            queue.add(entry);
        }
    }

    /** Removes the queued entries and returns them, oldest first. */
    public final a7.p_2[] drain() {
        synchronized (lock) {
            a7.p_2[] all = queue.toArray(new a7.p_2[0]);
            queue.clear();
            return all;
        }
    }
}
