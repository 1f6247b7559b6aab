// Stands in for a Play services task listener queue (minified, merged with FullyDrawnReporter's lock c and flag b).
package com.google.android.gms.internal.measurement;

import java.util.ArrayDeque;

public class y4_2 {
    public final Object c = new Object();
    /** FullyDrawnReporter's "reported" flag, read by DrawSyncExecutor. */
    public boolean b;
    private final ArrayDeque<a7.TaskListenerEntry> queue = new ArrayDeque<>();

    public final void c(a7.TaskListenerEntry entry) {
        synchronized (c) {
            queue.add(entry);
        }
    }

    /** Removes the queued entries and returns them, oldest first. */
    public final a7.TaskListenerEntry[] drain() {
        synchronized (c) {
            a7.TaskListenerEntry[] all = queue.toArray(new a7.TaskListenerEntry[0]);
            queue.clear();
            return all;
        }
    }
}
