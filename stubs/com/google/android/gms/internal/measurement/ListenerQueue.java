// Stands in for a Play services task listener queue (merged with FullyDrawnReporter's lock and reported flag).
package com.google.android.gms.internal.measurement;

import java.util.ArrayDeque;

public class ListenerQueue {
    public final Object lock = new Object();
    /** FullyDrawnReporter's "reported" flag, read by DrawSyncExecutor. */
    public boolean reportedFullyDrawn;
    private final ArrayDeque<a7.TaskListenerEntry> queue = new ArrayDeque<>();

    public final void add(a7.TaskListenerEntry entry) {
        synchronized (lock) {
            queue.add(entry);
        }
    }

    /** Removes the queued entries and returns them, oldest first. */
    public final a7.TaskListenerEntry[] drain() {
        synchronized (lock) {
            a7.TaskListenerEntry[] all = queue.toArray(new a7.TaskListenerEntry[0]);
            queue.clear();
            return all;
        }
    }
}
