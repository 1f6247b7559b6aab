// Stand-in for a library delay scheduler whose wait loop is TaskRunnable's default kind.
package scheduling;

public class DelayScheduler {
    /** Nanoseconds to wait from now, or -1 when nothing is scheduled (nothing ever is here). */
    public long nextWaitNanos(long now) {
        return -1L;
    }
}
