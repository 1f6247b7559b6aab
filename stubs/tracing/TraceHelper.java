// Stand-in for androidx.tracing's helper as read by TaskRunnable kind 14 (the value is unused).
package tracing;

public final class TraceHelper {
    public static Object marker;
}
